/*
 * Success dialog whose intro shows the invite result's message, converted by
 * GorAppUtils.convertLocaleText; its button closes it.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.privirel.R;
import com.privirel.mvp.model.entity.GorInviteResultEntity;
import com.privirel.tools.GorAppUtils;

/**
 * Tells that the invite code was accepted, with the server's message.
 */
public class GorInvitedSuccessDialog extends Dialog {
    private final TextView intro;

    public GorInvitedSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_invited_success);
        intro = findViewById(R.id.tv_intro);
        // Only dismisses; nothing is reported back to the caller.
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }

    public void setData(GorInviteResultEntity entity) {
        // entity must be non-null; its message is converted before display.
        intro.setText(GorAppUtils.convertLocaleText(entity.getMessage()));
    }
}
