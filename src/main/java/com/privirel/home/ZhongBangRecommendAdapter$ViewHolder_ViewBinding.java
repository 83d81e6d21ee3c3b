/*
 * Binds and releases the views of a ZhongBangRecommendAdapter.ViewHolder. The constructor looks up
 * each id in the item's root view and stores it in the matching holder field; unbind sets those
 * fields back to null. Each lookup is optional, so an id missing from the inflated layout leaves
 * its field null instead of throwing. unbind may run only once per binding.
 */
package com.privirel.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class ZhongBangRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind clears it so that a repeated call can be detected.
   */
  private ZhongBangRecommendAdapter.ViewHolder target;

  @UiThread
  public ZhongBangRecommendAdapter$ViewHolder_ViewBinding(ZhongBangRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_cover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findOptionalViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_class = Utils.findOptionalViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.rl_trial_reading = Utils.findOptionalViewAsType(source, R.id.rl_trial_reading, "field 'rl_trial_reading'", RelativeLayout.class);
    target.tv_trial_reading = Utils.findOptionalViewAsType(source, R.id.tv_trial_reading, "field 'tv_trial_reading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongBangRecommendAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_title = null;
    target.tv_intro = null;
    target.tv_class = null;
    target.rl_trial_reading = null;
    target.tv_trial_reading = null;
  }
}
