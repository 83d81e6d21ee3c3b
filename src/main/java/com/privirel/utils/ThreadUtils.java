package com.privirel.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程调度工具: every post goes through one Handler on the main Looper, so a Runnable posted from
 * a worker thread runs on the UI thread. init() is called once from BaseApplication.
 */
public class ThreadUtils {

    private static Handler mainHandler;

    /**
     * Only creates the handler early; every call creates it on demand anyway.
     */
    public static void init() {
        getHandler();
    }

    /**
     * Synchronized so racing threads never create two handlers. The handler is bound to the main
     * Looper whatever thread calls this.
     */
    private static synchronized Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Runs at once when already on the main thread, otherwise posts it.
     */
    public static void runOnUiThread(Runnable runnable) {
        // Runs synchronously on the main thread, so its effects are visible before this call
        // returns, unlike post().
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getHandler().post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        runOnUiThread(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        runOnUiThread(runnable);
    }

    /**
     * Always queued, even from the main thread, so it runs after the current message.
     */
    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        // The delay counts on the uptime clock, so time the device spends asleep does not count.
        getHandler().postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runOnMainDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static String getCurrentThreadName() {
        return Thread.currentThread().getName();
    }
}
