/*
 * Binds the cover image and title views of a HotViewHolder item layout into the holder, failing at
 * bind time if either is absent. unbind nulls both fields and clears the target.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class BoutiqueItemAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private BoutiqueItemAdapter.HotViewHolder target;

  @UiThread
  public BoutiqueItemAdapter$HotViewHolder_ViewBinding(BoutiqueItemAdapter.HotViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoutiqueItemAdapter.HotViewHolder target = this.target;
    // The null target marks an already-unbound binding, so a repeated unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
  }
}
