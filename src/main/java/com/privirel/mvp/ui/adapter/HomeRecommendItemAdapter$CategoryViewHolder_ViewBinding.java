/*
 * Resolves the title text view and the image view of the row layout that the adapter uses for
 * types 6 and 17, stores them in the holder's fields, and clears those same fields on unbind.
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

public class HomeRecommendItemAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendItemAdapter.CategoryViewHolder target;

  /**
   * Both lookups are required, so a layout missing either id, or holding another view class there,
   * makes Utils throw during construction instead of leaving a field null.
   */
  @UiThread
  public HomeRecommendItemAdapter$CategoryViewHolder_ViewBinding(
      HomeRecommendItemAdapter.CategoryViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  /**
   * This can run only once. Target is cleared first, so a second call fails the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendItemAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.image = null;
  }
}
