/*
 * Binds the single filter_item TextView of a SelectAdapter.ViewHoler by id and clears it again. A
 * second unbind throws.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class SelectAdapter$ViewHoler_ViewBinding implements Unbinder {
  private SelectAdapter.ViewHoler target;

  @UiThread
  public SelectAdapter$ViewHoler_ViewBinding(SelectAdapter.ViewHoler target, View source) {
    this.target = target;

    target.filter_item = Utils.findRequiredViewAsType(source, R.id.filter_item, "field 'filter_item'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAdapter.ViewHoler target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes any repeat unbind throw.
    this.target = null;

    target.filter_item = null;
  }
}
