/*
 * Binds HomeStoreFragment's annotated view fields to the views in its inflated layout and later
 * clears them. The constructor looks up each id under source and assigns the view to the matching
 * field. unbind sets the same fields to null, so any fragment callback that runs afterwards has to
 * check for null, as refreshView does. The carousel, its left image and the toolbar layout are not
 * handled here, because the fragment looks them up itself from the layout it inflates.
 */
package com.privirel.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.privirel.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeStoreFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is what marks the bindings as already released.
   */
  private HomeStoreFragment target;

  @UiThread
  public HomeStoreFragment_ViewBinding(HomeStoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message when the id is
    // missing or the view has a different type, so layout mismatches show up at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.view_bg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'view_bg'", LinearLayout.class);
    // view1 to view3 are bound as plain View, so no type check applies to them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlLoadingFrameworkBg = Utils.findRequiredViewAsType(source, R.id.rl_loading_framework_bg, "field 'rlLoadingFrameworkBg'", RelativeLayout.class);
    target.loadingview = Utils.findRequiredViewAsType(source, R.id.loadingview, "field 'loadingview'", LinearLayout.class);
    target.loading2 = Utils.findRequiredViewAsType(source, R.id.loading2, "field 'loading2'", ImageView.class);
    target.llNetError = Utils.findRequiredViewAsType(source, R.id.ll_net_error, "field 'llNetError'", LinearLayout.class);
    target.tvRetryError = Utils.findRequiredViewAsType(source, R.id.tv_retry_error, "field 'tvRetryError'", TextView.class);
    target.tvRetryNoNet = Utils.findRequiredViewAsType(source, R.id.tv_retry_no_net, "field 'tvRetryNoNet'", TextView.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeStoreFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binding no longer holds the
    // fragment once unbind returns.
    this.target = null;

    target.mToolbar = null;
    target.appBarLayout = null;
    target.indicator = null;
    target.mViewPager = null;
    target.view_bg = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.smartRefreshLayout = null;
    target.rlLoadingFrameworkBg = null;
    target.loadingview = null;
    target.loading2 = null;
    target.llNetError = null;
    target.tvRetryError = null;
    target.tvRetryNoNet = null;
    target.llNoNetwork = null;
  }
}
