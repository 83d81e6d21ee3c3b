package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Fills the seven holder fields from the item view. Each lookup throws if its id is missing or the
 * view is not of the stated type, so the row layout must hold all seven.
 */
public class BookStoreRankFragmentAdapter$ViewHoler_ViewBinding implements Unbinder {
  private BookStoreRankFragmentAdapter.ViewHoler target;

  @UiThread
  public BookStoreRankFragmentAdapter$ViewHoler_ViewBinding(BookStoreRankFragmentAdapter.ViewHoler target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, 2131296920, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131297828, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, 2131297719, "field 'tvAuthor'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, 2131297777, "field 'tvIntro'", TextView.class);
    target.first = Utils.findRequiredViewAsType(source, 2131296728, "field 'first'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, 2131297436, "field 'rootView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, 2131296591, "field 'contentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookStoreRankFragmentAdapter.ViewHoler target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder release its views until it is bound again.
    target.ivCover = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvIntro = null;
    target.first = null;
    target.rootView = null;
    target.contentView = null;
  }
}
