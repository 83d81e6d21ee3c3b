package com.privirel.mvp.ui.view;

import android.os.SystemClock;

/**
 * For click handlers that are not a {@link GorOnDoubleClickListener}: tells a tap that comes
 * within {@link GorOnDoubleClickListener#MIN_CLICK_DELAY_TIME} ms of the last one let through.
 */
public class GorNoDoubleClickUtils {
    /**
     * This is one timestamp for the whole process, shared by every caller; -1 means no tap has
     * passed yet.
     */
    private static long lastClickTime = -1;

    public synchronized static boolean gor_isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && time - lastClickTime <= GorOnDoubleClickListener.MIN_CLICK_DELAY_TIME) {
            return true;
        }
        // Only a tap that passes moves the mark, so the window counts from the last tap let
        // through.
        lastClickTime = time;
        return false;
    }
}
