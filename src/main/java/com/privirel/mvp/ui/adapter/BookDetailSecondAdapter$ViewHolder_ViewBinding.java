/*
 * Binds the icon image and title text of a BookDetailSecondAdapter.ViewHolder from the item
 * layout, and releases both on unbind, which may run only once.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.privirel.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookDetailSecondAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookDetailSecondAdapter.ViewHolder target;

  @UiThread
  public BookDetailSecondAdapter$ViewHolder_ViewBinding(BookDetailSecondAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field bottom is read from id text_icon, matching the @BindView on the holder rather than
    // its field name.
    target.bottom = Utils.findRequiredViewAsType(source, R.id.text_icon, "field 'bottom'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailSecondAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom = null;
    target.imageView = null;
  }
}
