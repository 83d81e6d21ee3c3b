/*
 * Connects the three share rows and the count label of the book share layout to the dialog's
 * fields and later clears them. ButterKnife.bind in initViews reaches this class with the inflated
 * layout as source.
 */
package com.privirel.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class Gor_BookDetailDialogWithNoGlod_ViewBinding implements Unbinder {
  private Gor_BookDetailDialogWithNoGlod target;

  @UiThread
  public Gor_BookDetailDialogWithNoGlod_ViewBinding(Gor_BookDetailDialogWithNoGlod target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, so the layout must
    // hold all four ids.
    target.share_pyq = Utils.findRequiredViewAsType(source, R.id.share_pyq, "field 'share_pyq'", LinearLayout.class);
    target.share_wx = Utils.findRequiredViewAsType(source, R.id.share_wx, "field 'share_wx'", LinearLayout.class);
    target.share_fb = Utils.findRequiredViewAsType(source, R.id.share_fb, "field 'share_fb'", LinearLayout.class);
    target.share_times = Utils.findRequiredViewAsType(source, R.id.share_times, "field 'share_times'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Gor_BookDetailDialogWithNoGlod target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_pyq = null;
    target.share_wx = null;
    target.share_fb = null;
    target.share_times = null;
  }
}
