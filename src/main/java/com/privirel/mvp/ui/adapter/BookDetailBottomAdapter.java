/*
 * Shows recommended books, each with a cover loaded through ImageLoader and a localized display
 * name. Tapping a row opens that book's detail page by bid through a GorOnDoubleClickListener.
 * getItemViewType gives the first row its own view type, and onCreateViewHolder maps that type to
 * a different layout. All rows still share one ViewHolder class.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.GorBookDetailRecommendEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;

import java.util.List;

public class BookDetailBottomAdapter extends RecyclerView.Adapter<BookDetailBottomAdapter.ViewHolder> {
    private Context context;
    /**
     * Used exactly as the caller passed it; getItemCount reads its size, so it must not be null.
     */
    private List<GorBookDetailRecommendEntity.DataBean.BookEntity> books;

    public BookDetailBottomAdapter(Context mcontext, List<GorBookDetailRecommendEntity.DataBean.BookEntity> mlist) {
        this.context = mcontext;
        books = mlist;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener can read this row's bid later.
        final GorBookDetailRecommendEntity.DataBean.BookEntity bookList = books.get(position);
        ImageLoader.getInstance().load(9, bookList.getImgpath(), holder.ivCover);
        holder.tvTitle.setText(GorAppUtils.convertLocaleText(bookList.getDisplay_name()));
        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                GorAppUtils.startBookDetail(context, bookList.getBid());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // View type 1003 comes only from position 0. With four books, row 0 uses
        // gor_item_ltabbook_12 and rows 1 to 3 use gor_item_ltabbook_1.
        if (viewType == 1003) {
            holder = new ViewHolder(View.inflate(context, R.layout.gor_item_ltabbook_12, null));
        } else {
            holder = new ViewHolder(View.inflate(context, R.layout.gor_item_ltabbook_1, null));
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1003;
        }
        return 1004;
    }

    /**
     * Binds against both inflated layouts, so each layout must contain iv_cover and tv_title.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
