// Stand-in for ImagePicker's LogUtil (com.zhangteng.imagepicker), which no registry serves: writes
// to the Android log.
package com.zhangteng.imagepicker.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
