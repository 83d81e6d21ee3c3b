/*
 * Binds the title, line and backRt fields of GorBoutiqueActivity to views looked up by id in the
 * given root, or in the activity's decor view when no root is given, and clears those fields again
 * on unbind.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class GorBoutiqueActivity_ViewBinding implements Unbinder {
  private GorBoutiqueActivity target;

  @UiThread
  public GorBoutiqueActivity_ViewBinding(GorBoutiqueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorBoutiqueActivity_ViewBinding(GorBoutiqueActivity target, View source) {
    this.target = target;
    // Each required lookup throws if the id is not found in source, rather than leaving the field
    // null.
    target.title = Utils.findRequiredViewAsType(source, R.id.gor_titleTv, "field 'title'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.gor_line, "field 'line'");
    target.backRt = Utils.findRequiredViewAsType(source, R.id.gor_back, "field 'backRt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorBoutiqueActivity target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.line = null;
    target.backRt = null;
  }
}
