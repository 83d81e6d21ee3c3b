/*
 * Binds the five views of a smart-find row (cover, title, intro, word count and book type) to the
 * holder's fields by id. unbind sets them back to null along with the target reference. Each
 * binding pairs with exactly one unbind, and a second unbind throws IllegalStateException.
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

public class SmartFindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmartFindAdapter.ViewHolder target;

  @UiThread
  public SmartFindAdapter$ViewHolder_ViewBinding(SmartFindAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_zishu = Utils.findRequiredViewAsType(source, R.id.tv_zishu, "field 'tv_zishu'", TextView.class);
    target.tv_book_type = Utils.findRequiredViewAsType(source, R.id.tv_book_type, "field 'tv_book_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartFindAdapter.ViewHolder target = this.target;
    // This null check is the only guard against a double release, so the fields are cleared on the
    // first call only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_title = null;
    target.tv_intro = null;
    target.tv_zishu = null;
    target.tv_book_type = null;
  }
}
