package com.privirel.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.privirel.application.MyApplication;

/**
 * 吐司工具: a short toast in the centre of the screen, where MyApplication sets the toast
 * library's gravity. Callable from any thread; the toast is made on the main thread.
 */
public class ToastUtils {

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(MyApplication.getInstance(), text, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 40);
                toast.show();
            }
        });
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void postMessage(String text) {
        show(text);
    }
}
