/*
 * Connects a GorRecentReadFragment to its inflated layout. The constructor looks up the list, the
 * swipe-refresh layout and the error container by id in source and assigns them to the fragment's
 * fields. unbind clears those fields, and it may run only once for each binding.
 */
package com.privirel.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class GorRecentReadFragment_ViewBinding implements Unbinder {
  private GorRecentReadFragment target;

  @UiThread
  public GorRecentReadFragment_ViewBinding(GorRecentReadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and the quoted field name identifies the failing lookup in that error.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mLinearLayout_Error = Utils.findRequiredViewAsType(source, R.id.linearlayout_error, "field 'mLinearLayout_Error'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GorRecentReadFragment target = this.target;
    // target is nulled on the first unbind, so any later call throws here rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.mSwipeRefresh = null;
    target.mLinearLayout_Error = null;
  }
}
