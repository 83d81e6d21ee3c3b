/*
 * Builds rows from a list whose first two positions use a layout with an intro line.
 * getItemViewType picks the type, onCreateViewHolder chooses the layout from it, and
 * onBindViewHolder fills the intro only for that type. Category and suffix are fixed at
 * construction and combine with the row position to form the tracking id recorded on tap. The list
 * is the caller's reference and is read on each bind, count and tap.
 */
package com.privirel.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.StatisticsReporter;

import java.util.List;

/**
 * Shows books with cover and title, the first two with their intro, and opens the book detail on
 * tap; the tracking id depends on category and suffix.
 */
public class ContHotBookAdapter extends RecyclerView.Adapter<ContHotBookAdapter.ViewHolder> {

    private Context context;
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> items;
    /**
     * Chooses the tracking-id prefix in the click handler. Values with no matching branch produce
     * an empty id.
     */
    private int category;
    /**
     * Appended after the position in every tracking id. A null suffix is concatenated as the text
     * "null".
     */
    private String suffix;

    public ContHotBookAdapter(Context context, List<GorListmodulesBeanEntity.DataBean.ContentBean> items, int category, String suffix) {
        this.context = context;
        this.items = items;
        this.category = category;
        this.suffix = suffix;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GorListmodulesBeanEntity.DataBean.ContentBean contentBean = items.get(position);
        if(!TextUtils.isEmpty(contentBean.getCover())) {
            ImageLoader.getInstance().loadImage(9, contentBean.getCover(), holder.iv_cover);
        }
        holder.tv_title.setText(contentBean.getCatename());
        // The check must match onCreateViewHolder. Only type-8 holders come from the layout with
        // tv_intro, and on the other type the optional binding leaves the field null.
        if (getItemViewType(position) == 8) {
            holder.tv_intro.setText(GorAppUtils.convertLocaleText(contentBean.getIntro()));
        }
        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                // Stays empty when category matches none of the branches, and is still passed to
                // recordTrackingId below.
                String recordStr = "";
                if(category == 4){//总裁豪门
                    // Example: category 4, position 0 and suffix "_a" produce "zongcaihaomen_0_a".
                    // The position is the one captured when this row was bound.
                    recordStr = "zongcaihaomen_"+position+suffix;
                }else if(category == 10){//大神作品
                    recordStr = "dashenzuopin_"+position+suffix;
                }else if(category == 13){
                    recordStr = "remenjiazuo_"+position+suffix;
                }else if(category == 14){//古代言情
                    recordStr = "gudaiyanqing_"+position+suffix;
                }else if(category == 19){//最热书单
                    recordStr = "zuireshudan_"+position+suffix;
                }else if(category == 20){//新书推荐
                    recordStr = "xinshutuijian_"+position+suffix;
                }else if(category == 21){//编辑推荐
                    recordStr = "bianjituijian_"+position+suffix;
                }else if(category == 22){//完本好书
                    recordStr = "wanbenhaoshu_"+position+suffix;
                }
                StatisticsReporter.recordTrackingId(recordStr);
                // Re-reads the item at the captured position, and appending "" turns the bid into
                // a String for startBookDetail.
                GorAppUtils.startBookDetail(context, items.get(position).getBid() + "");

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 8 appears only at positions 0 and 1, per getItemViewType, so at most two rows
        // inflate the intro layout.
        if (viewType == 8) {//带简介类型
            View view = View.inflate(context, R.layout.item_based_book, null);
            return new ViewHolder(view);
        } else {
            View view = View.inflate(context, R.layout.item_change_book, null);
            return new ViewHolder(view);
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Example: a list of five gives types 8, 8, 6, 6, 6. A one-item list uses only type 8.
        if (position == 0 || position == 1) {
            return 8;
        } else {
            return 6;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @Nullable
        @BindView(R.id.tv_intro)
        TextView tv_intro;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
