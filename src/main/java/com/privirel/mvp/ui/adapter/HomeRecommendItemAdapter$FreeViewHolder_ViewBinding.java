/*
 * Wires the cover image and title text of the type 3 row into its holder, and drops both
 * references again on unbind.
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

public class HomeRecommendItemAdapter$FreeViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendItemAdapter.FreeViewHolder target;

  /**
   * Both views are required. An absent id or a wrong view class makes Utils throw here, so the
   * holder is never left half filled.
   */
  @UiThread
  public HomeRecommendItemAdapter$FreeViewHolder_ViewBinding(HomeRecommendItemAdapter.FreeViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Usable once: target is cleared up front, so a repeat call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendItemAdapter.FreeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
  }
}
