/*
 * Lists a book's bookmarks, each row showing the chapter name and the mark name in the reader's
 * current font color, and passes taps and deletions to one OnMarkActionListener. The adapter works
 * on the caller's list directly. A delete removes the entry from that list at once; half a second
 * later it redraws all rows and tells the listener which chapter and page lost its mark. A row tap
 * reports the mark's chapter id, position and reading progress.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.privirel.mvp.model.entity.db.BookMarkBean;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ReadSettings;

import java.util.List;

public class ShuQianAdapter extends RecyclerView.Adapter<ShuQianAdapter.ViewHoler> {

    private Context context;

    /**
     * Shared with the caller, and deletions change it in place, so the caller also sees each
     * removal.
     */
    private List<BookMarkBean> bookMarks;

    private OnMarkActionListener onMarkActionListener;

    public ShuQianAdapter(Context context, List<BookMarkBean> bookMarks) {
        this.context = context;
        this.bookMarks = bookMarks;
    }

    /**
     * Does nothing until a listener is set. Otherwise it hands click the chapter id, position and
     * progress of the entry at the position captured when the row was bound.
     */
    private void onItemClick(int position, View v) {
        if (onMarkActionListener != null) {
            onMarkActionListener.click(bookMarks.get(position).getChapterid(), bookMarks.get(position).getPos(), bookMarks.get(position).getProgress());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHoler holder, final int position) {
        // Any exception during binding is printed and swallowed, which leaves the row partly
        // filled instead of failing the whole list.
        try {
            // The color resource comes from the active page style, so the text follows the
            // reader's style each time a row is rebound.
            holder.tv_name.setTextColor(context.getResources().getColor(ReadSettings.getInstance().getPageStyle().getFontColor()));
            holder.tv_book_info.setTextColor(context.getResources().getColor(ReadSettings.getInstance().getPageStyle().getFontColor()));

            if (!TextUtils.isEmpty(bookMarks.get(position).getChaptername())) {
                // Names pass through a locale conversion before display; an empty or null name
                // shows a blank line instead.
                holder.tv_name.setText(GorAppUtils.convertCurrentLocaleText(bookMarks.get(position).getChaptername()));
            } else {
                holder.tv_name.setText("");
            }
            if (!TextUtils.isEmpty(bookMarks.get(position).getMarkname())) {
                holder.tv_book_info.setText(GorAppUtils.convertCurrentLocaleText(bookMarks.get(position).getMarkname()));
            } else {
                holder.tv_book_info.setText("");
            }
            holder.itemView.setOnClickListener(view -> {
                onItemClick(position, view);
            });
            holder.rt_delete.setOnClickListener(new GorOnDoubleClickListener() {
                @Override
                public void gor_onNoDoubleClick(View v) {
                    // Without a listener a delete click does nothing, and the entry stays in the
                    // list.
                    if (onMarkActionListener != null) {
                        BookMarkBean bookMarkBean = bookMarks.get(position);
                        // Removing by object instead of by index drops the first entry in the list
                        // that equals this one.
                        bookMarks.remove(bookMarkBean);
                        // The list shrinks at once, but rows are redrawn only after 500 ms. The
                        // listener learns of the deletion in that same delayed step, just after
                        // the redraw is requested.
                        holder.rt_delete.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ShuQianAdapter.this.notifyDataSetChanged();
                                onMarkActionListener.deleteMark(bookMarkBean.getChapterid(), bookMarkBean.getPos());
                            }
                        }, 500);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHoler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bookmark, null);
        return new ViewHoler(view);
    }

    public void setOnMarkActionListener(OnMarkActionListener onMarkActionListener) {
        this.onMarkActionListener = onMarkActionListener;
    }

    @Override
    public int getItemCount() {
        return bookMarks.size();
    }

    public class ViewHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_book_info)
        TextView tv_book_info;

        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        @BindView(R.id.rt_delete)
        RelativeLayout rt_delete;

        public ViewHoler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * click receives a chapter id, a position and a progress value. deleteMark receives the
     * chapter and position that identify the removed mark.
     */
    public interface OnMarkActionListener {
        public void click(int chapter, int page, float progress);

        public void deleteMark(int chapter, int page);
    }
}
