/*
 * Binds the view fields of WholeHotSearchAdapter.ViewHolder by id from the row's view and clears
 * them on unbind, which may run only once per instance.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WholeHotSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WholeHotSearchAdapter.ViewHolder viewHolder;

  @UiThread
  public WholeHotSearchAdapter$ViewHolder_ViewBinding(WholeHotSearchAdapter.ViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;
    // Each required lookup throws IllegalStateException when the id is absent or the view has the
    // wrong type, and the message names the field.
    viewHolder.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    viewHolder.tv_catename = Utils.findRequiredViewAsType(source, R.id.tv_catename, "field 'tv_catename'", TextView.class);
    viewHolder.tvCoverBookHotNum = Utils.findRequiredViewAsType(source, R.id.cover_book_hot_num, "field 'tvCoverBookHotNum'", TextView.class);
    viewHolder.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    viewHolder.rl_trial_reading = Utils.findRequiredViewAsType(source, R.id.rl_trial_reading, "field 'rl_trial_reading'", RelativeLayout.class);
    // tv_trial_reading is optional: findOptionalViewAsType returns null when the id is absent, and
    // the field is then null.
    viewHolder.tv_trial_reading = Utils.findOptionalViewAsType(source, R.id.tv_trial_reading, "field 'tv_trial_reading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the stored holder and nulling it first makes a second unbind throw. The fields are
    // then nulled so the holder drops its views.
    WholeHotSearchAdapter.ViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.iv_cover = null;
    viewHolder.tv_catename = null;
    viewHolder.tvCoverBookHotNum = null;
    viewHolder.rl_item = null;
    viewHolder.rl_trial_reading = null;
    viewHolder.tv_trial_reading = null;
  }
}
