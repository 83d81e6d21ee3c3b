/*
 * Shows content entries as book rows with a cover, title, intro and formatted read count, and
 * opens GorReadActivity when a row or its trial-reading area is tapped. onBindViewHolder fills a
 * holder whose fields come from ContBookAdapter2$ViewHolder_ViewBinding and installs two click
 * handlers, both of which check the bookshelf database first. The whole-row handler records a
 * tracking id chosen by channel and gender, then launches the reader. The trial-reading handler
 * launches first and records an id afterwards, and only for the "wanben" channel. channel and
 * gender are set from outside and read at tap time, not at bind time.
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

import java.text.DecimalFormat;
import java.util.List;

public class ContBookAdapter2 extends RecyclerView.Adapter<ContBookAdapter2.ViewHolder> {
    private Context context;
    private int type;
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> contentList;
    private String gender="";
    /**
     * channel may remain null. The handlers test it with "wanben".equals(channel), which is false
     * for null, so an unset channel takes the non-wanben branches.
     */
    private String channel;

    public ContBookAdapter2(Context context, List<GorListmodulesBeanEntity.DataBean.ContentBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }


    @NonNull
    @Override
    public ContBookAdapter2.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.gor_item_rv_cont_book2, null));    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GorListmodulesBeanEntity.DataBean.ContentBean item=contentList.get(position);
        // Here both the displayed cover and the value passed to the reader come from getCover. An
        // empty value skips the load.
        if (!TextUtils.isEmpty(item.getCover())){
            ImageLoader.getInstance().loadImage(9,item.getCover(),holder.iv_cover);
        }
        holder.tv_trial_reading.setText(GorAppUtils.convertLocaleText("试读"));
        holder.tv_title.setText(item.getCatename());
        // For example, a total_hit of "52000" becomes "5.20万" from formatCount. The fixed suffix
        // is then appended, and the whole text passes through convertLocaleText.
        holder.tv_read.setText(GorAppUtils.convertLocaleText(formatCount(item.getTotal_hit())+"阅读量"));
        holder.tv_intro.setText(item.getIntro());

        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // channel selects a pair of tracking ids, and gender picks within the pair. "nan"
                // picks the first id, and any other value, including the initial one, picks the
                // second.
                if ("wanben".equals(channel)){
                    if (gender.equals("nan")) {
                        StatisticsReporter.recordTrackingId("shucheng-szwj-changdujingxuannan");
                    }else {
                        StatisticsReporter.recordTrackingId("shucheng-szwj-changdujingxuannv");
                    }
                }else {
                    if (gender.equals("nan")) {
                        StatisticsReporter.recordTrackingId("shucheng-xssd-xiaoyaoxianxia");
                    }else {
                        StatisticsReporter.recordTrackingId("shucheng-xssd-xiandaiyanqing");
                    }
                }
                // whether the book is already on the bookshelf
                boolean isInShelf=false;
                try {
                    // A failed bid conversion or lookup is dropped, and the book is treated as not
                    // on the shelf. The reader still opens.
                    List<ShelfItemBean> book = DbSessionHelper.getInstance().getBookShelf(Integer.valueOf(item.getBid()));
                    if (book != null && book.size()>0) {
                        isInShelf=true;
                    }
                }catch (Exception e){}
                GorReadActivity.startActivity(context, item.getBid(), item.getCatename(), item.getAuthor(),item.getChpid(),
                        isInShelf,item.getCover(),item.getSource());
            }
        });
        holder.rl_trial_reading.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                boolean isInShelf=false;
                try {
                    List<ShelfItemBean> book = DbSessionHelper.getInstance().getBookShelf(Integer.valueOf(item.getBid()));
                    if (book != null && book.size()>0) {
                        isInShelf=true;
                    }
                }catch (Exception e){}
                GorReadActivity.startActivity(context, item.getBid(), item.getCatename(), item.getAuthor(),item.getChpid(),
                        isInShelf,item.getCover(),item.getSource());

                // In this handler tracking runs after the launch and only for "wanben". Other
                // channels record nothing on a trial-reading tap.
                if ("wanben".equals(channel)){
                    if (gender.equals("nan")) {
                        StatisticsReporter.recordTrackingId("12");
                    }else {
                        StatisticsReporter.recordTrackingId("24");
                    }
                }

            }
        });
    }

    // counts of 10000 and more are shown in units of 万 with two decimals
    public static String formatCount(String count){
        // A null count gives "0", and "9999" stays "9999". A count of "123456" gives 123456/10000F
        // = 12.3456, formatted to two decimals as "12.35" with the unit appended. A string that
        // Integer.valueOf cannot parse throws NumberFormatException to the caller.
        if (count != null) {
            int i = Integer.valueOf(count);
            if (i < 10000) {
                return String.valueOf(i);
            }
            // Dividing by a float keeps the fraction. Integer division would turn 123456 into 12
            // and print "12.00".
            return new DecimalFormat("0.00").format(i/10000F)+"万";
        }
        return "0";
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public int getItemCount() {
        // contentList is used without a check, so the constructor must receive a non-null list.
        return contentList.size();
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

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
        @BindView(R.id.tv_read)
        @Nullable
        TextView tv_read;
        @BindView(R.id.rl_trial_reading)
        RelativeLayout rl_trial_reading;
        @BindView(R.id.tv_trial_reading)
        TextView tv_trial_reading;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through
            // ContBookAdapter2$ViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }
    }
}
