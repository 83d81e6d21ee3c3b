/*
 * Connects the views of a ContHotBookAdapter row to its ViewHolder fields, and clears them on
 * unbind. The same holder class serves two row layouts, which is why the intro view is looked up
 * differently from the other two.
 */
package com.privirel.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class ContHotBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContHotBookAdapter.ViewHolder holder;

  @UiThread
  public ContHotBookAdapter$ViewHolder_ViewBinding(ContHotBookAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // The cover and title are required in every row layout. A missing id makes ButterKnife throw
    // during bind.
    holder.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Optional lookup: tv_intro stays null when the inflated layout has no such view. The adapter
    // writes to it only for view type 8.
    holder.tv_intro = Utils.findOptionalViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContHotBookAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes a second unbind call throw.
    this.holder = null;

    holder.iv_cover = null;
    holder.tv_title = null;
    holder.tv_intro = null;
  }
}
