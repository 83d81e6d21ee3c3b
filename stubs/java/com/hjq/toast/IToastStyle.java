// Stand-in for the toast library ToastUtils (com.hjq.toast), which no registry serves: the look
// of the toasts; a style overrides what it changes.
package com.hjq.toast;

public interface IToastStyle {
    default int getBackgroundColor() {
        return 0xB3000000;
    }

    default int getTextColor() {
        return 0xFFFFFFFF;
    }

    /** In sp. */
    default float getTextSize() {
        return 14;
    }

    /** In px. */
    default int getCornerRadius() {
        return 16;
    }
}
