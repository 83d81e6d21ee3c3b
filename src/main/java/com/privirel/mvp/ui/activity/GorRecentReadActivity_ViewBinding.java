/*
 * Binds the four view fields of GorRecentReadActivity by id under a root view and nulls them in
 * unbind. The one-argument constructor looks up from the window's decor view, so the layout must
 * be set before binding, and unbind works only once.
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

public class GorRecentReadActivity_ViewBinding implements Unbinder {
  private GorRecentReadActivity target;

  @UiThread
  public GorRecentReadActivity_ViewBinding(GorRecentReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorRecentReadActivity_ViewBinding(GorRecentReadActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws IllegalStateException naming the field if its id is
    // absent. A typed lookup also throws if the view's class differs.
    target.tv_clear_all = Utils.findRequiredViewAsType(source, R.id.tv_clear_all, "field 'tv_clear_all'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.backRt = Utils.findRequiredViewAsType(source, R.id.back_rt, "field 'backRt'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorRecentReadActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_clear_all = null;
    target.line = null;
    target.backRt = null;
    target.title = null;
  }
}
