/*
 * Feeds a RecyclerView with book entries, drawing the first trialCount entries with a detailed
 * layout and the rest with a compact one. getItemViewType picks the layout from the position
 * alone, and onCreateViewHolder inflates it. onBindViewHolder then fills cover, finished tag and
 * title, plus either class, word count and intro or just a category. A tap on an item, or on the
 * trial area of a detailed item, checks the shelf database for the book, records a tracking id
 * chosen from gender and channel, and opens GorReadActivity. The click handlers read gender only
 * when they run, so a later setGender also affects rows that are already bound.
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
import com.privirel.utils.StringFormatter;
import com.privirel.utils.StatisticsReporter;

import java.util.List;

/**
 * 值得一读列表
 */
public class WorthReadingAdapter extends RecyclerView.Adapter<WorthReadingAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly each time
     * they run.
     */
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> items;
    private int position;
    /**
     * Number of leading positions that use the detailed 1002 layout. A value of 0 makes every row
     * compact, and a value at or past the list size makes every row detailed.
     */
    private int trialCount;
    private String channel;
    /**
     * Starts empty rather than null so the gender.equals calls in the click handlers cannot throw
     * before setGender runs. Any value other than "nan" selects the second tracking id.
     */
    private String gender = "";

    public WorthReadingAdapter(Context context, List<GorListmodulesBeanEntity.DataBean.ContentBean> items, int trialCount) {
        this.context = context;
        this.items = items;
        this.trialCount = trialCount;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType comes from getItemViewType, so 1002 here means the position was below
        // trialCount.
        if (viewType == 1002) {
        return new ViewHolder(View.inflate(context, R.layout.gor_layout_item_gridview_worthy_reading, null));
        }
        return new ViewHolder(View.inflate(context, R.layout.gor_layout_item_gridview_worthy_reading_layout, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        final GorListmodulesBeanEntity.DataBean.ContentBean item = items.get(i);
        if (!TextUtils.isEmpty(item.getCover())) {
            ImageLoader.getInstance().loadImage(9, item.getCover(), holder.iv_cover);
        }
        // Only an lzinfo of exactly 1 shows the finished tag. Every other value hides it, which
        // also resets a recycled holder that showed the tag before.
        if (item.getLzinfo() == 1) {
            holder.tvAllBookFinished.setVisibility(View.VISIBLE);
        } else {
            holder.tvAllBookFinished.setVisibility(View.GONE);
        }

        holder.tv_title.setText(item.getCatename());
        // Only this view is null-checked. The detailed branch below depends on its layout
        // containing tv_class, tv_intro and rl_trial_reading, and the compact branch depends on
        // tv_cate.
        if (holder.tv_trial_reading != null) {
            holder.tv_trial_reading.setText(GorAppUtils.convertLocaleText("试读"));
        }
        if (getItemViewType(i) == 1002) {

            // Shows the class name and the formatted word count built from charnum, joined by a
            // spaced middle dot.
            holder.tv_class.setText(item.getClassname() + " · " + StringFormatter.formatWordCount(StringFormatter.parseLongOrZero(item.getCharnum())));

            holder.tv_intro.setText(item.getIntro());
            holder.rl_trial_reading.setOnClickListener(new GorOnDoubleClickListener() {
                @Override
                public void gor_onNoDoubleClick(View view) {

                    // The shelf lookup is keyed by the integer form of the book id. Any exception
                    // while converting or querying leaves isExist false, and a null or empty
                    // result also counts as not on the shelf.
                    boolean isExist = false;
                    try {
                        List<ShelfItemBean> shelfItems = DbSessionHelper.getInstance().queryShelfItems(Integer.valueOf(item.getBid()));
                        if (null != shelfItems && shelfItems.size() > 0) {
                            isExist = true;
                        }
                    } catch (Exception e) {
                    }
                    // channel is compared with the constant on the left, so a null channel takes
                    // the else branch instead of throwing. Channel and gender together choose one
                    // of four tracking ids.
                    if ("wanben".equals(channel)) {
                        if(gender.equals("nan")){
                            StatisticsReporter.recordTrackingId("12");
                        }else{
                            StatisticsReporter.recordTrackingId("24");
                        }
                    }else {
                        if(gender.equals("nan")){
                            StatisticsReporter.recordTrackingId("3");
                        }else{
                            StatisticsReporter.recordTrackingId("15");
                        }
                    }

                    GorReadActivity.startActivity(context, item.getBid(), item.getCatename(), item.getAuthor(), item.getChpid(), isExist, item.getCover(),item.getSource());
                }
            });
        }else {
            holder.tv_cate.setText(item.getClassname());

        }
        // Set for both layouts. On detailed rows, a tap on rl_trial_reading goes to that view's
        // own listener, and taps elsewhere on the row land here. This handler opens the reader
        // first and records the tracking id afterwards.
        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {

                boolean isExist = false;
                try {
                    List<ShelfItemBean> shelfItems = DbSessionHelper.getInstance().queryShelfItems(Integer.valueOf(item.getBid()));
                    if (null != shelfItems && shelfItems.size() > 0) {
                        isExist = true;
                    }
                } catch (Exception e) {
                }
                GorReadActivity.startActivity(context, item.getBid(), item.getCatename(), item.getAuthor(), item.getChpid(), isExist, item.getCover(),item.getSource());
                if(gender.equals("nan")){
                    StatisticsReporter.recordTrackingId("shucheng-qltj-zhideyidunan");
                }else{
                    StatisticsReporter.recordTrackingId("shucheng-qltj-zhideyidunv");
                }
            }
        });
    }

    public void setPosition(int position){
        this.position=position;
    }

    public void setGender(String gender){
        this.gender=gender;
    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with trialCount 3, positions 0 to 2 return 1002 and positions from 3 onward
        // return 1001.
        if(position<trialCount){
            return 1002;
        }else
            return 1001;
    }

    /**
     * The generated binding fills these fields through ButterKnife.bind. Each field is nullable
     * because each of the two layouts holds only some of these views.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        @Nullable
        ImageView iv_cover;
        /**
         * 完结标签
         */
        @BindView(R.id.tvAllBookFinished)
        @Nullable
        TextView tvAllBookFinished;
        @BindView(R.id.tv_cate)
        @Nullable
        TextView tv_cate;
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
