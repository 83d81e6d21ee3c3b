// Stand-in for the toast library ToastUtils (com.hjq.toast), which no registry serves: the look
// of the toasts.
package com.hjq.toast;

public interface IToastStyle {
    int getBackgroundColor();

    int getTextColor();

    /** In sp. */
    float getTextSize();

    /** In px. */
    int getCornerRadius();
}
