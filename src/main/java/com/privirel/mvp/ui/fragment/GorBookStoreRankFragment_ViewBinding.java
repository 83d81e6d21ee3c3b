/*
 * Looks up the rank screen's views in a source view and stores them in the matching fields of a
 * GorBookStoreRankFragment, and unbind nulls them again. Each id must exist with a compatible
 * class, or the lookup fails with the quoted field name in its message. Binding is one-shot, and a
 * second unbind throws.
 */
package com.privirel.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class GorBookStoreRankFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private GorBookStoreRankFragment target;

  @UiThread
  public GorBookStoreRankFragment_ViewBinding(GorBookStoreRankFragment target, View source) {
    this.target = target;

    target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.rlv_recycler1, "field 'recyclerLeft'", RecyclerView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.rlv_recycler2, "field 'recyclerRight'", RecyclerView.class);
    target.rlLoadingFrameworkBg = Utils.findRequiredViewAsType(source, R.id.rl_loading_framework_bg, "field 'rlLoadingFrameworkBg'", RelativeLayout.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", LinearLayout.class);
    target.llNetError = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
    target.tvRetryError = Utils.findRequiredViewAsType(source, R.id.tv_retry_error, "field 'tvRetryError'", TextView.class);
    target.tvRetryNoNet = Utils.findRequiredViewAsType(source, R.id.tv_retry_no_net, "field 'tvRetryNoNet'", TextView.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.loading1 = Utils.findRequiredViewAsType(source, R.id.iv_loading1, "field 'loading1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorBookStoreRankFragment target = this.target;
    // The first unbind nulls target, so a repeated call ends here rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLeft = null;
    target.recyclerRight = null;
    target.rlLoadingFrameworkBg = null;
    target.loadingview = null;
    target.llNetError = null;
    target.tvRetryError = null;
    target.tvRetryNoNet = null;
    target.llNoNetwork = null;
    target.loading1 = null;
  }
}
