/*
 * Binds the marker line and the name label of one content-dialog row, looking up each by id and
 * failing if one is absent; the label must also be a TextView. unbind clears both fields and drops
 * the holder, and throws if it runs again.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogContentItem$ViewHolder_ViewBinding implements Unbinder {
  private DialogContentItem.ViewHolder holder;

  @UiThread
  public DialogContentItem$ViewHolder_ViewBinding(DialogContentItem.ViewHolder holder, View view) {
    this.holder = holder;
    holder.line = Utils.findRequiredView(view, R.id.line, "field 'line'");
    holder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogContentItem.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.line = null;
    holder.name = null;
  }
}
