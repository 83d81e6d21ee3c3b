/*
 * Binds the views of a StoreOtherFragment layout to the fragment's fields with ButterKnife, and
 * clears them again. The constructor looks up eight views by id under the given root view. unbind
 * nulls the same fields and the stored target.
 */
package com.privirel.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class StoreOtherFragment_ViewBinding implements Unbinder {
  private StoreOtherFragment target;

  @UiThread
  public StoreOtherFragment_ViewBinding(StoreOtherFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view has
    // another type, so the layout must contain all eight ids with these view classes.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.rlLoadingFrameworkBg = Utils.findRequiredViewAsType(source, R.id.rl_loading_framework_bg, "field 'rlLoadingFrameworkBg'", RelativeLayout.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", LinearLayout.class);
    target.llNetError = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
    target.tvRetryError = Utils.findRequiredViewAsType(source, R.id.tv_retry_error, "field 'tvRetryError'", TextView.class);
    target.tvRetryNoNet = Utils.findRequiredViewAsType(source, R.id.tv_retry_no_net, "field 'tvRetryNoNet'", TextView.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.errror_describe = Utils.findRequiredViewAsType(source, R.id.errror_describe, "field 'errror_describe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing this.target first makes unbind one-shot: a second call finds
    // null and throws instead of silently doing nothing.
    StoreOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree once its view goes
    // away.
    target.mRecyclerview = null;
    target.rlLoadingFrameworkBg = null;
    target.loadingview = null;
    target.llNetError = null;
    target.tvRetryError = null;
    target.tvRetryNoNet = null;
    target.llNoNetwork = null;
    target.errror_describe = null;
  }
}
