/*
 * Fills the cover, title and author views of the type 7 row holder and clears all three on unbind.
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

public class HomeRecommendItemAdapter$NewBookViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendItemAdapter.NewBookViewHolder target;

  /**
   * Unlike the type 1 holder, the author view is required here. Every lookup throws when the id is
   * absent or the view class differs.
   */
  @UiThread
  public HomeRecommendItemAdapter$NewBookViewHolder_ViewBinding(HomeRecommendItemAdapter.NewBookViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
  }

  /**
   * Single use: target is cleared first, so a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendItemAdapter.NewBookViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvAuthor = null;
  }
}
