/*
 * Connects the three views of the welcome dialog layout to its fields and later clears them.
 * ButterKnife.bind in onCreate finds this class by name; each lookup throws if an id is missing or
 * the view has the wrong class.
 */
package com.privirel.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class GorWelcomeDialog_ViewBinding implements Unbinder {
  private GorWelcomeDialog target;

  @UiThread
  public GorWelcomeDialog_ViewBinding(GorWelcomeDialog target, View source) {
    this.target = target;

    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_disagree = Utils.findRequiredViewAsType(source, R.id.tv_disagree, "field 'tv_disagree'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorWelcomeDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_agree = null;
    target.tv_disagree = null;
    target.tv_intro = null;
  }
}
