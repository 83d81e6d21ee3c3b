/*
 * Binds the six views of a book-list row to the holder's fields and releases them. Each field is
 * looked up by its id in the row's root view, and the holder's tvTitle takes the view with id
 * tv_book_name. unbind clears the same six fields and the target reference, and throws if called a
 * second time.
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

public class ShuDanAdapter$DusshiViewHolder_ViewBinding implements Unbinder {
  private ShuDanAdapter.DusshiViewHolder target;

  @UiThread
  public ShuDanAdapter$DusshiViewHolder_ViewBinding(ShuDanAdapter.DusshiViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvTitle'", TextView.class);
    target.tv_type_1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tv_type_1'", TextView.class);
    target.tv_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tv_type_2'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuDanAdapter.DusshiViewHolder target = this.target;
    // this.target is cleared before the fields, so any later call stops at this check instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tv_type_1 = null;
    target.tv_type_2 = null;
    target.tvIntro = null;
    target.rootView = null;
  }
}
