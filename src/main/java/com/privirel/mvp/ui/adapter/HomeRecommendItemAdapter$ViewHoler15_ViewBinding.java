/*
 * Fills the four views of the type 15 row holder, whose field names differ from the ids: title
 * takes tv_title, cont takes tv_intro, and the snake_case fields take tv_author and iv_cover. All
 * four are nulled on unbind.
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

public class HomeRecommendItemAdapter$ViewHoler15_ViewBinding implements Unbinder {
  private HomeRecommendItemAdapter.ViewHoler15 target;

  /**
   * Every lookup is required and throws when the id is absent or the view class differs.
   */
  @UiThread
  public HomeRecommendItemAdapter$ViewHoler15_ViewBinding(HomeRecommendItemAdapter.ViewHoler15 target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.cont = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'cont'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
  }

  /**
   * Single use: target is cleared before the fields, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendItemAdapter.ViewHoler15 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cont = null;
    target.tv_author = null;
    target.iv_cover = null;
  }
}
