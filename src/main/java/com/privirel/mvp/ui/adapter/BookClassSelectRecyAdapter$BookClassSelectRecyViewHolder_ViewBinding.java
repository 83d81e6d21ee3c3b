/*
 * Connects a BookClassSelectRecyViewHolder to its row. The constructor looks up
 * book_class_select_recy_item_tv as a TextView and stores it in textView, and unbind sets that
 * field back to null.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookClassSelectRecyAdapter$BookClassSelectRecyViewHolder_ViewBinding implements Unbinder {
  private BookClassSelectRecyAdapter.BookClassSelectRecyViewHolder target;

  @UiThread
  public BookClassSelectRecyAdapter$BookClassSelectRecyViewHolder_ViewBinding(
      BookClassSelectRecyAdapter.BookClassSelectRecyViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the row or is not a TextView, so the gor_item_book_class
    // layout that the adapter inflates must contain it.
    target.textView = Utils.findRequiredViewAsType(source, R.id.book_class_select_recy_item_tv, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookClassSelectRecyAdapter.BookClassSelectRecyViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
