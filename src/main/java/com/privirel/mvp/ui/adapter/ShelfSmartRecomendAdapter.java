/*
 * Shows a list of smart-recommendation entries, each row with a title, an intro and an optional
 * cover image, and reports row taps to one listener. setSmartData replaces the whole list and
 * redraws every row. getItemCount and onBindViewHolder read that same list, so it must not be null
 * once set. onCreateViewHolder inflates the row layout, and the holder binds its views through
 * ButterKnife, which the binding class fills in.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorSmartRecommendList;

import java.util.ArrayList;
import java.util.List;

public class ShelfSmartRecomendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. setSmartData then swaps in
     * the caller's list rather than copying it.
     */
    List<GorSmartRecommendList.SmartDataBean> smartDataList = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;

    public ShelfSmartRecomendAdapter(Context context) {
        this.context = context;
    }

    public void setSmartData(List<GorSmartRecommendList.SmartDataBean> smartData) {
        this.smartDataList = smartData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return smartDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final GorSmartRecommendList.SmartDataBean item = smartDataList.get(position);
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        ShelfSmartRecommendViewHolder smartHolder = (ShelfSmartRecommendViewHolder) holder;
        smartHolder.tv_title.setText(item.getCatename());
        smartHolder.tv_intro.setText(item.getIntro());

        // With no face URL the image view is left untouched, so a recycled row may still show the
        // previous entry's cover.
        if (!TextUtils.isEmpty(item.getFaceurl())) {
            ImageLoader.getInstance().loadFace(9, item.getFaceurl(), smartHolder.iv_cover);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after binding still receives
                // taps. With none set, a tap does nothing.
                if (itemClickListener != null) {
                    itemClickListener.clickItem(item);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shelf_smart_recommend, parent, false);
        return new ShelfSmartRecommendViewHolder(view);
    }

    class ShelfSmartRecommendViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_intro)
        TextView tv_intro;

        public ShelfSmartRecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        public void clickItem(GorSmartRecommendList.SmartDataBean data);
    }
}
