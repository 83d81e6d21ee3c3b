/*
 * Fills the view fields of ContBookAdapter2.ViewHolder from the row view by resource id, and
 * clears them in unbind.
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

/**
 * ButterKnife.bind finds this class by appending _ViewBinding to the holder's binary name,
 * ContBookAdapter2$ViewHolder.
 */
public class ContBookAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private ContBookAdapter2.ViewHolder target;

  @UiThread
  public ContBookAdapter2$ViewHolder_ViewBinding(ContBookAdapter2.ViewHolder target, View source) {
    this.target = target;

    // An optional lookup stores null when the layout lacks that id, so these four fields may stay
    // empty.
    target.iv_cover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findOptionalViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_read = Utils.findOptionalViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    // The trial-reading views are required: a missing id throws an IllegalStateException while the
    // holder is constructed.
    target.rl_trial_reading = Utils.findRequiredViewAsType(source, R.id.rl_trial_reading, "field 'rl_trial_reading'", RelativeLayout.class);
    target.tv_trial_reading = Utils.findRequiredViewAsType(source, R.id.tv_trial_reading, "field 'tv_trial_reading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContBookAdapter2.ViewHolder target = this.target;
    // target is cleared first, so calling unbind twice throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_title = null;
    target.tv_intro = null;
    target.tv_read = null;
    target.rl_trial_reading = null;
    target.tv_trial_reading = null;
  }
}
