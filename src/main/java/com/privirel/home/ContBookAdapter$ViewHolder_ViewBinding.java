/*
 * Fills the view fields of a ContBookAdapter.ViewHolder from its row view by resource id, and
 * clears them again in unbind.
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
 * ButterKnife.bind, called in the holder's constructor, finds this class by appending _ViewBinding
 * to the holder's binary name, ContBookAdapter$ViewHolder, and runs this constructor.
 */
public class ContBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContBookAdapter.ViewHolder target;

  @UiThread
  public ContBookAdapter$ViewHolder_ViewBinding(ContBookAdapter.ViewHolder target, View source) {
    this.target = target;

    // An optional lookup stores null in the field when the layout has no view with that id,
    // instead of failing.
    target.iv_cover = Utils.findOptionalViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_intro = Utils.findOptionalViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_class = Utils.findOptionalViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    // The two trial-reading views are required: if either id is missing, the lookup throws an
    // IllegalStateException while the holder is being built.
    target.rl_trial_reading = Utils.findRequiredViewAsType(source, R.id.rl_trial_reading, "field 'rl_trial_reading'", RelativeLayout.class);
    target.tv_trial_reading = Utils.findRequiredViewAsType(source, R.id.tv_trial_reading, "field 'tv_trial_reading'", TextView.class);
    target.tvAllBookFinished = Utils.findOptionalViewAsType(source, R.id.tvAllBookFinished, "field 'tvAllBookFinished'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContBookAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second call to unbind finds null and throws rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_cover = null;
    target.tv_title = null;
    target.tv_intro = null;
    target.tv_class = null;
    target.rl_trial_reading = null;
    target.tv_trial_reading = null;
    target.tvAllBookFinished = null;
  }
}
