/*
 * ButterKnife view binding for GorExitApplicationDialog, which assigns its image and two buttons
 * from the root view and clears them in unbind.
 */
package com.privirel.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class GorExitApplicationDialog_ViewBinding implements Unbinder {
    private GorExitApplicationDialog target;

    @UiThread
    public GorExitApplicationDialog_ViewBinding(GorExitApplicationDialog source, View target) {
        this.target = source;

        source.exit_app_dialog_img = Utils.findRequiredViewAsType(target, R.id.exit_app_dialog_img, "field 'exit_app_dialog_img'", ImageView.class);
        source.exitbtn = Utils.findRequiredViewAsType(target, R.id.exitbtn, "field 'exitbtn'", Button.class);
        source.goBtn = Utils.findRequiredViewAsType(target, R.id.goBtn, "field 'goBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GorExitApplicationDialog target = this.target;
        // A repeated unbind throws because this.target was already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.exit_app_dialog_img = null;
        target.exitbtn = null;
        target.goBtn = null;
    }
}
