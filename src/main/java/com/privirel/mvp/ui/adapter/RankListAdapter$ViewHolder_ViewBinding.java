/*
 * Binds the views of one rank-list row into the fields of RankListAdapter.ViewHolder by looking up
 * each view id in the inflated row and casting it, and clears those fields again in unbind. The
 * constructor runs once per holder, before any field is read, and unbind may succeed only once
 * after that.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RankListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private RankListAdapter.ViewHolder target;

  @UiThread
  public RankListAdapter$ViewHolder_ViewBinding(RankListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: findRequiredViewAsType throws if the id is missing from the layout
    // or the view is of another type, so a layout change that drops or retypes one of these ids
    // fails here, when the holder is created.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.iv_rank = Utils.findRequiredViewAsType(source, R.id.iv_rank, "field 'iv_rank'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    target.tv_add_shelf = Utils.findRequiredViewAsType(source, R.id.tv_add_shelf, "field 'tv_add_shelf'", TextView.class);
    target.rl_add_shelf = Utils.findRequiredViewAsType(source, R.id.rl_add_shelf, "field 'rl_add_shelf'", RelativeLayout.class);
    target.rl_read = Utils.findRequiredViewAsType(source, R.id.rl_read, "field 'rl_read'", RelativeLayout.class);
    // line and view_split stay plain View with no cast, since the adapter only changes their
    // visibility.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.view_split = Utils.findRequiredView(source, R.id.view_split, "field 'view_split'");
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", LinearLayout.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be cleared first while the holder is still reachable; a
    // second call finds null and throws IllegalStateException.
    RankListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views.
    target.iv_cover = null;
    target.iv_rank = null;
    target.tv_title = null;
    target.tv_intro = null;
    target.tv_other = null;
    target.tv_add_shelf = null;
    target.rl_add_shelf = null;
    target.rl_read = null;
    target.line = null;
    target.view_split = null;
    target.rl_content = null;
    target.tv_read = null;
  }
}
