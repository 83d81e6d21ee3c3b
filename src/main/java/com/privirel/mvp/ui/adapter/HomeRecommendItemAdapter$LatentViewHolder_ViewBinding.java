/*
 * Wires the cover image and title text of the type 5 row into its holder, and releases both again
 * on unbind.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class HomeRecommendItemAdapter$LatentViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendItemAdapter.LatentViewHolder target;

  /**
   * Both lookups are required, so a layout lacking either id, or holding another view class there,
   * makes Utils throw during construction.
   */
  @UiThread
  public HomeRecommendItemAdapter$LatentViewHolder_ViewBinding(HomeRecommendItemAdapter.LatentViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Works once: target is nulled before the fields, so a repeat call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendItemAdapter.LatentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
  }
}
