/*
 * Changes an activity's system UI visibility flags on its decor view by reading, modifying and
 * writing them back, so flags set elsewhere are kept. hideNavigationBar and hideStatusBar clear
 * the hide-navigation and fullscreen flags respectively. setImmersiveMode and hideSystemBars add a
 * set of flags.
 */
package com.privirel.utils;

import android.app.Activity;
import android.view.View;

public class SystemUiHelper {
    /**
     * 清除隐藏虚拟按键的标志
     */
    public static void hideNavigationBar(Activity context) {
        clearSystemUiFlags(context, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * 清除全屏标志
     */
    public static void hideStatusBar(Activity context) {
        clearSystemUiFlags(context, View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * 沉浸式隐藏虚拟按键
     */
    public static void setImmersiveMode(Activity context) {
        // The LAYOUT flags lay content out as if the navigation bar were hidden, so it does not
        // shift. IMMERSIVE_STICKY lets a swipe reveal the bars briefly before they hide again.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        ;

        addSystemUiFlags(context, flags);

    }

    public static void hideSystemBars(Activity context) {
        // The same approach applied to the status bar: lay out fullscreen, hide it, and keep it
        // sticky.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        ;

        addSystemUiFlags(context, flags);
    }

    public static void clearSystemUiFlags(Activity context, int flag) {
        View decorView = context.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // Example: flags 0b0110 with flag 0b0010 give 0b0100, so only the given bits are cleared.
        flags = (flags & (~flag));
        decorView.setSystemUiVisibility(flags);
    }

    public static void addSystemUiFlags(Activity context, int flag) {
        View decorView = context.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        flags = flags | flag;
        decorView.setSystemUiVisibility(flags);
    }

}
