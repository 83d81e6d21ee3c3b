/*
 * Binds the six views of one row holder in the active-download list: the name, size, state and
 * retry labels, the custom progress bar, and the container of the retry action. Each view is
 * looked up by id under the row root and must exist with the expected type. unbind nulls all six
 * fields and the holder reference, so a second call throws.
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

import com.privirel.mvp.ui.view.GorUpdataAPPProgressBar;

public class DownLoadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DownLoadAdapter.ViewHolder holder;

  @UiThread
  public DownLoadAdapter$ViewHolder_ViewBinding(DownLoadAdapter.ViewHolder holder, View view) {
    this.holder = holder;
    holder.tv_name = Utils.findRequiredViewAsType(view, R.id.download_bookname, "field 'tv_name'", TextView.class);
    holder.download_speed = Utils.findRequiredViewAsType(view, R.id.download_speed, "field 'download_speed'", TextView.class);
    holder.download_state = Utils.findRequiredViewAsType(view, R.id.download_state, "field 'download_state'", TextView.class);
    holder.tv_try = Utils.findRequiredViewAsType(view, R.id.tv_try, "field 'tv_try'", TextView.class);
    // The progress bar must be the custom GorUpdataAPPProgressBar type, not a platform progress
    // bar.
    holder.download_progress = Utils.findRequiredViewAsType(view, R.id.download_progress, "field 'download_progress'", GorUpdataAPPProgressBar.class);
    holder.linearLayout = Utils.findRequiredViewAsType(view, R.id.download_ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.tv_name = null;
    holder.download_speed = null;
    holder.download_state = null;
    holder.tv_try = null;
    holder.download_progress = null;
    holder.linearLayout = null;
  }
}
