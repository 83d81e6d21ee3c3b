/*
 * Binds the rank index, author and title text views of the type 9 row, whose index view later
 * carries the rank number and its badge background, and nulls them on unbind.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class HomeRecommendItemAdapter$RankViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendItemAdapter.RankViewHolder target;

  /**
   * All three views are required, and Utils throws if any id is missing or is not a TextView.
   */
  @UiThread
  public HomeRecommendItemAdapter$RankViewHolder_ViewBinding(HomeRecommendItemAdapter.RankViewHolder target, View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  /**
   * Usable once, because target is cleared before the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendItemAdapter.RankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIndex = null;
    target.tvAuthor = null;
    target.tvTitle = null;
  }
}
