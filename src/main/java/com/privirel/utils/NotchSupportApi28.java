/*
 * Detects a display cutout from the window's root insets and reports the cutout's top safe inset
 * as the notch height. Both methods treat missing insets or a missing cutout as no notch.
 */
package com.privirel.utils;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

/**
 * Note: 刘海屏相关支持（仅Api 28）
 */
public class NotchSupportApi28 extends NotchSupport {

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public boolean hasNotch(Window window) {
        final WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        // Root insets are null until the decor view is attached, so a call made before attachment
        // reports no notch.
        if (windowInsets == null) return false;

        final DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout == null) return false;

        return displayCutout.getBoundingRects() != null;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    public int getNotchHeight(Window window) {
        final WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        if (windowInsets == null) return 0;

        final DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout == null || displayCutout.getBoundingRects() == null) return 0;

        return displayCutout.getSafeInsetTop();
    }


}
