/*
 * Binds and unbinds the four views of one row holder in the delete-download list. The constructor
 * looks up each view by id under the row root and stores it on the holder. The lookup fails if a
 * view is absent or of another type. unbind drops the holder and clears every field, so it may run
 * only once.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeleteDownLoadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeleteDownLoadAdapter.ViewHolder holder;

  @UiThread
  public DeleteDownLoadAdapter$ViewHolder_ViewBinding(DeleteDownLoadAdapter.ViewHolder holder,
      View view) {
    this.holder = holder;
    holder.tv_name = Utils.findRequiredViewAsType(view, R.id.download_bookname, "field 'tv_name'", TextView.class);
    holder.tv_file_size = Utils.findRequiredViewAsType(view, R.id.tv_file_size, "field 'tv_file_size'", TextView.class);
    holder.img_select = Utils.findRequiredViewAsType(view, R.id.img_select, "field 'img_select'", ImageView.class);
    holder.ll_item = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteDownLoadAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already null and throws here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.tv_name = null;
    holder.tv_file_size = null;
    holder.img_select = null;
    holder.ll_item = null;
  }
}
