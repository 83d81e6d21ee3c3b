package com.privirel.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具: the keyboard calls screens make while they open, reply and finish.
 */
public class LifecycleUtils {

    /**
     * getSystemService may return null, so every caller checks the result.
     */
    private static InputMethodManager getManager(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token still identifies the window, so
            // the keyboard can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = getManager(activity);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the field, then opens the keyboard for it.
     */
    public static void showSoftInputFor(Activity activity, EditText editText) {
        if (activity == null || editText == null) {
            return;
        }
        // Focus comes first because the input method only serves the focused view. Without it,
        // showSoftInput does nothing for this field.
        editText.requestFocus();
        InputMethodManager imm = getManager(activity);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Opens the keyboard for whatever view has the focus.
     */
    public static void showSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = getManager(activity);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // With no focused view, showSoftInput has no target, so this toggles instead. The
            // toggle hides the keyboard if it is already showing, and a forced keyboard stays
            // until it is hidden explicitly.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * A finishing screen leaves no keyboard open behind it.
     */
    public static void onActivityFinish(Activity activity) {
        // Call this before finish(), while the window token is still valid.
        hideSoftInput(activity);
    }
}
