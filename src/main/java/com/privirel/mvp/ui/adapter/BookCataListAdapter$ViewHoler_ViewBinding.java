/*
 * Connects a BookCataListAdapter.ViewHoler to its row view. The constructor fills filter_item from
 * the tv_title view, and unbind clears it again.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class BookCataListAdapter$ViewHoler_ViewBinding implements Unbinder {
  private BookCataListAdapter.ViewHoler target;

  @UiThread
  public BookCataListAdapter$ViewHoler_ViewBinding(BookCataListAdapter.ViewHoler target,
      View source) {
    this.target = target;

    // Throws if the row has no tv_title view or that view is not a TextView.
    target.filter_item = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'filter_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCataListAdapter.ViewHoler target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filter_item = null;
  }
}
