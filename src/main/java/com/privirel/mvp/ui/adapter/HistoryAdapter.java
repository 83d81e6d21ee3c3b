package com.privirel.mvp.ui.adapter;

import android.content.Context;

import com.privirel.mvp.model.entity.GorHotTagEntity;

import java.util.List;

/**
 * The search history as plain tags ({@link FindHotTagAdapter}'s style 0); a tap searches again.
 */
public class HistoryAdapter extends FindHotTagAdapter {

    public HistoryAdapter(boolean history, Context context, List<GorHotTagEntity.DataBean> dataList, ItemClickListener listener) {
        // The method reference adapts ItemClickListener to the parent's tag listener. Style 0
        // gives plain tags.
        super(context, dataList, listener::onItemClick, 0);
    }

    /**
     * Called after the history list was reloaded.
     */
    public void resetState() {
        reset();
    }

    public interface ItemClickListener {
        void onItemClick(GorHotTagEntity.DataBean dataBean);
    }
}
