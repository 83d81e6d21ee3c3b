package com.privirel.offline;

import android.util.Log;

/**
 * Wraps android.util.Log. Every call is dropped unless enabled is true, and enabled starts false
 * with no setter in this class.
 */
public class DebugLog {
    /**
     * Whether the logger is enabled
     */
    private static boolean enabled = false;

    /**
     * Outputs the error message only when the log switch is turned on
     *
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void logError(String tag, String msg) {
        if (!enabled) return;
        Log.e(tag, msg);
    }


    /**
     * Log switch is not turned on, the message information will not be output
     *
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void logInfo(String tag, String msg) {
        if (!enabled) return;
        Log.i(tag, msg);
    }


    /**
     * Log switch is not turned on, the message information will not be output
     *
     * @param tag 日志标签
     * @param msg 日志信息
     */
    public static void logDebug(String tag, String msg) {
        if (!enabled) return;
        Log.d(tag, msg);
    }
}
