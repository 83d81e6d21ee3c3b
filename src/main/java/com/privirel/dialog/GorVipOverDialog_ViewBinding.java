/*
 * Connects the views of a GorVipOverDialog layout to its fields and later clears them.
 * ButterKnife.bind finds this class by name and passes it the dialog and its root view. After
 * unbind, each field is null, so the dialog must not touch those views again.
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

public class GorVipOverDialog_ViewBinding implements Unbinder {
  private GorVipOverDialog target;

  @UiThread
  public GorVipOverDialog_ViewBinding(GorVipOverDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // so the layout must hold all four ids.
    target.vipDialogTitle = Utils.findRequiredViewAsType(source, R.id.text_titleName_tv, "field 'vipDialogTitle'", TextView.class);
    target.vipDialogBtn = Utils.findRequiredViewAsType(source, R.id.buy_btn_tv, "field 'vipDialogBtn'", TextView.class);
    target.vipover = Utils.findRequiredViewAsType(source, R.id.vip_over_tv, "field 'vipover'", TextView.class);
    target.close_vip = Utils.findRequiredViewAsType(source, R.id.close_vip, "field 'close_vip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorVipOverDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipDialogTitle = null;
    target.vipDialogBtn = null;
    target.vipover = null;
    target.close_vip = null;
  }
}
