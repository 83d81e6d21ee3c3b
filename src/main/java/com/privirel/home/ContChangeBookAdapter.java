/*
 * Shows book entries as cover-and-title rows and, on tap, records a tracking id and opens the
 * reader. The id depends on three values set from outside before taps happen: bookType, category
 * and gender. A tap looks the book up in the local bookshelf database, so the reader opens knowing
 * whether the book is already shelved. The item list is the caller's own reference and is read
 * again on every bind and count.
 */
package com.privirel.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.db.DbSessionHelper;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.utils.StatisticsReporter;

import java.util.List;

public class ContChangeBookAdapter extends RecyclerView.Adapter<ContChangeBookAdapter.ViewHolder> {

    /**
     * Empty rather than null, so the equals calls in the click handler work before setGender. Only
     * "nan" selects the first id of each pair.
     */
    private String gender = "";
    private Context context;
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> items;
    /**
     * Read only in the click handler. Only 1 and 2 (for "wanben") and 13 and 5 (otherwise) record
     * an id. Every other value, including the default 0, records nothing.
     */
    private int category;
    /**
     * Compared with "wanben" using the literal on the left, so a null bookType, the state before
     * setBookType, falls into the else branch.
     */
    private String bookType;

    public ContChangeBookAdapter(Context  context, List<GorListmodulesBeanEntity.DataBean.ContentBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the anonymous click handler below can use it.
        final GorListmodulesBeanEntity.DataBean.ContentBean contentBean = items.get(position);
        if(!TextUtils.isEmpty(contentBean.getCover())) {
            ImageLoader.getInstance().loadImage(9, contentBean.getCover(), holder.iv_cover);
        }
        holder.tv_title.setText(contentBean.getCatename());
        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                // Example: bookType "wanben", category 2 and gender "nan" record the third id in
                // this block. The same gender with category 3 records nothing and goes straight to
                // the shelf lookup.
                if("wanben".equals(bookType)) {
                    if(category == 1) {
                        if(gender.equals("nan")) {
                            StatisticsReporter.recordTrackingId("shucheng-szwj-xiandaiqiwen");
                        } else {
                            StatisticsReporter.recordTrackingId("shucheng-szwj-xiandaiyanqing");
                        }
                    } else if(category == 2) {
                        if(gender.equals("nan")) {
                            StatisticsReporter.recordTrackingId("shucheng-szwj-qihuanxianxia");
                        } else {
                            StatisticsReporter.recordTrackingId("shucheng-szwj-gudaiyanqing");
                        }
                    }
                } else {
                    if(category == 13) {
                        if(gender.equals("nan")) {
                            StatisticsReporter.recordTrackingId("hucheng-xssd-xuanhuanxiuzhen");
                        } else {
                            StatisticsReporter.recordTrackingId("shucheng-xssd-gudaiyanqing");
                        }
                    } else if(category == 5) {
                        if(gender.equals("nan")) {
                            StatisticsReporter.recordTrackingId("shucheng-xssd-kehuanqiwen");
                        } else {
                            StatisticsReporter.recordTrackingId("shucheng-xssd-chuanyueyanqing");
                        }
                    }
                }
                // A null or non-numeric bid throws in Integer.valueOf. A database failure also
                // lands in the catch, and either way the book is treated as not on the shelf.
                boolean inBookshelf = false;
                try {
                    List<ShelfItemBean> items = DbSessionHelper.getInstance().queryShelfItems(Integer.valueOf(contentBean.getBid()));
                    if (items != null && items.size() > 0) {
                        inBookshelf = true;
                    }
                }catch (Exception e) {
                    inBookshelf = false;
                }
                // Runs whether or not a tracking id was recorded.
                GorReadActivity.startActivity(context, contentBean.getBid(), contentBean.getCatename(), contentBean.getAuthor(), contentBean.getChpid(), inBookshelf, contentBean.getCover(), contentBean.getSource());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout's own root params are not applied.
        View view = View.inflate(context, R.layout.item_change_book, null);
        return new ViewHolder(view);
    }

    /**
     * Must be called before taps to pick a tracking id. Changing it does not rebind rows, but the
     * handler reads the field at tap time.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setBookType(String bookType) {
        this.bookType = bookType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
