/*
 * Shows a ranked list of books in a RecyclerView, where each row holds a cover, title, intro, a
 * line with class name, character count and read count, a medal for the top three places, and
 * add-to-shelf and read buttons. onCreateViewHolder inflates item_rank_list and the ViewHolder
 * gets its views through ButterKnife; onBindViewHolder then fills them from the ContentBean at
 * that position. Button taps go to the ItemActionListener from setListener, and each also records
 * a tracking id chosen by the string from setGender. A tap on the row opens the book detail
 * screen. The list given to the constructor is read directly and never replaced.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.StatisticsReporter;

import java.text.DecimalFormat;
import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.ViewHolder> {

    /**
     * May stay null; every click handler checks for null before calling it.
     */
    private ItemActionListener listener;


    private Context context;

    /**
     * The constructor's list, used as is; getItemCount treats null as an empty list.
     */
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> items;
    /**
     * 一万以下原样返回，一万及以上以“万”为单位并保留两位小数
     */
    public static String formatCount(String count) {
        // Worked examples: "9999" gives "9999"; "123456" gives 123456 / 10000 = 12.3456, formatted
        // as "12.35万". Null gives "0". Integer.valueOf throws NumberFormatException on non-numeric
        // text, which onBindViewHolder's inner catch turns into an empty info line.
        if (count != null){
            int number = Integer.valueOf(count);
            if (number < 10000) {
                return String.valueOf(number);
            } else {
                DecimalFormat df = new DecimalFormat("0.00");//格式化小数
                // The cast to float comes before the division so the fraction is not lost to
                // integer division.
                String s = df.format((float) number / 10000);//返回的是String类型的
                return s + "万";
            }
        }
        return "0";
    }

    public RankListAdapter(Context context,List<GorListmodulesBeanEntity.DataBean.ContentBean> modulesBeanList  ) {
        this.context = context;
        items = modulesBeanList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Any other exception while binding is printed, and the views not yet set keep what the
        // recycled holder showed before.
        try {
            GorListmodulesBeanEntity.DataBean.ContentBean modulesbean = items.get(position);
            // Last row: divider hidden, view_split shown and a last-row background. Both branches
            // set all three values because a recycled holder may come from the other case.
            if (position == getItemCount()-1){
                holder.line.setVisibility(View.GONE);
                holder.view_split.setVisibility(View.VISIBLE);
                holder.rl_content.setBackgroundResource(R.drawable.bg_rank_list_last);
            }else {
                holder.line.setVisibility(View.VISIBLE);
                holder.view_split.setVisibility(View.GONE);
                holder.rl_content.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            // Visibility is reset to VISIBLE first so a holder hidden earlier at position 3 or
            // later shows the medal again when reused for positions 0 to 2.
            holder.iv_rank.setVisibility(View.VISIBLE);
            if (position == 0){
                holder.iv_rank.setImageResource(R.drawable.rank_medal_1);
            }else if (position == 1){
                holder.iv_rank.setImageResource(R.drawable.rank_medal_2);
            }else if (position == 2){
                holder.iv_rank.setImageResource(R.drawable.rank_medal_3);
            }else {
                holder.iv_rank.setVisibility(View.GONE);
            }
            // With an empty cover no load is started, so the ImageView keeps whatever it held
            // before.
            if (!TextUtils.isEmpty(modulesbean.getCover())){
                ImageLoader.getInstance().loadImage(9,modulesbean.getCover(), holder.iv_cover);
            }
            holder.tv_intro.setText( GorAppUtils.convertLocaleText(modulesbean.getIntro()));
            holder.tv_title.setText(GorAppUtils.convertLocaleText(modulesbean.getCatename()));
            // The StringBuffer constructor throws on a null class name; this inner catch clears
            // only this text so the rest of the row is still bound.
            try {
                // Example: class "X", charnum "123456", total_hit "800" gives "X · 12.35万字 ·
                // 800阅读量".
                StringBuffer strbuffer = new StringBuffer(modulesbean.getClassname());
                strbuffer.append(" · ").append(formatCount(modulesbean.getCharnum())).append( "字 · ").append(formatCount(modulesbean.getTotal_hit())).append( "阅读量");


                holder.tv_other.setText( GorAppUtils.convertLocaleText(strbuffer.toString()));
            }catch (Exception e){
                e.printStackTrace();
                holder.tv_other.setText("");
            }

            // The shelf flag picks both the label and a lighter grey for books already on the
            // shelf.
            if (modulesbean.isOnShelf()) {//是否加入过书架
                holder.tv_add_shelf.setText( GorAppUtils.convertLocaleText("已加入书架"));
                holder.tv_add_shelf.setTextColor(Color.parseColor("#a4a4a4"));
            }else {
                holder.tv_add_shelf.setText( GorAppUtils.convertLocaleText("加入书架"));
                holder.tv_add_shelf.setTextColor(Color.parseColor("#666666"));
            }
            holder.tv_read.setText( GorAppUtils.convertLocaleText("立即试读"));
            // gender is read when the tap happens, so setGender takes effect on the next tap
            // without a rebind; a null gender falls to the else branch. The read tap records "5"
            // or "17" after notifying the listener.
            holder.rl_read.setOnClickListener(new GorOnDoubleClickListener2() {
                @Override
                public void gor_onNoDoubleClick(View v) {
                    if (listener != null){
                        listener.tridlRead(modulesbean);
                    }
                    if ("nan".equals(gender)){
                        StatisticsReporter.recordTrackingId("5");
                    }else {
                        StatisticsReporter.recordTrackingId("17");
                    }
                }
            });
            // The position captured at bind time is passed to addShelf along with the bean; the
            // tracking id is "6" or "18".
            holder.rl_add_shelf.setOnClickListener(new GorOnDoubleClickListener2() {
                @Override
                public void gor_onNoDoubleClick(View v) {
                    if (listener != null){
                        listener.addShelf(position,modulesbean);
                    }
                    if ("nan".equals(gender)){
                        StatisticsReporter.recordTrackingId("6");
                    }else {
                        StatisticsReporter.recordTrackingId("18");
                    }
                }
            });
            // A tap on the whole row opens the detail screen for the bean's bid, using the context
            // from the constructor.
            holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
                @Override
                public void gor_onNoDoubleClick(View v) {
                    StringBuffer stringBuffer = new StringBuffer(modulesbean.getBid());
                    GorAppUtils.startBookDetail(context, modulesbean.getBid());
                }
            });



        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_rank_list,parent,false);
        return new ViewHolder(v);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.iv_rank)
        ImageView iv_rank;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_intro)
        TextView tv_intro;
        @BindView(R.id.tv_other)
        TextView tv_other;
        @BindView(R.id.tv_add_shelf)
        TextView tv_add_shelf;
        @BindView(R.id.rl_add_shelf)
        RelativeLayout rl_add_shelf;
        @BindView(R.id.rl_read)
        RelativeLayout rl_read;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.view_split)
        View view_split;
        @BindView(R.id.rl_content)
        LinearLayout rl_content;
        @BindView(R.id.tv_read)
        TextView tv_read;
        public ViewHolder(@NonNull  View itemView ) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Only consulted when a button is tapped, so it can be set before or after binding.
     */
    public void setListener(ItemActionListener listener){
        this.listener = listener;
    }
    private String gender;
    public void setGender(String gender){
        this.gender = gender;
    }


    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * Callbacks for the two row buttons; addShelf also gets the row position.
     */
    public interface ItemActionListener{
        void addShelf(int position,GorListmodulesBeanEntity.DataBean.ContentBean modulesbean);
        void tridlRead(GorListmodulesBeanEntity.DataBean.ContentBean modulesbean);
    }
}
