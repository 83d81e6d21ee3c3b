/*
 * ButterKnife view binding for GorDownloadDialog, which assigns eight views from the inflated
 * layout to its fields and clears them again in unbind.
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

public class GorDownloadDialog_ViewBinding implements Unbinder {
    private GorDownloadDialog target;

    @UiThread
    public GorDownloadDialog_ViewBinding(GorDownloadDialog target, View source) {
        this.target = target;

        target.second_sub_item = Utils.findRequiredViewAsType(source, R.id.second_sub_item, "field 'second_sub_item'", TextView.class);
        target.firstItemText = Utils.findRequiredViewAsType(source, R.id.firstItemText, "field 'firstItemText'", TextView.class);
        target.secondItemText = Utils.findRequiredViewAsType(source, R.id.secondItemText, "field 'secondItemText'", TextView.class);
        // vZhe1 and vZhe2 use findRequiredView with no type argument, so they are bound as plain
        // View and any view class in the layout satisfies them; the other fields must be TextView
        // or LinearLayout.
        target.vZhe1 = Utils.findRequiredView(source, R.id.v_zhe_1 , "field 'vZhe1'");
        target.vZhe2 = Utils.findRequiredView(source, R.id.v_zhe_2 , "field 'vZhe2'");
        target.firstLT = Utils.findRequiredViewAsType(source, R.id.firstLT, "field 'firstLT'", LinearLayout.class);
        target.allLt = Utils.findRequiredViewAsType(source, R.id.allLt, "field 'allLt'", LinearLayout.class);
        target.cancelLT = Utils.findRequiredViewAsType(source, R.id.cancelLT, "field 'cancelLT'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GorDownloadDialog target = this.target;
        // unbind nulls this.target before clearing the fields, so a repeated call throws instead
        // of clearing twice; the dialog must not touch these views afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.second_sub_item = null;
        target.firstItemText = null;
        target.secondItemText = null;
        target.vZhe1 = null;
        target.vZhe2 = null;
        target.firstLT = null;
        target.allLt = null;
        target.cancelLT = null;

    }
}
