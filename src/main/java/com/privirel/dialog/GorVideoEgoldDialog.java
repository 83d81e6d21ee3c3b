package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The video gold-reward dialog the JS bridge keeps fields for; no command shows it.
 */
public class GorVideoEgoldDialog extends Dialog {

    /**
     * No content view is set; the dialog carries only its theme.
     */
    public GorVideoEgoldDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
