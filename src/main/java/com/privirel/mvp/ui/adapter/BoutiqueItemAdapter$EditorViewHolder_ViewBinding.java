/*
 * Binds the cover, title and root views of an EditorViewHolder item layout into the holder,
 * failing at bind time if any is absent. unbind nulls them and forgets the target, and calling it
 * twice throws IllegalStateException.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class BoutiqueItemAdapter$EditorViewHolder_ViewBinding implements Unbinder {
  private BoutiqueItemAdapter.EditorViewHolder target;

  @UiThread
  public BoutiqueItemAdapter$EditorViewHolder_ViewBinding(BoutiqueItemAdapter.EditorViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Here root_view is required, so rootView is non-null after construction; the adapter sets its
    // gravity when binding type 5 items.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoutiqueItemAdapter.EditorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.rootView = null;
  }
}
