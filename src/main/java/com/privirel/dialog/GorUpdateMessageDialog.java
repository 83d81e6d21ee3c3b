/*
 * Update notice dialog. Cancel only dismisses it, while a tap on update goes through
 * GorOnDoubleClickListener to the callback the caller sets; on that path the dialog does not close
 * itself.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.privirel.R;
import com.privirel.mvp.model.entity.GorVersionEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;

/**
 * Tells that a new version is out; "update" hands over to the caller, "later" closes.
 */
public class GorUpdateMessageDialog extends Dialog {
    /**
     * Null until it is set; an update tap before then has no effect.
     */
    private SureClickCallback sureClickCallback;

    public GorUpdateMessageDialog(Context context, int themeResId, GorVersionEntity versionEntity) {
        super(context, themeResId);
        setContentView(R.layout.dialog_update_message);
        // Cancel only dismisses; no callback is told.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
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
     * Read when the tap fires, so setting it after the dialog is shown still works.
     */
    public void setSureClickCallback(SureClickCallback sureClickCallback) {
        this.sureClickCallback = sureClickCallback;
    }

    public interface SureClickCallback {
        void onSureClickListener();
    }
}
