/*
 * Connects a FindHotTagAdapter.ViewHolder to its single text_view in an item row. The constructor
 * looks the view up by id and stores it, and unbind clears it. Unbind throws if the bindings were
 * already cleared, so it may run only once.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindHotTagAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindHotTagAdapter.ViewHolder target;

  @UiThread
  public FindHotTagAdapter$ViewHolder_ViewBinding(FindHotTagAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.text_view = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'text_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindHotTagAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_view = null;
  }
}
