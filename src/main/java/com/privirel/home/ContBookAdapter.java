/*
 * Shows a list of content entries as book rows with a cover, title, subclass name, intro and a
 * finished marker. Tapping a row or its trial-reading area opens the reading screen.
 * onCreateViewHolder inflates the row, ViewHolder fills its fields through
 * ContBookAdapter$ViewHolder_ViewBinding, and onBindViewHolder sets the texts and attaches two
 * click handlers to each row. Both handlers check the local bookshelf database before starting
 * GorReadActivity, and only the whole-row handler also records a tracking id chosen by gender. The
 * constructor keeps the caller's list by reference, so the list's contents at bind time decide
 * what is shown.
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

public class ContBookAdapter extends RecyclerView.Adapter<ContBookAdapter.ViewHolder> {
    private Context context;
    private int type;
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> contentList;
    /**
     * gender is read only when a row is tapped, not when it is bound, so a later setGender call
     * affects the next tap without rebinding.
     */
    private String gender="";

    public ContBookAdapter(Context context, List<GorListmodulesBeanEntity.DataBean.ContentBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @NonNull
    @Override
    public ContBookAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated without a parent, because RecyclerView attaches item views itself.
        return new ViewHolder(View.inflate(context, R.layout.gor_item_rv_cont_book, null));    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind installs fresh listeners that capture this entry, replacing those left on a
        // recycled holder by the entry it showed before.
        final GorListmodulesBeanEntity.DataBean.ContentBean item=contentList.get(position);

        // The cover is loaded from faceurl, while the click handlers pass getCover to the reader.
        // An empty faceurl requests no load at all.
        if (!TextUtils.isEmpty(item.getFaceurl())){
            ImageLoader.getInstance().loadImage(9,item.getFaceurl(),holder.iv_cover);
        }
        // Only lzinfo equal to 1 shows the finished marker. Every other value hides it, so a
        // recycled row does not keep a previous entry's marker.
        if (item.getLzinfo()==1){
            holder.tvAllBookFinished.setVisibility(View.VISIBLE);
        }else {
            holder.tvAllBookFinished.setVisibility(View.GONE);
        }
        holder.tv_trial_reading.setText(GorAppUtils.convertLocaleText("试读"));
        holder.tv_title.setText(item.getCatename());
        holder.tv_class.setText(item.getSubclassname());
        holder.tv_intro.setText(item.getIntro());

        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // Any gender other than "nan", including the initial value, records the second
                // tracking id.
                if (gender.equals("nan")) {
                    StatisticsReporter.recordTrackingId("shucheng-qltj-cainixihuannan");
                }else {
                    StatisticsReporter.recordTrackingId("shucheng-qltj-cainixihuannv");
                }
                // whether the book is already on the bookshelf
                boolean isInShelf=false;
                try {
                    // If converting the bid or the shelf lookup throws, the exception is dropped
                    // and the book counts as not on the shelf. A null or empty result also counts
                    // as absent, and the reader opens in every case.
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



                // The trial-reading handler repeats the shelf check and the launch, but records no
                // tracking id.
                boolean isInShelf=false;
                try {
                    List<ShelfItemBean> book = DbSessionHelper.getInstance().getBookShelf(Integer.valueOf(item.getBid()));
                    if (book != null && book.size()>0) {
                        isInShelf=true;
                    }
                }catch (Exception e){}
                GorReadActivity.startActivity(context, item.getBid(), item.getCatename(), item.getAuthor(),item.getChpid(),
                        isInShelf,item.getCover(),item.getSource());
            }
        });



    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public int getItemCount() {
        // contentList is read directly, so the list passed to the constructor must not be null.
        return contentList.size();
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
        @BindView(R.id.tv_class)
        @Nullable
        TextView tv_class;
        @BindView(R.id.rl_trial_reading)
        RelativeLayout rl_trial_reading;
        @BindView(R.id.tv_trial_reading)
        TextView tv_trial_reading;
        @BindView(R.id.tvAllBookFinished)
        @Nullable
        TextView tvAllBookFinished;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through
            // ContBookAdapter$ViewHolder_ViewBinding, which must exist for every annotated holder.
            ButterKnife.bind(this,itemView);
        }
    }
}
