/*
 * Binds and releases the views of a WorthReadingAdapter.ViewHolder. The constructor looks up each
 * id in the item's root view and stores the result in the holder's matching field; unbind later
 * sets every one of those fields back to null. Each lookup is optional, so an id missing from the
 * inflated layout leaves its field null instead of throwing. This lets the two item layouts carry
 * different sets of views. unbind may run only once per binding.
 */
package com.privirel.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class WorthReadingAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind clears it so that a second call can be detected.
   */
  private WorthReadingAdapter.ViewHolder target;

  @UiThread
  public WorthReadingAdapter$ViewHolder_ViewBinding(WorthReadingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_cover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tvAllBookFinished = Utils.findOptionalViewAsType(source, R.id.tvAllBookFinished, "field 'tvAllBookFinished'", TextView.class);
    target.tv_cate = Utils.findOptionalViewAsType(source, R.id.tv_cate, "field 'tv_cate'", TextView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findOptionalViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_class = Utils.findOptionalViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    target.rl_trial_reading = Utils.findOptionalViewAsType(source, R.id.rl_trial_reading, "field 'rl_trial_reading'", RelativeLayout.class);
    target.tv_trial_reading = Utils.findOptionalViewAsType(source, R.id.tv_trial_reading, "field 'tv_trial_reading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorthReadingAdapter.ViewHolder target = this.target;
    // Reading and clearing target before the fields are touched makes a repeated unbind throw
    // IllegalStateException instead of nulling fields on a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tvAllBookFinished = null;
    target.tv_cate = null;
    target.tv_title = null;
    target.tv_intro = null;
    target.tv_class = null;
    target.rl_trial_reading = null;
    target.tv_trial_reading = null;
  }
}
