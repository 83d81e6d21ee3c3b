/*
 * Assigns the seven views of a BookStoreRankFragmentAdapter.ViewHoler from the item layout by id
 * and sets them back to null on unbind. These are ivCover, four text views (tvTitle, tvAuthor,
 * tvIntro and the badge first), and the rootView and contentView containers. Each lookup throws if
 * its id is absent or points to a view of another type, so a layout change that drops one of these
 * ids fails when the holder is created.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookStoreRankFragmentAdapter$ViewHoler_ViewBinding implements Unbinder {
  private BookStoreRankFragmentAdapter.ViewHoler target;

  @UiThread
  public BookStoreRankFragmentAdapter$ViewHoler_ViewBinding(BookStoreRankFragmentAdapter.ViewHoler target,
      View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a repeated unbind throw rather than run again.
    BookStoreRankFragmentAdapter.ViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvAuthor = null;
    target.tvIntro = null;
    target.first = null;
    target.rootView = null;
    target.contentView = null;
  }
}
