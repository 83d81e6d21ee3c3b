/*
 * Binds views from an inflated layout into fields of a StoreClassifyChildFemaleFragment and later
 * releases them, using ButterKnife's Unbinder contract. The constructor looks up each view by id
 * under the given root and stores it on the target. unbind() clears those same fields. The binding
 * therefore runs once per view lifecycle: construct after inflation, then unbind once.
 */
package com.privirel.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;
import com.privirel.flowlayout.NestedRecyclerView;

public class StoreClassifyChildFemaleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Null afterwards, which is how a repeated unbind()
   * is detected.
   */
  private StoreClassifyChildFemaleFragment target;

  @UiThread
  public StoreClassifyChildFemaleFragment_ViewBinding(StoreClassifyChildFemaleFragment target,
      View source) {
    this.target = target;

    // Each lookup searches only under source and casts to the given class. If an id is missing,
    // ButterKnife throws, naming the quoted field, so the layout must contain all eleven ids.
    target.leftRV = Utils.findRequiredViewAsType(source, R.id.left_bookstore_class_list, "field 'leftRV'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.storeClassSV = Utils.findRequiredViewAsType(source, R.id.nsf_store_class, "field 'storeClassSV'", NestedScrollView.class);
    target.imgArrowUpToDown = Utils.findRequiredViewAsType(source, R.id.img_arrow_up_down, "field 'imgArrowUpToDown'", ImageView.class);
    target.imgArrowRightToLeft = Utils.findRequiredViewAsType(source, R.id.img_arrow_right_left, "field 'imgArrowRightToLeft'", ImageView.class);
    // Kept as a plain View with no cast, so any view type with this id is accepted.
    target.zhanwei = Utils.findRequiredView(source, R.id.zhanwei, "field 'zhanwei'");
    target.zhanwei2 = Utils.findRequiredView(source, R.id.zhanwei2, "field 'zhanwei2'");
    target.filter1 = Utils.findRequiredViewAsType(source, R.id.nrv_filter1, "field 'filter1'", NestedRecyclerView.class);
    target.filter2 = Utils.findRequiredViewAsType(source, R.id.nrv_filter2, "field 'filter2'", RecyclerView.class);
    target.filter3 = Utils.findRequiredViewAsType(source, R.id.nrv_filter3, "field 'filter3'", RecyclerView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreClassifyChildFemaleFragment target = this.target;
    // A second unbind() on the same binding fails here rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the old view hierarchy.
    target.leftRV = null;
    target.mRecyclerView = null;
    target.storeClassSV = null;
    target.imgArrowUpToDown = null;
    target.imgArrowRightToLeft = null;
    target.zhanwei = null;
    target.zhanwei2 = null;
    target.filter1 = null;
    target.filter2 = null;
    target.filter3 = null;
    target.rlFilter = null;
  }
}
