/*
 * Binds the six views of one recent-read row into RecentReadAdapter.ViewHolder and clears them in
 * unbind. Several field names differ from their ids, so a layout edit has to follow the ids, not
 * the field names.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecentReadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecentReadAdapter.ViewHolder target;

  @UiThread
  public RecentReadAdapter$ViewHolder_ViewBinding(RecentReadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Mapping of field to id: tv_book_name to tv_title, iv_book to iv_cover, tv_process to
    // tv_last_process, rlAddShelf to rl_go_to_read; every lookup is required.
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_book_name'", TextView.class);
    target.iv_book = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_book'", ImageView.class);
    target.tv_process = Utils.findRequiredViewAsType(source, R.id.tv_last_process, "field 'tv_process'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.ll_recent_read = Utils.findRequiredViewAsType(source, R.id.ll_recent_read, "field 'll_recent_read'", RelativeLayout.class);
    target.rlAddShelf = Utils.findRequiredViewAsType(source, R.id.rl_go_to_read, "field 'rlAddShelf'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentReadAdapter.ViewHolder target = this.target;
    // Once cleared, a further unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_book_name = null;
    target.iv_book = null;
    target.tv_process = null;
    target.tv_author = null;
    target.ll_recent_read = null;
    target.rlAddShelf = null;
  }
}
