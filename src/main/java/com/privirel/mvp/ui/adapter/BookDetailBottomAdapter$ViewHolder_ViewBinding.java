/*
 * Connects a BookDetailBottomAdapter.ViewHolder to its row. The constructor fills ivCover and
 * tvTitle from iv_cover and tv_title, and unbind clears both fields.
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

public class BookDetailBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookDetailBottomAdapter.ViewHolder target;

  @UiThread
  public BookDetailBottomAdapter$ViewHolder_ViewBinding(BookDetailBottomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each look-up throws if its id is absent or has another view type, so every layout the
    // adapter inflates must hold both views.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailBottomAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
  }
}
