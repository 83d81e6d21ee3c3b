/*
 * Reports that no window has a notch and that its height is 0, without inspecting the window.
 */
package com.privirel.utils;

import android.view.Window;

/**
 * Note: 刘海屏相关支持（除Api 28）
 */
public class NotchSupportDefault extends NotchSupport {
    @Override
    public boolean hasNotch(Window window) {
        return false;
    }

    @Override
    public int getNotchHeight(Window window) {
        return 0;
    }
}
