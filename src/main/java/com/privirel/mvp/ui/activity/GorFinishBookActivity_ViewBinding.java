/*
 * Binds three views of GorFinishBookActivity with ButterKnife: the constructors look up a divider
 * view, the back container and the title text by id and store each in the activity's field, and
 * unbind clears those same fields. Every lookup goes through Utils.findRequiredView, so a missing
 * id or a view of the wrong class fails when the binding is built rather than on first use.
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

public class GorFinishBookActivity_ViewBinding implements Unbinder {
  private GorFinishBookActivity target;

  @UiThread
  public GorFinishBookActivity_ViewBinding(GorFinishBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorFinishBookActivity_ViewBinding(GorFinishBookActivity target, View source) {
    this.target = target;

    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.backRt = Utils.findRequiredViewAsType(source, R.id.backRt, "field 'backRt'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.top_nav_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorFinishBookActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.backRt = null;
    target.title = null;
  }
}
