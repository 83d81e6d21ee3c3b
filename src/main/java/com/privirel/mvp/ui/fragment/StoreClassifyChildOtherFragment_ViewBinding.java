/*
 * Binds the single RecyclerView of a StoreClassifyChildOtherFragment by id from its root view, and
 * throws if the id is missing or has another type. unbind sets that field and the stored target to
 * null, and a second call throws.
 */
package com.privirel.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class StoreClassifyChildOtherFragment_ViewBinding implements Unbinder {
  private StoreClassifyChildOtherFragment target;

  @UiThread
  public StoreClassifyChildOtherFragment_ViewBinding(StoreClassifyChildOtherFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreClassifyChildOtherFragment target = this.target;
    // Stops a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
