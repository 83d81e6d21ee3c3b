/*
 * Binds the three views of a smart-recommendation row to the holder's fields and clears them
 * again. The constructor looks up each view by id in the row's root view and assigns it to the
 * holder. unbind nulls those fields and the stored target, so it can run only once per binding.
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

public class ShelfSmartRecomendAdapter$ShelfSmartRecommendViewHolder_ViewBinding implements Unbinder {
  private ShelfSmartRecomendAdapter.ShelfSmartRecommendViewHolder target;

  @UiThread
  public ShelfSmartRecomendAdapter$ShelfSmartRecommendViewHolder_ViewBinding(
      ShelfSmartRecomendAdapter.ShelfSmartRecommendViewHolder target, View source) {
    this.target = target;

    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfSmartRecomendAdapter.ShelfSmartRecommendViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so the fields are cleared in one
    // pass only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_title = null;
    target.tv_intro = null;
  }
}
