/*
 * Shows books as fixed-size cover-and-title tiles, with about three to a screen width, and opens
 * the book detail when a cover is tapped. onCreateViewHolder sizes each tile from the screen
 * width, and onBindViewHolder loads the cover and localized title. Unlike the other home adapters,
 * the holder looks up its views with findViewById instead of ButterKnife.
 */
package com.privirel.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.utils.DensityUtils;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorListmodulesBeanEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    private Context context;
    /**
     * The caller's list, kept by reference. Every bind, count and tap reads it at that moment.
     */
    private List<GorListmodulesBeanEntity.DataBean.ContentBean> books;

    public GalleryAdapter(Context context, List<GorListmodulesBeanEntity.DataBean.ContentBean> books) {
        this.context = context;
        this.books = books;
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        // Unlike the other adapters here, it loads the cover without first checking for an empty
        // URL.
        ImageLoader.getInstance().loadImage(9, books.get(position).getCover(), holder.cover);
        holder.title.setText(GorAppUtils.convertLocaleText(books.get(position).getCatename()));
        // Only the cover is clickable, not the whole tile. The handler re-reads the book at the
        // position captured during this bind.
        holder.cover.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                GorAppUtils.startBookDetail(context, books.get(position).getBid());
            }
        });
    }
    @NonNull
    @Override
    public GalleryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for inflation, and false keeps the view unattached so
        // RecyclerView can add it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false);
        // Replaces the inflated params with explicit ones. Each tile takes a third of the screen
        // width after 75dp is removed, and is 194dp tall.
        LinearLayout.LayoutParams rootViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: if the screen is 1080px and 75dp converts to 225px, each tile is (1080 − 225) /
        // 3 = 285px wide. Integer division drops any remainder.
        rootViewParams.width = ((DensityUtils.getScreenWidth(context)- DensityUtils.dp2px(context,75.0F))/3);
        rootViewParams.height = DensityUtils.dp2px(context,194.0F);
        view.setLayoutParams(rootViewParams);
        return new GalleryViewHolder(view);
    }
    @Override
    public int getItemCount() {
        return books.size();
    }

    class GalleryViewHolder extends RecyclerView.ViewHolder {
        ImageView cover;
        TextView title;
        public GalleryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Plain lookups. The fields are null if item_gallery lacks these ids, and
            // onBindViewHolder would then fail on them.
            cover = itemView.findViewById(R.id.iv_cover);
            title = itemView.findViewById(R.id.tv_book_name);
        }
    }
}
