/*
 * Fills the cover, title and finished-marker fields of ContBookNormalAdapter.ViewHolder from the
 * row view, and clears them in unbind.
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

public class ContBookNormalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContBookNormalAdapter.ViewHolder target;

  @UiThread
  public ContBookNormalAdapter$ViewHolder_ViewBinding(ContBookNormalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All three lookups are required, matching the holder fields that carry no @Nullable. A row
    // layout missing any of these ids throws an IllegalStateException when the holder is created.
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvAllBookFinished = Utils.findRequiredViewAsType(source, R.id.tvAllBookFinished, "field 'tvAllBookFinished'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContBookNormalAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_title = null;
    target.tvAllBookFinished = null;
  }
}
