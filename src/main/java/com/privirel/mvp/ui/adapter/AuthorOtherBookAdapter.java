/*
 * Lists an author's other books as titles wrapped in 《》. A tap on a title opens that book's detail
 * screen through its bid.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.mvp.model.entity.GorAuthorBookEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;

import java.util.List;

public class AuthorOtherBookAdapter extends RecyclerView.Adapter<AuthorOtherBookAdapter.ViewHolder> {
    private List<GorAuthorBookEntity.DataBean> books;
    private Context context;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A catename of "X" shows as 《X》.
        holder.tvTitle.setText("《" + books.get(position).getCatename() + "》");
        holder.tvTitle.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // Looks the book up by the position given at bind time, so the list must not be
                // reordered without rebinding.
                GorAppUtils.startBookDetail(context, books.get(position).getBid());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent without attaching to it, so the row gets the RecyclerView's
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.gor_item_recycler_author_other_book, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
