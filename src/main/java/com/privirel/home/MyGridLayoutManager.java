package com.privirel.home;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The home flow's grid; its user lays out extra space beyond the screen through
 * getExtraLayoutSpace.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * Adds no behaviour; a plain grid of spanCount columns.
     */
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
