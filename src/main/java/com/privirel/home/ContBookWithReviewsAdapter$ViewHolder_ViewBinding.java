/*
 * Connects the four views of a ContBookWithReviewsAdapter row to its ViewHolder fields, and later
 * clears them. ButterKnife.bind, called in the holder's constructor, finds this class by its name
 * and runs this constructor once for each inflated row.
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

public class ContBookWithReviewsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It stays set until unbind runs.
   */
  private ContBookWithReviewsAdapter.ViewHolder holder;

  @UiThread
  public ContBookWithReviewsAdapter$ViewHolder_ViewBinding(ContBookWithReviewsAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup is required. If the row layout lacks the id, ButterKnife throws instead of
    // leaving the field null, so onBindViewHolder can use all four fields without null checks.
    holder.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    holder.tv_reviews = Utils.findRequiredViewAsType(source, R.id.tv_reviews, "field 'tv_reviews'", TextView.class);
    holder.tvAllBookFinished = Utils.findRequiredViewAsType(source, R.id.tv_based_book_finished, "field 'tvAllBookFinished'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContBookWithReviewsAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields are, so a second unbind call hits the check above
    // and throws.
    this.holder = null;

    holder.iv_cover = null;
    holder.tv_title = null;
    holder.tv_reviews = null;
    holder.tvAllBookFinished = null;
  }
}
