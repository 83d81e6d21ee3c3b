/*
 * Feeds a RecyclerView with recommended books, using a detailed layout for the first trialCount
 * positions and a compact layout after that. getItemViewType picks the layout from the position,
 * and onCreateViewHolder inflates it. onBindViewHolder fills cover and title for every row, and
 * class and intro only for detailed rows. Tapping a row, or the trial area of a detailed row,
 * records a tracking id chosen from channel and gender, checks the shelf database for the book,
 * and opens GorReadActivity. channel and gender are read only when a tap happens, so setting them
 * after binding still takes effect.
 */
package com.privirel.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.StatisticsReporter;

import java.util.List;

/**
 * 书库中部推荐位
 */
public class ZhongBangRecommendAdapter extends RecyclerView.Adapter<ZhongBangRecommendAdapter.ViewHolder> {

    private Context context;
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> items;
    private int position;
    /**
     * Count of leading positions drawn with the detailed 1002 layout. A value of 0 makes every row
     * compact.
     */
    private int trialCount;
    private String channel;
    /**
     * Starts empty rather than null so that gender.equals in the click handlers cannot throw
     * before setGender runs.
     */
    private String gender="";

    public ZhongBangRecommendAdapter(Context context, List<GorListmodulesBeanEntity.DataBean.ContentBean> items, int trialCount) {
        this.context = context;
        this.items = items;
        this.trialCount = trialCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // 1002 comes from getItemViewType and marks a position below trialCount.
        if (viewType == 1002) {
            return new ViewHolder(View.inflate(context, R.layout.gor_layout_item_gridview_zhongbang_recommend_list, null));
        }
        return new ViewHolder(View.inflate(context, R.layout.gor_layout_item_gridview_zhongbang_recommend, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final GorListmodulesBeanEntity.DataBean.ContentBean item = items.get(i);
        if (!TextUtils.isEmpty(item.getCover())) {
            ImageLoader.getInstance().loadImage(9, item.getCover(), holder.iv_cover);
        }
        holder.tv_title.setText(item.getCatename());
        // Only this view is null-checked. The detailed branch depends on its layout providing
        // tv_class, tv_intro and rl_trial_reading.
        if (holder.tv_trial_reading != null) {
            holder.tv_trial_reading.setText(GorAppUtils.convertLocaleText("试读"));
        }
        // Compact rows get no trial listener and no class or intro; they show only cover and
        // title.
        if (getItemViewType(i) == 1002) {

            holder.tv_class.setText(item.getClassname());

            holder.tv_intro.setText(item.getIntro());

            holder.rl_trial_reading.setOnClickListener(new GorOnDoubleClickListener() {
                @Override
                public void gor_onNoDoubleClick(View view) {

                    // The book id is turned into an integer for the shelf query. Any exception
                    // leaves isExist false, and a null or empty result also means the book is not
                    // on the shelf.
                    boolean isExist = false;
                    try {
                        List<ShelfItemBean> shelfItems = DbSessionHelper.getInstance().queryShelfItems(Integer.valueOf(item.getBid()));
                        if (null != shelfItems && shelfItems.size() > 0) {
                            isExist = true;
                        }
                    } catch (Exception e) {
                    }
                    // The constant-first comparison sends a null channel to the else branch. The
                    // four ids here match the four in the row handler below, so either tap path
                    // records the same id for the same channel and gender.
                    if ("wanben".equals(channel)) {
                        if(gender.equals("nan")){
                            StatisticsReporter.recordTrackingId("shucheng-szwj-zhongbangtuijianan");
                        }else{
                            StatisticsReporter.recordTrackingId("shucheng-szwj-zhongbangtuijianv");
                        }
                    } else {
                        if(gender.equals("nan")){
                            StatisticsReporter.recordTrackingId("shucheng-xssd-dushixianyuan");
                        }else{
                            StatisticsReporter.recordTrackingId("shucheng-xssd-haomenshijia");
                        }
                    }

                    GorReadActivity.startActivity(context, item.getBid(), item.getCatename(), item.getAuthor(), item.getChpid(), isExist, item.getCover(),item.getSource());
                }
            });
        }


        // Set for both layouts. On detailed rows, a tap on rl_trial_reading goes to that view's
        // own listener instead of this one. Unlike the trial handler, this one records the
        // tracking id before the shelf lookup.
        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                if ("wanben".equals(channel)) {
                    if(gender.equals("nan")){
                        StatisticsReporter.recordTrackingId("shucheng-szwj-zhongbangtuijianan");
                    }else{
                        StatisticsReporter.recordTrackingId("shucheng-szwj-zhongbangtuijianv");
                    }
                } else {
                    if(gender.equals("nan")){
                        StatisticsReporter.recordTrackingId("shucheng-xssd-dushixianyuan");
                    }else{
                        StatisticsReporter.recordTrackingId("shucheng-xssd-haomenshijia");
                    }
                }
                boolean isExist = false;
                try {
                    List<ShelfItemBean> shelfItems = DbSessionHelper.getInstance().queryShelfItems(Integer.valueOf(item.getBid()));
                    if (null != shelfItems && shelfItems.size() > 0) {
                        isExist = true;
                    }
                } catch (Exception e) {
                }
                GorReadActivity.startActivity(context, item.getBid(), item.getCatename(), item.getAuthor(), item.getChpid(), isExist, item.getCover(),item.getSource());
            }
        });
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Read only inside the click handlers. If it is never set it stays null, and the non-"wanben"
     * ids are recorded.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with trialCount 2, positions 0 and 1 return 1002 and positions from 2 onward
        // return 1001.
        if (position < trialCount) {
            return 1002;
        } else
            return 1001;
    }

    /**
     * Must not be null, since the click handlers call equals on it.
     */
    public void setGender(String gender){
        this.gender=gender;
    }

    /**
     * Filled through ButterKnife.bind by the generated binding. Each field is nullable because the
     * compact layout may omit the views used only by detailed rows.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        @Nullable
        ImageView iv_cover;

        @BindView(R.id.tv_title)
        @Nullable
        TextView tv_title;
        @BindView(R.id.tv_intro)
        @Nullable
        TextView tv_intro;
        @BindView(R.id.tv_class)
        @Nullable
        TextView tv_class;
        @BindView(R.id.rl_trial_reading)
        @Nullable
        RelativeLayout rl_trial_reading;
        @BindView(R.id.tv_trial_reading)
        @Nullable
        TextView tv_trial_reading;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
