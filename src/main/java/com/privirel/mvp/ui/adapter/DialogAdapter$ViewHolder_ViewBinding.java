package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the dialog row views; a missing required view makes construction throw.
 */
public class DialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogAdapter.ViewHolder holder;

  @UiThread
  public DialogAdapter$ViewHolder_ViewBinding(DialogAdapter.ViewHolder holder, View view) {
    this.holder = holder;
    holder.mTextView = Utils.findRequiredViewAsType(view, 2131297779, "field 'mTextView'", TextView.class);
    holder.mLinearLayout = Utils.findRequiredViewAsType(view, 2131296994, "field 'mLinearLayout'", LinearLayout.class);
    // Bound as a plain View, so any view type works for the divider.
    holder.mViewline = Utils.findRequiredView(view, 2131297902, "field 'mViewline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAdapter.ViewHolder holder = this.holder;
    // A second unbind throws instead of doing nothing.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.mTextView = null;
    holder.mLinearLayout = null;
    holder.mViewline = null;
  }
}
