package com.privirel.mvp.ui.adapter;

import android.content.Context;

/**
 * The books of one shelf group, shown in the group's popup with the shelf's own rows.
 */
public class GroupBookAdapter extends ShelfRecyclerViewAdapter {

    public GroupBookAdapter(Context context) {
        // Rows and behaviour all come from ShelfRecyclerViewAdapter.
        super(context);
    }
}
