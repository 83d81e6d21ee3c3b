/*
 * Connects a DownLoadAdapter2.ViewHolder to the views of one item row. The constructor looks up
 * each view by id in the row and stores it in the holder, and unbind later releases them. The
 * calls must come in that order, and unbind may run only once.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownLoadAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private DownLoadAdapter2.ViewHolder target;

  @UiThread
  public DownLoadAdapter2$ViewHolder_ViewBinding(DownLoadAdapter2.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is of another class, and the
    // quoted field name goes into that error.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_name'", TextView.class);
    target.tv_book_size = Utils.findRequiredViewAsType(source, R.id.tv_book_size, "field 'tv_book_size'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'button'", Button.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadAdapter2.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_book_size = null;
    target.button = null;
    target.imageView = null;
  }
}
