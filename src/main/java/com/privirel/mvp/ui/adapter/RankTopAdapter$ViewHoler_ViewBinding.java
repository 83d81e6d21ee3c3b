/*
 * Binds the tab title and tab background of one RankTopAdapter.ViewHoler from the ids title and
 * rl_item, and clears both in unbind.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.privirel.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RankTopAdapter$ViewHoler_ViewBinding implements Unbinder {
  private RankTopAdapter.ViewHoler target;

  @UiThread
  public RankTopAdapter$ViewHoler_ViewBinding(RankTopAdapter.ViewHoler target, View source) {
    this.target = target;

    // Field names differ from the ids: tvTitle comes from R.id.title and rlView from R.id.rl_item,
    // and both lookups are required.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankTopAdapter.ViewHoler target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlView = null;
  }
}
