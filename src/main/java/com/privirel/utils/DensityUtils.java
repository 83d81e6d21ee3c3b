package com.privirel.utils;

import android.content.Context;

/**
 * 尺寸换算: dp to px at the display's density (rounded), and the screen width in px. The same
 * helper stands as DensityUtils2 and home.DensityUtils.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values. For example, 10 dp at density 2.75
        // gives 27.5, which becomes 28.
        return (int) (dp * density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        // Width in the current orientation, so the value changes when the device rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
