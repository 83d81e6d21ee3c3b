/*
 * Binds and clears the single RecyclerView field of a StoreRankListFragment with ButterKnife.
 */
package com.privirel.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class StoreRankListFragment_ViewBinding implements Unbinder {
  private StoreRankListFragment target;

  @UiThread
  public StoreRankListFragment_ViewBinding(StoreRankListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRankListFragment target = this.target;
    // Clearing target before nulling the field makes unbind one-shot: a second call throws rather
    // than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
