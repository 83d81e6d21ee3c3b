package com.privirel.mvp.ui.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a second tap coming within {@link #MIN_CLICK_DELAY_TIME} ms of the
 * one it handled, so one action is not started twice.
 */
public abstract class GorOnDoubleClickListener implements View.OnClickListener {
    /**
     * The delay is in milliseconds on elapsedRealtime, so changing the wall clock cannot block or
     * release taps.
     */
    public static final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = -1;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // Each listener keeps its own timestamp. A dropped tap does not move the mark, so steady
        // tapping still gets through once more than 500 ms have passed.
        if (lastClickTime < 0 || currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            gor_onNoDoubleClick(v);
        }
    }

    public abstract void gor_onNoDoubleClick(View view);
}
