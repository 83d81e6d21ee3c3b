package com.privirel.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list manager of the reader's chapter list, which the catalogue turns round with
 * setReverseLayout and setStackFromEnd (GridLayoutManager refuses the latter).
 */
public class GorCustomGridLayoutManager extends LinearLayoutManager {

    /**
     * This starts vertical and not reversed. The caller sets reverse and stack-from-end
     * afterwards.
     */
    public GorCustomGridLayoutManager(Context context) {
        super(context);
    }
}
