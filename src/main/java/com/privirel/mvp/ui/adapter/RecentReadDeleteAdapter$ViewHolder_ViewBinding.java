/*
 * Wires the eight view fields of a RecentReadDeleteAdapter.ViewHolder to the views under one row
 * and releases them again. The constructor looks up each view by id under the source view and
 * casts it to the field's type. unbind sets every field back to null, and it can run only once per
 * binding object.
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
import com.privirel.mvp.ui.widget.GorRoundImageView;

public class RecentReadDeleteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and cleared; set to null by the first unbind so that a second
   * call can be detected.
   */
  private RecentReadDeleteAdapter.ViewHolder target;

  @UiThread
  public RecentReadDeleteAdapter$ViewHolder_ViewBinding(RecentReadDeleteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws when the id is absent or the view has another class, and the quoted
    // field name goes into that error. The field tv_book_name is bound to R.id.tv_title, so the
    // field name and the id differ.
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_book_name'", TextView.class);
    target.iv_menceng = Utils.findRequiredViewAsType(source, R.id.iv_menceng, "field 'iv_menceng'", GorRoundImageView.class);
    target.iv_book = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'iv_book'", ImageView.class);
    target.tv_process = Utils.findRequiredViewAsType(source, R.id.tv_process, "field 'tv_process'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.selectImage = Utils.findRequiredViewAsType(source, R.id.select_image, "field 'selectImage'", ImageView.class);
    target.ll_recent_read = Utils.findRequiredViewAsType(source, R.id.ll_recent_read, "field 'll_recent_read'", RelativeLayout.class);
    target.rlAddShelf = Utils.findRequiredViewAsType(source, R.id.rl_add_shelf, "field 'rlAddShelf'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentReadDeleteAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_book_name = null;
    target.iv_menceng = null;
    target.iv_book = null;
    target.tv_process = null;
    target.tv_author = null;
    target.selectImage = null;
    target.ll_recent_read = null;
    target.rlAddShelf = null;
  }
}
