/*
 * Binds the text, container and divider views of one dialog row holder, looking up each by id. The
 * lookup fails if a view is absent or, for the two typed views, of the wrong type. unbind clears
 * the holder's fields and may run once; a second call throws because the holder reference is
 * already null.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogAdapter.ViewHolder holder;

  @UiThread
  public DialogAdapter$ViewHolder_ViewBinding(DialogAdapter.ViewHolder holder, View view) {
    this.holder = holder;
    holder.mTextView = Utils.findRequiredViewAsType(view, R.id.tv_item, "field 'mTextView'", TextView.class);
    holder.mLinearLayout = Utils.findRequiredViewAsType(view, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    // Kept as a plain View, so no type check is made for the divider.
    holder.mViewline = Utils.findRequiredView(view, R.id.view_line, "field 'mViewline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.mTextView = null;
    holder.mLinearLayout = null;
    holder.mViewline = null;
  }
}
