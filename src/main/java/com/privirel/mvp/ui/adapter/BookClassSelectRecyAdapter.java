/*
 * Shows a list of GorBookSelectEntity titles, drawing selected entries in "#5FC295" and the others
 * in "#000000". setEntities swaps in the list and redraws the rows. A click on a row passes its
 * position to the ItemClickListener, if one is set.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.mvp.model.entity.GorBookSelectEntity;
import com.privirel.tools.GorAppUtils;

import java.util.List;

public class BookClassSelectRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setEntities runs; while it is null, getItemCount returns 0 and onBindViewHolder
     * returns early.
     */
    private List<GorBookSelectEntity> entities;
    private Context context;
    private ItemClickListener itemClickListener;

    public BookClassSelectRecyAdapter(Context context) {
        this.context = context;
    }


    /**
     * Stores the given list itself rather than a copy, then calls notifyDataSetChanged so that all
     * rows rebind.
     */
    public void setEntities(List<GorBookSelectEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (entities == null) return;
        GorBookSelectEntity entity = entities.get(position);
        // The cast holds because onCreateViewHolder only creates BookClassSelectRecyViewHolder
        // instances.
        BookClassSelectRecyViewHolder viewHolder = (BookClassSelectRecyViewHolder) holder;
        viewHolder.textView.setText(GorAppUtils.convertLocaleText(entity.getTitle()));
        if (entity.isSelect()) {
            viewHolder.textView.setTextColor(Color.parseColor("#5FC295"));
        } else {
            viewHolder.textView.setTextColor(Color.parseColor("#000000"));
        }
        // The listener is replaced on each bind and reports the position captured when the row was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing null as the parent means the root's layout parameters in the row layout are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.gor_item_book_class, null);
        RecyclerView.ViewHolder holder = new BookClassSelectRecyViewHolder(view);
        return holder;
    }

    class BookClassSelectRecyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.book_class_select_recy_item_tv)
        TextView textView;

        public BookClassSelectRecyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
