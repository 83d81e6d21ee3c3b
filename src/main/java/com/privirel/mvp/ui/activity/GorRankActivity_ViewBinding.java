/*
 * Fills GorRankActivity's view fields by looking up each id under a root view, and nulls them
 * again in unbind. The one-argument constructor uses the window's decor view as that root, so the
 * layout must already be set on the activity. The binder keeps the activity in target only until
 * unbind, and unbind may be called only once.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GorRankActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind; a second unbind checks for that null and throws.
   */
  private GorRankActivity target;

  @UiThread
  public GorRankActivity_ViewBinding(GorRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorRankActivity_ViewBinding(GorRankActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent. The typed form also throws when the view is not of the given class.
    target.backRt = Utils.findRequiredViewAsType(source, R.id.back_rt, "field 'backRt'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backRt = null;
    target.line = null;
    target.magicIndicator = null;
    target.swipeRefreshLayout = null;
    target.viewpager = null;
  }
}
