/*
 * Fills the view fields of a SearchResultFlow.ViewHoler from an item layout and clears them again.
 * The constructor looks up six views by id inside source. unbind nulls the same six fields and may
 * succeed only once per instance.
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

public class SearchResultFlow$ViewHoler_ViewBinding implements Unbinder {
  private SearchResultFlow.ViewHoler holder;

  @UiThread
  public SearchResultFlow$ViewHoler_ViewBinding(SearchResultFlow.ViewHoler holder, View source) {
    this.holder = holder;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    holder.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    holder.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    holder.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    holder.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    holder.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultFlow.ViewHoler holder = this.holder;
    // A second unbind finds holder already null and throws.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, which is what makes a repeat call
    // hit the check above.
    this.holder = null;

    holder.ivCover = null;
    holder.tvTitle = null;
    holder.tvAuthor = null;
    holder.author = null;
    holder.tvIntro = null;
    holder.rootView = null;
  }
}
