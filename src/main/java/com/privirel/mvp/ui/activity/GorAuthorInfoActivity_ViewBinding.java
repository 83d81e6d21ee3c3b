/*
 * Finds GorAuthorInfoActivity's five bound views by id and assigns them to its fields, and unbind
 * sets those fields back to null. Every lookup is required, so a missing id or a view of another
 * type throws while the binding is being built.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privirel.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GorAuthorInfoActivity_ViewBinding implements Unbinder {
  private GorAuthorInfoActivity target;

  @UiThread
  public GorAuthorInfoActivity_ViewBinding(GorAuthorInfoActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorAuthorInfoActivity_ViewBinding(GorAuthorInfoActivity target, View source) {
    this.target = target;

    // The quoted description only appears in the exception message when the lookup fails.
    target.mContentSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'mContentSwipeLayout'", SwipeRefreshLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.viewstub, "field 'viewStub'", ViewStub.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_controller_content_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorAuthorInfoActivity target = this.target;
    // A binding can be unbound once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.mContentSwipeLayout = null;
    target.iv_back = null;
    target.title = null;
    target.viewStub = null;
    target.recyclerView = null;
  }
}
