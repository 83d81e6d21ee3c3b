/*
 * RecyclerView adapter for recently read books, where each row shows a check icon for selection.
 * The caller passes in a book list and a list of selected books, and each setter redraws every
 * row. A bind fills the title, cover, last chapter and author, then picks the checked or unchecked
 * icon by testing whether the book is in the selected list. Row taps go through
 * GorOnDoubleClickListener to the registered OnItemClickListener with the row position. The
 * adapter never changes selectedList itself, so what it shows as selected comes only from the list
 * passed in.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.db.RecentReadBean;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.widget.GorRoundImageView;
import com.privirel.tools.GorAppUtils;

import java.util.List;

public class RecentReadDeleteAdapter extends RecyclerView.Adapter<RecentReadDeleteAdapter.ViewHolder> {
    /**
     * Kept by reference. Changes made to it elsewhere show only after a notify call, such as the
     * one setBookList makes.
     */
    private List<RecentReadBean> bookList;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Membership is tested with List.contains, so matching depends on RecentReadBean.equals. A
     * null list skips the icon update entirely.
     */
    private List<RecentReadBean> selectedList;

    public RecentReadDeleteAdapter(Context context) {
        this.context = context;
    }

    public void setBookList(List<RecentReadBean> bookList) {
        this.bookList = bookList;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setSelectedList(List<RecentReadBean> selectedList) {
        this.selectedList = selectedList;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_recent_read, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Appending "" turns a null book name into the text "null" instead of throwing.
        holder.tv_book_name.setText(GorAppUtils.convertLocaleText(bookList.get(position).getBookname()+""));
        ImageLoader.getInstance().displayImageWithStyle(9, bookList.get(position).getBookimg() + "", holder.iv_book);
        holder.tv_process.setText(GorAppUtils.convertLocaleText("读至：" + bookList.get(position).getLastchaptername()));
        holder.tv_author.setText(GorAppUtils.convertLocaleText("作者：" + bookList.get(position).getAuthor()));
        // These views are reset on every bind because RecyclerView reuses holders. rlAddShelf is
        // always hidden in this adapter.
        holder.selectImage.setVisibility(View.VISIBLE);
        holder.iv_menceng.setVisibility(View.VISIBLE);
        holder.rlAddShelf.setVisibility(View.GONE);
        // With no selected list, the icon image is not set, so a reused holder keeps the icon of
        // the row it showed before, while the overlay stays visible.
        if (selectedList != null) {
            // Example: if bookList.get(2) is in selectedList, row 2 shows check_selected with
            // iv_menceng gone; otherwise it shows check_unselected with iv_menceng visible.
            if (selectedList.contains(bookList.get(position))) {
                holder.selectImage.setImageResource(R.drawable.check_selected);
                holder.iv_menceng.setVisibility(View.GONE);
            } else {
                holder.selectImage.setImageResource(R.drawable.check_unselected);
                holder.iv_menceng.setVisibility(View.VISIBLE);
            }
        }
        // The click listener is attached only when a listener exists at bind time. The anonymous
        // class reads the field when the click happens, so replacing the listener later affects
        // rows that are already bound.
        if (onItemClickListener != null) {
            holder.ll_recent_read.setOnClickListener(new GorOnDoubleClickListener() {
                @Override
                public void gor_onNoDoubleClick(View view) {
                    // Reports the position captured when this row was bound, not one read at click
                    // time.
                    onItemClickListener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs before setBookList is called.
        return bookList == null ? 0 : bookList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Its fields are injected by ButterKnife.bind in the constructor through the matching binding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_book_name;
        @BindView(R.id.iv_menceng)
        GorRoundImageView iv_menceng;
        @BindView(R.id.iv_book)
        ImageView iv_book;
        @BindView(R.id.tv_process)
        TextView tv_process;
        @BindView(R.id.tv_author)
        TextView tv_author;
        @BindView(R.id.select_image)
        ImageView selectImage;
        @BindView(R.id.ll_recent_read)
        RelativeLayout ll_recent_read;
        @BindView( R.id.rl_add_shelf)
        RelativeLayout rlAddShelf;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
