/*
 * Connects the five views of the auto-read settings layout to the dialog's fields and later clears
 * them. ButterKnife.bind(this) in onCreate reaches this class, and source is the dialog's window
 * view.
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

public class Gor_AutoReadSettingDialog_ViewBinding implements Unbinder {
  private Gor_AutoReadSettingDialog target;

  @UiThread
  public Gor_AutoReadSettingDialog_ViewBinding(Gor_AutoReadSettingDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, so the layout must
    // contain all five ids.
    target.addSpeed = Utils.findRequiredViewAsType(source, R.id.add_speed, "field 'addSpeed'", TextView.class);
    target.reduceSpeed = Utils.findRequiredViewAsType(source, R.id.reduce_speed, "field 'reduceSpeed'", TextView.class);
    target.nowSpeed = Utils.findRequiredViewAsType(source, R.id.now_speed_tv, "field 'nowSpeed'", TextView.class);
    target.close_tv = Utils.findRequiredViewAsType(source, R.id.close_tv, "field 'close_tv'", TextView.class);
    target.closeAuto = Utils.findRequiredViewAsType(source, R.id.close_auto, "field 'closeAuto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Gor_AutoReadSettingDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addSpeed = null;
    target.reduceSpeed = null;
    target.nowSpeed = null;
    target.close_tv = null;
    target.closeAuto = null;
  }
}
