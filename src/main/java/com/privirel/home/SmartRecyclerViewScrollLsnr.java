/*
 * Records whether the latest scroll step moved down. When scrolling settles, it calls onLoadMore
 * if that step went down and a LinearLayoutManager (GridLayoutManager included) reports the last
 * item as visible.
 */
package com.privirel.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a list scrolled downwards comes to rest with its last row in view.
 */
public abstract class SmartRecyclerViewScrollLsnr extends RecyclerView.OnScrollListener {
    private boolean scrolledDown;

    public SmartRecyclerViewScrollLsnr(Context context) {
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Each step overwrites the flag, so only the last step before the list settles counts; a
        // final step of 0 or upward blocks the load.
        scrolledDown = dy > 0;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledDown && manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
