package com.privirel.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Prompt with a title, a message and a confirm and a cancel button, built like an AlertDialog.
 */
public class GorCustomDialog {

    /**
     * Adds nothing to AlertDialog.Builder; all setters behave as there.
     */
    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
