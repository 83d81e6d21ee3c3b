/*
 * Binds the views of a DusshiViewHolder item layout into the holder's fields and clears them
 * again. The constructor looks up the cover, title, author and intro views as required, so a
 * layout missing any of them fails at bind time. unbind nulls every bound field and drops the
 * target, so a second call throws IllegalStateException.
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

public class BoutiqueItemAdapter$DusshiViewHolder_ViewBinding implements Unbinder {
  private BoutiqueItemAdapter.DusshiViewHolder target;

  @UiThread
  public BoutiqueItemAdapter$DusshiViewHolder_ViewBinding(BoutiqueItemAdapter.DusshiViewHolder target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    // root_view is looked up as optional, so rootView stays null when the inflated layout has no
    // such view; this matches the @Nullable field in the holder.
    target.rootView = Utils.findOptionalViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoutiqueItemAdapter.DusshiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvIntro = null;
    target.rootView = null;
  }
}
