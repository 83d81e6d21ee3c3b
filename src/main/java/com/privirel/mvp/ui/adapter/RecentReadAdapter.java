/*
 * Lists recently read books: setBooks supplies the list and redraws, and onBindViewHolder fills in
 * the name, cover, last chapter and author. The add-to-shelf button shows only when
 * DbSessionHelper finds no shelf entry for the book id. Click handlers are attached only if a
 * listener was set before the row is bound: a tap opens GorBookCoverDescActivity, while a long
 * press and the add button go to RecentReadActionListener.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import com.privirel.db.DbSessionHelper;
import com.privirel.image.ImageLoader;
import com.privirel.mvp.model.entity.db.RecentReadBean;
import com.privirel.mvp.ui.activity.GorBookCoverDescActivity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener2;
import com.privirel.tools.GorAppUtils;

import java.util.List;

public class RecentReadAdapter extends RecyclerView.Adapter<RecentReadAdapter.ViewHolder> {
    private Context context;
    private List<RecentReadBean> books;

    public RecentReadActionListener listener;

    public RecentReadAdapter(Context mcontext) {
        this.context = mcontext;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Prefixing "" turns a null name into the text "null" instead of throwing.
        holder.tv_book_name.setText( GorAppUtils.convertLocaleText(""+books.get(position).getBookname()));
        ImageLoader.getInstance().loadImage(9,""+books.get(position).getBookimg(), holder.iv_book);
        holder.tv_process.setText(GorAppUtils.convertLocaleText("读至："+books.get(position).getLastchaptername()));
        holder.tv_author.setText(GorAppUtils.convertLocaleText("作者："+books.get(position).getAuthor()));
        // A database lookup runs on every bind; a non-empty result means the book is already on
        // the shelf.
        List<?> list = DbSessionHelper.getInstance().getBookShelf(books.get(position).getBookid());
        if (list.size()>0){
            holder.rlAddShelf.setVisibility(View.GONE);
        }else{
            holder.rlAddShelf.setVisibility(View.VISIBLE);
        }
        // With no listener no handler is set, so the row and its button do nothing when tapped.
        if (listener != null) {
            holder.ll_recent_read.setOnClickListener(new GorOnDoubleClickListener() {
                @Override
                public void gor_onNoDoubleClick(View v) {
                    Intent it = new Intent(context,GorBookCoverDescActivity.class);
                    Bundle mBundle = new Bundle();
                    // The book id travels as a string extra under the key "bid".
                    mBundle.putString("bid",""+books.get(position).getBookid());
                    it.putExtras(mBundle);
                    context.startActivity(it);
                }
            });
            holder.ll_recent_read.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.longClick(position);
                    // Returning true consumes the long press so it is not also handled as a tap.
                    return true;
                }
            });
            holder.rlAddShelf.setOnClickListener(new GorOnDoubleClickListener2() {
                @Override
                public void gor_onNoDoubleClick(View v) {
                    listener.insertBookShelf(books.get(position));
                    // The button is hidden at once after the listener call, without waiting for a
                    // rebind or a new shelf lookup.
                    if (holder.rlAddShelf.getVisibility() == View.VISIBLE) {
                        holder.rlAddShelf.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recent_read, parent, false);
        return new ViewHolder(view);
    }

    public void setBooks(List<RecentReadBean> list) {
        this.books = list;
        notifyDataSetChanged();
    }

    public void setListener(RecentReadActionListener Listener) {
        this.listener = Listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_book_name;
        @BindView(R.id.iv_cover)
        ImageView iv_book;
        @BindView(R.id.tv_last_process)
        TextView tv_process;
        @BindView(R.id.tv_author)
        TextView tv_author;
        @BindView(R.id.ll_recent_read)
        RelativeLayout ll_recent_read;
        @BindView(R.id.rl_go_to_read)
        RelativeLayout rlAddShelf;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    public int getItemCount() {
        // Null and empty both give 0, so nothing is bound until setBooks supplies a non-empty
        // list.
        return books == null || books.size() == 0 ? 0 : books.size();
    }


    public interface RecentReadActionListener {
        void longClick(int position);
        void insertBookShelf(RecentReadBean bean);
    }

}
