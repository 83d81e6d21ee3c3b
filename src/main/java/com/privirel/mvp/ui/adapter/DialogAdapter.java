/*
 * Fills a dialog list from a fixed string array and reports the tapped row's index to the
 * listener. Each entry is shown after GorAppUtils.convertLocaleText. The array is given once in
 * the constructor, and getItemCount counts a null array as empty.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.tools.GorAppUtils;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ViewHolder> {

    private String[] items;

    private Context context;

    public DialogAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (holder == null) return;
        holder.mTextView.setText(GorAppUtils.convertLocaleText(items[position]));
        // Every branch sets the same background; only the last row differs, by hiding its divider.
        // With three items, positions 0 and 1 keep the divider and position 2 hides it. The other
        // branches do not make the divider visible again.
        if (position == 0) {
            holder.mLinearLayout.setBackgroundResource(R.drawable.bg_dialog_item);
        } else if (position == items.length - 1) {
            holder.mLinearLayout.setBackgroundResource(R.drawable.bg_dialog_item);
            holder.mViewline.setVisibility(View.GONE);
        } else {
            holder.mLinearLayout.setBackgroundResource(R.drawable.bg_dialog_item);
        }
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setListener must be called before any row is
                // tapped. The index passed is the position captured when the row was bound.
                listener.ItemClickListener(position);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so the layout's own parameters are
        // applied.
        View infalte = LayoutInflater.from(context).inflate(R.layout.item_dialog, viewGroup, false);
        return new ViewHolder(infalte);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }

    public interface OnItemClickListener {
        void ItemClickListener(int position);
    }

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item)
        TextView mTextView;
        @BindView(R.id.linearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.view_line)
        View mViewline;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
