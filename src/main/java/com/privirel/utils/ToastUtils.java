package com.privirel.utils;

/**
 * 吐司工具: shown through the toast library, at the gravity and in the style MyApplication sets.
 * Callable from any thread; the toast is made on the main thread.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        // Every name here leads to the library's show. Gravity and style are whatever
        // MyApplication set at startup.
        com.hjq.toast.ToastUtils.show(text);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void postMessage(String text) {
        show(text);
    }
}
