/*
 * Switches between the list and a separate empty view. An adapter observer rechecks the row count
 * on changes, inserts and removes. setAdapter moves that observer from the old adapter to the new
 * one and then checks once. The check does nothing until both an empty view and an adapter are
 * set, so gor_setEmptyView and setAdapter may be called in either order.
 */
package com.privirel.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows its empty view instead of itself while its adapter has no rows.
 */
public class GorEmptyRecyclerView extends RecyclerView {
    private View emptyView;

    /**
     * Only the callbacks overridden here trigger a recheck.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            gor_checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            gor_checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            gor_checkIfEmpty();
        }
    };

    public GorEmptyRecyclerView(Context context) {
        super(context);
    }

    public GorEmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GorEmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        // Unregistering first stops a replaced adapter from still toggling this view.
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        gor_checkIfEmpty();
    }

    public void gor_setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        gor_checkIfEmpty();
    }

    private void gor_checkIfEmpty() {
        if (emptyView != null && getAdapter() != null) {
            boolean empty = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            // The list hides itself when empty, so any visibility set on it from outside is
            // overwritten on the next check.
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
