/*
 * Connects a GorRecommendStoreFragment to its inflated layout. The constructor finds the list, the
 * swipe-refresh layout, the placeholder, the error container and the error text by id in source
 * and stores them in the fragment's fields, which the fragment's callbacks then use. unbind clears
 * all five fields, and it may run only once for each binding.
 */
package com.privirel.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class GorRecommendStoreFragment_ViewBinding implements Unbinder {
  private GorRecommendStoreFragment target;

  @UiThread
  public GorRecommendStoreFragment_ViewBinding(GorRecommendStoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from source or the view has another
    // type, and the quoted field name marks which lookup failed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.holder = Utils.findRequiredViewAsType(source, R.id.holder, "field 'holder'", LinearLayout.class);
    target.net_error = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'net_error'", LinearLayout.class);
    target.error_describe = Utils.findRequiredViewAsType(source, R.id.error_describe, "field 'error_describe'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GorRecommendStoreFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.holder = null;
    target.net_error = null;
    target.error_describe = null;
  }
}
