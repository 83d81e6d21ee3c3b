// Stand-in for the toast library ToastUtils (com.hjq.toast), which no registry serves: shows one
// toast at a time, on the main thread, at the gravity and in the style set at start.
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static IToastStyle sStyle;
    private static int sGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void initStyle(IToastStyle style) {
        sStyle = style;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    /** Replaces the toast on screen with this text; long texts stay longer. */
    public static void show(final CharSequence text) {
        if (sApplication == null) throw new IllegalStateException("ToastUtils.init was not called");
        if (text == null || text.length() == 0) return;
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (sToast != null) sToast.cancel();
                sToast = Toast.makeText(sApplication, text, text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                sToast.setGravity(sGravity, sXOffset, sYOffset);
                // For an app that targets Android 11 or later, a toast from makeText returns a
                // null view and ignores setGravity, so the style is skipped; the library draws its
                // own view instead.
                style(sToast.getView());
                sToast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else HANDLER.post(show);
    }

    private static void style(View view) {
        if (sStyle == null || view == null) return;
        GradientDrawable background = new GradientDrawable();
        background.setColor(sStyle.getBackgroundColor());
        background.setCornerRadius(sStyle.getCornerRadius());
        view.setBackground(background);
        TextView message = view.findViewById(android.R.id.message);
        if (message != null) {
            message.setTextColor(sStyle.getTextColor());
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, sStyle.getTextSize());
        }
    }
}
