/*
 * Binds the three text views of a BookDetailFirstAdapter.ViewHolder to views found by id in the
 * item layout, and clears them again on unbind. The constructor fills the fields before any bind
 * of item data, and unbind can run only once for each instance.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class BookDetailFirstAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookDetailFirstAdapter.ViewHolder target;

  @UiThread
  public BookDetailFirstAdapter$ViewHolder_ViewBinding(BookDetailFirstAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not a
    // TextView, so a layout without any one of these ids fails as soon as the holder is created.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.danwei = Utils.findRequiredViewAsType(source, R.id.danwei, "field 'danwei'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailFirstAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;
    target.danwei = null;
    target.bottom = null;
  }
}
