/*
 * ButterKnife view binding for GorDownloadDialogNotVip. The constructor looks up each of the seven
 * annotated views by id under the root view and assigns them to the dialog's package-private
 * fields, and unbind clears them again. ButterKnife.bind in setupViews reaches this class, so the
 * fields are set before any label or listener code runs.
 */
package com.privirel.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class GorDownloadDialogNotVip_ViewBinding implements Unbinder {
    private GorDownloadDialogNotVip target;

    @UiThread
    public GorDownloadDialogNotVip_ViewBinding(GorDownloadDialogNotVip target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the layout or the view has
        // another type, so dropping any of these ids fails at bind time rather than later through
        // a null field.
        target.firstItemText = Utils.findRequiredViewAsType(source, R.id.firstItemText, "field 'firstItemText'", TextView.class);
        target.secondItemText = Utils.findRequiredViewAsType(source, R.id.secondItemText, "field 'secondItemText'", TextView.class);
        target.secondSubItemText = Utils.findRequiredViewAsType(source, R.id.second_sub_item_text, "field 'secondSubItemText'", TextView.class);
        target.firstLT = Utils.findRequiredViewAsType(source, R.id.firstLT, "field 'firstLT'", LinearLayout.class);
        target.allLt = Utils.findRequiredViewAsType(source, R.id.allLt, "field 'allLt'", LinearLayout.class);
        target.vip = Utils.findRequiredViewAsType(source, R.id.vip, "field 'vip'", LinearLayout.class);
        target.cancelLT = Utils.findRequiredViewAsType(source, R.id.cancelLT, "field 'cancelLT'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GorDownloadDialogNotVip target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstItemText = null;
        target.secondItemText = null;
        target.secondSubItemText = null;
        target.firstLT = null;
        target.allLt = null;
        target.vip = null;
        target.cancelLT = null;
    }
}
