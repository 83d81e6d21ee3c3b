package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ViewHolder fields by resource id. The first five lookups are required and throw if a view
 * is missing.
 */
public class WholeHotSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WholeHotSearchAdapter.ViewHolder viewHolder;

  @UiThread
  public WholeHotSearchAdapter$ViewHolder_ViewBinding(WholeHotSearchAdapter.ViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;
    viewHolder.iv_cover = Utils.findRequiredViewAsType(source, 2131296920, "field 'iv_cover'", ImageView.class);
    viewHolder.tv_catename = Utils.findRequiredViewAsType(source, 2131297735, "field 'tv_catename'", TextView.class);
    viewHolder.tvCoverBookHotNum = Utils.findRequiredViewAsType(source, 2131296603, "field 'tvCoverBookHotNum'", TextView.class);
    viewHolder.rl_item = Utils.findRequiredViewAsType(source, 2131297401, "field 'rl_item'", RelativeLayout.class);
    viewHolder.rl_trial_reading = Utils.findRequiredViewAsType(source, 2131297429, "field 'rl_trial_reading'", RelativeLayout.class);
    // Optional lookup: the field stays null when the layout has no such view, which matches the
    // @Nullable on the field.
    viewHolder.tv_trial_reading = Utils.findOptionalViewAsType(source, 2131297838, "field 'tv_trial_reading'", TextView.class);
  }

  /**
   * Nulls every bound field. A second call throws because the holder reference is cleared first.
   */
  @Override
  @CallSuper
  public void unbind() {
    WholeHotSearchAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.iv_cover = null;
    viewHolder.tv_catename = null;
    viewHolder.tvCoverBookHotNum = null;
    viewHolder.rl_item = null;
    viewHolder.rl_trial_reading = null;
    viewHolder.tv_trial_reading = null;
  }
}
