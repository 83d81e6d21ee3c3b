/*
 * Shows content entries as cover cards with catename, hit count and a trial-read button. Tapping a
 * card opens GorBookCoverDescActivity with the entry's bid. Tapping trial read looks the bid up in
 * the local bookshelf and opens GorReadActivity with whether the book is shelved. The list is kept
 * by reference, so its current contents are read at each bind and count.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.db.DbSessionHelper;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.model.entity.db.ShelfItemBean;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.StatisticsReporter;

import java.util.List;

public class WholeHotSearchAdapter extends RecyclerView.Adapter<WholeHotSearchAdapter.ViewHolder> {

    private Context context;
    /**
     * Must be non-null, since getItemCount calls size() on it directly.
     */
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> contentList;

    public WholeHotSearchAdapter(Context context, List<GorListmodulesBeanEntity.DataBean.ContentBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_catename)
        TextView tv_catename;
        @BindView(R.id.tv_cover_book_hot_num)
        TextView tvCoverBookHotNum;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;

        @BindView(R.id.rl_trial_reading)
        RelativeLayout rl_trial_reading;

        /**
         * The binding leaves this null when the layout has no such view.
         */
        @Nullable
        @BindView(R.id.tv_trial_reading)
        TextView tv_trial_reading;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's layout_ attributes are not applied and
        // RecyclerView gives the row default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.gor_item_book_cover_hot, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GorListmodulesBeanEntity.DataBean.ContentBean content = contentList.get(position);
        // The cover is loaded through the shared loader with style 9. The hit count and the trial
        // label both go through convertLocaleText.
        ImageLoader.getInstance().loadImageWithStyle(9, content.getCover(),holder.iv_cover);
        holder.tv_catename.setText(content.getCatename());
        holder.tvCoverBookHotNum.setText(GorAppUtils.convertLocaleText("阅览量："+content.getTotal_hit()));
        holder.tv_trial_reading.setText(GorAppUtils.convertLocaleText("试读"));

        holder.rl_item.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // The bid is passed as a String extra under the key bid.
                Intent intent = new Intent(context, GorBookCoverDescActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bid", content.getBid());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        holder.rl_trial_reading.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {

                // The book counts as shelved only when the lookup returns a non-empty list. A bid
                // that Integer.valueOf can't parse, or any lookup error, counts as not shelved.
                // For example, bid 123 with one shelf row gives true, and bid abc gives false.
                boolean isCollection = false;
                try {
                    List<ShelfItemBean> itemBean = DbSessionHelper.getInstance().getBookShelf(Integer.valueOf(content.getBid()));
                    if (itemBean != null && itemBean.size() > 0) {
                        isCollection = true;
                    } else {
                        isCollection = false;
                    }
                } catch (Exception e) {
                    isCollection = false;
                }

                // The reader opens first, and tracking id 53 is recorded after it.
                GorReadActivity.startActivity(context, content.getBid(), content.getCatename(), content.getAuthor(), content.getChpid(), isCollection, content.getFaceurl(), content.getSource());
                StatisticsReporter.recordTrackingId("53");


            }
        });
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }
}
