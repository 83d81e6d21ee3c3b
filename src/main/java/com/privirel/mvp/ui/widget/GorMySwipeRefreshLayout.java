package com.privirel.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh container of the boutique, finished-book and book-list screens.
 */
public class GorMySwipeRefreshLayout extends SwipeRefreshLayout {

    public GorMySwipeRefreshLayout(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one XML inflation calls.
     */
    public GorMySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
