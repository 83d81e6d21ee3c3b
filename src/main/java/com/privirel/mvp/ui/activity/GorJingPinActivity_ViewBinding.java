/*
 * Binds seven views that GorJingPinActivity uses, including the scroll view, list, placeholder
 * stub, title bar parts and refresh layout, to its fields with ButterKnife. Construction fails if
 * any id is missing or has the wrong class. unbind clears all seven fields, and a second call
 * throws.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;
import com.privirel.mvp.ui.widget.GorMySwipeRefreshLayout;

public class GorJingPinActivity_ViewBinding implements Unbinder {
  private GorJingPinActivity target;

  @UiThread
  public GorJingPinActivity_ViewBinding(GorJingPinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorJingPinActivity_ViewBinding(GorJingPinActivity target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // The ViewStub is bound as a view in its own right; when the activity first makes it visible,
    // the platform inflates its layout in its place.
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewStub, "field 'viewStub'", ViewStub.class);
    // line is bound as a plain View, so any view class at that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.backRt = Utils.findRequiredViewAsType(source, R.id.backRt, "field 'backRt'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.top_nav_title, "field 'title'", TextView.class);
    // The cast checks for GorMySwipeRefreshLayout itself, so a plain SwipeRefreshLayout at this id
    // would fail.
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySwipeRefreshLayout, "field 'mySwipeRefreshLayout'", GorMySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorJingPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.nestedScrollView = null;
    target.recycler_view = null;
    target.viewStub = null;
    target.line = null;
    target.backRt = null;
    target.title = null;
    target.mySwipeRefreshLayout = null;
  }
}
