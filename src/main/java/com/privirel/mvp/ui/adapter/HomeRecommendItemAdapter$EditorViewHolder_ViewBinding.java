/*
 * Fills the type 1 row holder with its cover, title, author, intro and root layout views, then
 * nulls all five fields when unbound.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class HomeRecommendItemAdapter$EditorViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendItemAdapter.EditorViewHolder target;

  /**
   * Cover, title and root must exist with the declared classes or Utils throws. Author and intro
   * use the optional lookup, so a layout without R.id.tv_author or R.id.tv_intro leaves those
   * fields null, and any code reading them has to check first.
   */
  @UiThread
  public HomeRecommendItemAdapter$EditorViewHolder_ViewBinding(HomeRecommendItemAdapter.EditorViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findOptionalViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvIntro = Utils.findOptionalViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.id_root, "field 'rootView'", LinearLayout.class);
  }

  /**
   * Nulling target before the fields means a repeated call fails at the check rather than clearing
   * the fields twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeRecommendItemAdapter.EditorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvIntro = null;
    target.rootView = null;
  }
}
