/*
 * Finds the title text view under the given root and assigns it to the holder's tvTitle, failing
 * at construction if the id is missing or the view is not a TextView; unbind clears the field and
 * throws if it is called twice.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class AuthorOtherBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuthorOtherBookAdapter.ViewHolder target;

  @UiThread
  public AuthorOtherBookAdapter$ViewHolder_ViewBinding(AuthorOtherBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorOtherBookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
