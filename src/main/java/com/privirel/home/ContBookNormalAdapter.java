/*
 * Shows content entries as compact book rows with only a cover, a title and a finished marker, and
 * opens GorReadActivity when a row is tapped. The holder's fields are filled through
 * ContBookNormalAdapter$ViewHolder_ViewBinding, and onBindViewHolder sets them and installs a
 * single click handler. On a tap the handler records a tracking id picked by channel and gender,
 * checks the bookshelf database for the book, and then starts the reader with the shelf result.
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

public class ContBookNormalAdapter extends RecyclerView.Adapter<ContBookNormalAdapter.ViewHolder> {
    private Context context;
    private int type;
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> contentList;
    /**
     * gender is read only inside the click handler, so setGender affects later taps without
     * rebinding.
     */
    private String gender="";
    /**
     * channel is compared with TextUtils.equals, which accepts null, so an unset channel matches
     * none of the names tested on tap.
     */
    private String channel;

    public ContBookNormalAdapter(Context context, List<GorListmodulesBeanEntity.DataBean.ContentBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    @NonNull
    @Override
    public ContBookNormalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, because RecyclerView attaches item views itself.
        return new ViewHolder(View.inflate(context, R.layout.gor_item_rv_cont_book_normal, null));    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind replaces the row's click listener with one that captures this entry, so a
        // recycled holder never opens the entry it showed before.
        final GorListmodulesBeanEntity.DataBean.ContentBean item=contentList.get(position);

        // The cover comes from getCover, the same value later passed to the reader. An empty value
        // requests no load.
        if (!TextUtils.isEmpty(item.getCover())){
            ImageLoader.getInstance().loadImage(9,item.getCover(),holder.iv_cover);
        }
        // Only lzinfo equal to 1 shows the finished marker. Every other value hides it, so
        // recycled rows do not keep a stale marker.
        if (item.getLzinfo()==1){
            holder.tvAllBookFinished.setVisibility(View.VISIBLE);
        }else {
            holder.tvAllBookFinished.setVisibility(View.GONE);
        }
        holder.tv_title.setText(item.getCatename());
        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {

                // Each of the three channel names selects a pair of ids, and gender "nan" picks
                // the first while any other gender picks the second. Any other channel, including
                // null, records nothing, and the tap still opens the reader.
                if (TextUtils.equals(channel, "qihuanxianxia")){
                    if (gender.equals("nan")) {
                        StatisticsReporter.recordTrackingId("shucheng-qltj-qihuanxianxia");
                    }else {
                        StatisticsReporter.recordTrackingId("shucheng-qltj-chuanyueyanqing");
                    }
                }else if (TextUtils.equals(channel, "lishijunshi")){
                    if (gender.equals("nan")) {
                        StatisticsReporter.recordTrackingId("shucheng-qltj-lishijunshi");
                    }else {
                        StatisticsReporter.recordTrackingId("shucheng-qltj-tianmichunai");
                    }
                }else if (TextUtils.equals(channel, "qitatuijian")){
                    if (gender.equals("nan")) {
                        StatisticsReporter.recordTrackingId("shucheng-qltj-qitatuijian");
                    }else {
                        StatisticsReporter.recordTrackingId("shucheng-qltj-xiandaiyanqing");
                    }
                }

                // whether the book is already on the bookshelf
                boolean isInShelf=false;
                try {
                    // A failed bid conversion or lookup is swallowed, and the book is treated as
                    // not on the shelf. A null or empty result also means absent.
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

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public int getItemCount() {
        // contentList is used without a check, so the list given to the constructor must not be
        // null.
        return contentList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tvAllBookFinished)
        TextView tvAllBookFinished;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three fields through
            // ContBookNormalAdapter$ViewHolder_ViewBinding and throws if the layout lacks any of
            // them.
            ButterKnife.bind(this,itemView);
        }
    }
}
