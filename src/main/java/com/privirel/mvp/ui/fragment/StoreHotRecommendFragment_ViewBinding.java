/*
 * ButterKnife binding that looks up the seven views of StoreHotRecommendFragment in the inflated
 * root by id, stores them in the fragment's fields, and clears those fields again on unbind.
 */
package com.privirel.mvp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StoreHotRecommendFragment_ViewBinding implements Unbinder {
  private StoreHotRecommendFragment target;

  @UiThread
  public StoreHotRecommendFragment_ViewBinding(StoreHotRecommendFragment target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.rlLoadingFrameworkBg = Utils.findRequiredViewAsType(source, R.id.rl_loading_framework_bg, "field 'rlLoadingFrameworkBg'", RelativeLayout.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", LinearLayout.class);
    target.llNetError = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
    target.tvRetryError = Utils.findRequiredViewAsType(source, R.id.tvRetryError, "field 'tvRetryError'", TextView.class);
    target.tvRetryNoNet = Utils.findRequiredViewAsType(source, R.id.tvRetryNoNet, "field 'tvRetryNoNet'", TextView.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
  }

  /**
   * Nulls target before clearing the fields, so a second unbind finds null and throws
   * IllegalStateException; clearing the fields drops the fragment's references to the old view
   * tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreHotRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.rlLoadingFrameworkBg = null;
    target.loadingview = null;
    target.llNetError = null;
    target.tvRetryError = null;
    target.tvRetryNoNet = null;
    target.llNoNetwork = null;
  }
}
