/*
 * Binds the seven view fields of SearchResultAdapter.ViewHoler to the views of one search result
 * row and nulls them again in unbind. Every lookup is required, so a layout missing any of these
 * ids throws while the binding is constructed, and unbind may run only once.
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

public class SearchResultAdapter$ViewHoler_ViewBinding implements Unbinder {
  private SearchResultAdapter.ViewHoler target;

  @UiThread
  public SearchResultAdapter$ViewHoler_ViewBinding(SearchResultAdapter.ViewHoler target,
      View source) {
    this.target = target;

    // Field and id names differ here: ivCover is bound to R.id.iv_book, and author is bound to
    // R.id.tv_author further down.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'author'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.tvAllBookFinished = Utils.findRequiredViewAsType(source, R.id.tv_all_book_finished, "field 'tvAllBookFinished'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.ViewHoler target = this.target;
    // Fails on a second unbind, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvClass = null;
    target.author = null;
    target.tvIntro = null;
    target.rootView = null;
    target.tvAllBookFinished = null;
  }
}
