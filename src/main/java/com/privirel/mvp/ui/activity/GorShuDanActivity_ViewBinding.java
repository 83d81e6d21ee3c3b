/*
 * Looks up five views of an activity by resource id, stores them in its fields, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any root it is given. Each lookup is required, so a layout lacking one
 * of these ids fails at construction with the field name in the error.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;
import com.privirel.mvp.ui.widget.GorMySwipeRefreshLayout;

public class GorShuDanActivity_ViewBinding implements Unbinder {
  private GorShuDanActivity target;

  @UiThread
  public GorShuDanActivity_ViewBinding(GorShuDanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorShuDanActivity_ViewBinding(GorShuDanActivity target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.backRt = Utils.findRequiredViewAsType(source, R.id.backRt, "field 'backRt'", ImageView.class);
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySwipeRefreshLayout, "field 'mySwipeRefreshLayout'", GorMySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorShuDanActivity target = this.target;
    // A second unbind call throws here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.viewStub = null;
    target.line = null;
    target.backRt = null;
    target.mySwipeRefreshLayout = null;
  }
}
