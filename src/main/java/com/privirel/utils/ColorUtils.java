package com.privirel.utils;

import android.graphics.Color;

import androidx.annotation.ColorInt;

/**
 * Note: 颜色工具
 */
public class ColorUtils {

    public static boolean isLightColor(@ColorInt int color) {
        // Luminance is weighted 0.299 R + 0.587 G + 0.114 B. For example, pure white gives
        // darkness 0 and a mid grey of 128 gives about 0.498, which counts as dark.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        // Darkness below 0.4, which means luminance above about 153 of 255, counts as light.
        if (darkness < 0.4) {
            return true; // It's a light color
        } else {
            return false; // It's a dark color
        }
    }

}
