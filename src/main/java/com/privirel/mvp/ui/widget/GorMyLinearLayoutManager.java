package com.privirel.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The vertical LinearLayoutManager the lists of the search, rank and store screens use.
 */
public class GorMyLinearLayoutManager extends LinearLayoutManager {

    /**
     * This uses the LinearLayoutManager defaults: vertical and not reversed.
     */
    public GorMyLinearLayoutManager(Context context) {
        super(context);
    }
}
