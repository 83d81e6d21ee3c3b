package com.privirel.utils;

import android.view.Window;

/**
 * Note: 刘海屏支持 — whether a window has a notch, and its height in px.
 */
public abstract class NotchSupport {

    /**
     * Each implementation answers from the window it is given; nothing is stored here.
     */
    public abstract boolean hasNotch(Window window);

    public abstract int getNotchHeight(Window window);
}
