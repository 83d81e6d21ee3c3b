/*
 * Dialog shown when the new package is ready; it sets its layout and passes a tap on the confirm
 * button to a callback that the caller sets.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.privirel.R;
import com.privirel.mvp.model.entity.GorVersionEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;

/**
 * Tells that the new version's package has been downloaded; its button asks to install it.
 */
public class GorInstallShowDialog extends Dialog {
    /**
     * Null until setSureClickCallback is called; a tap before then does nothing.
     */
    private SureClickCallback sureClickCallback;

    public GorInstallShowDialog(Context context, int themeResId, GorVersionEntity versionEntity) {
        super(context, themeResId);
        setContentView(R.layout.dialog_install_show);
        // The tap reaches gor_onNoDoubleClick through GorOnDoubleClickListener, and the dialog
        // does not dismiss itself here, so the callback decides what follows.
        findViewById(R.id.tv_sure).setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                if (sureClickCallback != null) {
                    sureClickCallback.onSureClickListener();
                }
            }
        });
    }

    /**
     * Can be set or replaced at any time, because the click reads the field when it fires.
     */
    public void setSureClickCallback(SureClickCallback sureClickCallback) {
        this.sureClickCallback = sureClickCallback;
    }

    /**
     * Single-method hook that the caller implements.
     */
    public interface SureClickCallback {
        void onSureClickListener();
    }
}
