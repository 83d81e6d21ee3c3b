/*
 * Connects the views of an EveryWatchAdapter row to its ViewHolder fields, and clears them again
 * on unbind. ButterKnife.bind in the holder's constructor finds this class by its name and calls
 * the constructor once for each row.
 */
package com.privirel.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class EveryWatchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EveryWatchAdapter.ViewHolder holder;

  @UiThread
  public EveryWatchAdapter$ViewHolder_ViewBinding(EveryWatchAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // All five lookups are optional, so any view missing from the layout leaves its field null
    // instead of throwing. The adapter, however, calls methods on every field except the cover
    // without checking.
    holder.iv_cover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    holder.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    holder.tv_intro = Utils.findOptionalViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    holder.tvClass = Utils.findOptionalViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    holder.tvAllBookFinished = Utils.findOptionalViewAsType(source, R.id.tv_based_book_finished, "field 'tvAllBookFinished'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryWatchAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields means a repeated unbind throws rather than running
    // twice.
    this.holder = null;

    holder.iv_cover = null;
    holder.tv_title = null;
    holder.tv_intro = null;
    holder.tvClass = null;
    holder.tvAllBookFinished = null;
  }
}
