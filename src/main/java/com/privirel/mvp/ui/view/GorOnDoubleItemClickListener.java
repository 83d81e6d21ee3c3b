package com.privirel.mvp.ui.view;

import android.os.SystemClock;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item click listener of a BaseQuickAdapter that drops a second tap coming within
 * {@link GorOnDoubleClickListener#MIN_CLICK_DELAY_TIME} ms of the one it handled.
 */
public abstract class GorOnDoubleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * There is one timestamp for the whole listener, not one per row. A tap on a different row
     * within 500 ms of a handled one is also dropped.
     */
    private long lastClickTime = -1;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = SystemClock.elapsedRealtime();
        // A dropped tap leaves lastClickTime unchanged, so the 500 ms count from the last tap
        // handled.
        if (lastClickTime < 0 || currentTime - lastClickTime > GorOnDoubleClickListener.MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            gor_onNoDoubleItemClick(adapter, view, position);
        }
    }

    public abstract void gor_onNoDoubleItemClick(BaseQuickAdapter adapter, View view, int position);
}
