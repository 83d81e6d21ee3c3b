/*
 * Binds the three views of a shelf recommendation holder by resource id and releases them again.
 * The constructor finds each id inside the given root view and casts it to the field's type,
 * failing at once if the id is absent. unbind nulls the fields and can run only once per binding.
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

public class ShelfRecyclerViewAdapter$ShelfItemViewHolderAd_ViewBinding implements Unbinder {
  private ShelfRecyclerViewAdapter.ShelfItemViewHolderAd target;

  @UiThread
  public ShelfRecyclerViewAdapter$ShelfItemViewHolderAd_ViewBinding(ShelfRecyclerViewAdapter.ShelfItemViewHolderAd target,
      View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.showanimation, "field 'relativeLayout'", RelativeLayout.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_cover_gor, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'mTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShelfRecyclerViewAdapter.ShelfItemViewHolderAd target = this.target;
    // target is cleared just below, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.mImageView = null;
    target.mTextView = null;
  }
}
