/*
 * Binds a bookmark row's two text views, its delete icon and its delete area to the holder's
 * fields, looking each up by id in the row's root view. unbind releases all four fields together
 * with the target reference. A second call throws because the target is already gone.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class ShuQianAdapter$ViewHoler_ViewBinding implements Unbinder {
  private ShuQianAdapter.ViewHoler target;

  @UiThread
  public ShuQianAdapter$ViewHoler_ViewBinding(ShuQianAdapter.ViewHoler target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_book_info = Utils.findRequiredViewAsType(source, R.id.tv_book_info, "field 'tv_book_info'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    // rt_delete is the view that ShuQianAdapter gives the delete click handler, so deleting
    // depends on this lookup.
    target.rt_delete = Utils.findRequiredViewAsType(source, R.id.rt_delete, "field 'rt_delete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuQianAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_book_info = null;
    target.iv_delete = null;
    target.rt_delete = null;
  }
}
