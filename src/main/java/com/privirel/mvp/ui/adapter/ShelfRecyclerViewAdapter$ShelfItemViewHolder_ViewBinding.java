/*
 * Attaches the ten views of a shelf book holder by resource id and detaches them again. The
 * constructor finds each id inside the given item view and casts it to the field's declared type,
 * so a missing id or a view of another type fails when the holder is created rather than at first
 * use. unbind clears the stored target first, then nulls every field so the holder no longer
 * references its views.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;
import com.privirel.mvp.ui.widget.GorRoundImageView;

public class ShelfRecyclerViewAdapter$ShelfItemViewHolder_ViewBinding implements Unbinder {
  private ShelfRecyclerViewAdapter.ShelfItemViewHolder target;

  /**
   * Runs on the UI thread with source as the inflated item root; all ten lookups happen once here,
   * so the holder's fields are ready before any bind call.
   */
  @UiThread
  public ShelfRecyclerViewAdapter$ShelfItemViewHolder_ViewBinding(ShelfRecyclerViewAdapter.ShelfItemViewHolder target,
      View source) {
    this.target = target;

    target.bookCover = Utils.findRequiredViewAsType(source, R.id.cover_book_iv, "field 'bookCover'", ImageView.class);
    target.selectImage = Utils.findRequiredViewAsType(source, R.id.cover_book_select, "field 'selectImage'", ImageView.class);
    target.addBook = Utils.findRequiredViewAsType(source, R.id.cover_book, "field 'addBook'", RelativeLayout.class);
    // The overlay is looked up as the project's GorRoundImageView, so the layout must declare that
    // view type under this id.
    target.ivTransparentCover = Utils.findRequiredViewAsType(source, R.id.cover_book_transparent_bg, "field 'ivTransparentCover'", GorRoundImageView.class);
    target.bookNameTV = Utils.findRequiredViewAsType(source, R.id.cover_book_tv, "field 'bookNameTV'", TextView.class);
    target.cover_book_process_tv = Utils.findRequiredViewAsType(source, R.id.cover_book_process_tv, "field 'cover_book_process_tv'", TextView.class);
    target.cover_book_read_tv = Utils.findRequiredViewAsType(source, R.id.cover_book_read_tv, "field 'cover_book_read_tv'", TextView.class);
    target.cover_book_gd_tv = Utils.findRequiredViewAsType(source, R.id.cover_book_gd_tv, "field 'cover_book_gd_tv'", TextView.class);
    target.cover_book_gd = Utils.findRequiredViewAsType(source, R.id.cover_book_gd, "field 'cover_book_gd'", FrameLayout.class);
    target.updateImage = Utils.findRequiredViewAsType(source, R.id.cover_book_update_iv, "field 'updateImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfRecyclerViewAdapter.ShelfItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookCover = null;
    target.selectImage = null;
    target.addBook = null;
    target.ivTransparentCover = null;
    target.bookNameTV = null;
    target.cover_book_process_tv = null;
    target.cover_book_read_tv = null;
    target.cover_book_gd_tv = null;
    target.cover_book_gd = null;
    target.updateImage = null;
  }
}
