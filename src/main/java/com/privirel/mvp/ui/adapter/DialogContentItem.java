/*
 * Lists names and marks the one equal to the current selection with a visible line and the theme
 * color. names and values are parallel lists. A tap hands the value at the tapped position to the
 * listener, then makes that position's name the selection and redraws every row so the mark moves.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class DialogContentItem extends RecyclerView.Adapter<DialogContentItem.ViewHolder> {


    private Context context;

    private List<String> names;
    private List<String> values;


    /**
     * values needs at least as many entries as names, since a tap reads values at a name's
     * position.
     */
    public DialogContentItem(Context context, List<String> names, String selected, List<String> values) {
        this.context = context;
        this.names = names;
        this.selected = selected;
        this.values = values;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Matching is by name text, so duplicate names all show as selected. A null selection
        // matches no row.
        if (names.get(position).equals(selected)) {
            holder.line.setVisibility(View.VISIBLE);
            holder.name.setTextColor(context.getResources().getColor(R.color.new_theme_color));
        } else {
            holder.line.setVisibility(View.GONE);
            holder.name.setTextColor(Color.parseColor("#000000"));
        }
        holder.name.setText(names.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.Itemclick(values.get(position));
                }
                selected=names.get(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(context, R.layout.item_dialog_content, null));
    }

    @Override
    public int getItemCount() {
        // The row count comes from names alone, so names must not be null.
        return names.size();
    }

    private String selected;

    public interface OnContentItemClickListener {
        void Itemclick(String string);
    }

    private OnContentItemClickListener listener;

    public void setListener(OnContentItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.line)
        View line;
        @BindView(R.id.name)
        TextView name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
