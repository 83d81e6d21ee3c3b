/*
 * A plain RecyclerView adapter over a list of names that it holds by reference. It inflates one
 * row layout per holder, and each bind writes the row's name and attaches a click listener that
 * passes that name back. The list is not copied, so the caller's later changes to it appear only
 * after a notify call.
 */
package com.privirel.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privirel.R;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;

import java.util.List;

/**
 * Book or author names that match what is being typed, one a row; a tap searches for it.
 */
public class HistoryAdapter1 extends RecyclerView.Adapter<HistoryAdapter1.ViewHolder> {
    private final Context context;
    private final List<String> names;
    private final ItemClickListener listener;

    public HistoryAdapter1(boolean history, Context context, List<String> names, ItemClickListener listener) {
        this.context = context;
        this.names = names;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params, but attachToRoot is false
        // because RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gor_item_search_resemble, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = names.get(position);
        holder.name.setText(name);
        // A new listener is attached on each bind and captures the name bound now, so a recycled
        // row reports its current name, never the one it showed before.
        holder.itemView.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                listener.onItemClick(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so nothing is shown.
        return names.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            // The holder looks up the text view once, so binding does not search the row again.
            name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface ItemClickListener {
        void onItemClick(String data);
    }
}
