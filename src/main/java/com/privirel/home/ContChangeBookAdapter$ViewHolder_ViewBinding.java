/*
 * Connects the cover and title views of a ContChangeBookAdapter row to its ViewHolder fields, and
 * clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by its
 * name.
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

public class ContChangeBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContChangeBookAdapter.ViewHolder holder;

  @UiThread
  public ContChangeBookAdapter$ViewHolder_ViewBinding(ContChangeBookAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Both views are required. A layout without either id makes ButterKnife throw here rather than
    // leave a null field for onBindViewHolder.
    holder.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContChangeBookAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After this, any further unbind call throws IllegalStateException.
    this.holder = null;

    holder.iv_cover = null;
    holder.tv_title = null;
  }
}
