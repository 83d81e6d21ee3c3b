package com.privirel.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for a list nested in a scrolling page: it lays out every row and leaves the scrolling to
 * the page.
 */
public class NoScrollGridLayoutManager extends GridLayoutManager {

    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false hands vertical drags to the enclosing scrolling view, so the grid itself
        // never scrolls vertically.
        return false;
    }
}
