/*
 * Binds the views of a StoreClassifyChildMaleFragment into its fields and clears them again. The
 * constructor finds each view by id under the given root view. It uses Butterknife's required-view
 * helpers, which throw IllegalStateException when an id is absent or the view has the wrong type.
 * unbind sets the same fields and the stored target to null, so each binding can be cleared only
 * once.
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

public class StoreClassifyChildMaleFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks this binding as cleared.
   */
  private StoreClassifyChildMaleFragment target;

  @UiThread
  public StoreClassifyChildMaleFragment_ViewBinding(StoreClassifyChildMaleFragment target,
      View source) {
    this.target = target;

    target.leftRV = Utils.findRequiredViewAsType(source, R.id.areas_left, "field 'leftRV'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.storeClassSV = Utils.findRequiredViewAsType(source, R.id.store_class_sv, "field 'storeClassSV'", NestedScrollView.class);
    target.imgArrowUpToDown = Utils.findRequiredViewAsType(source, R.id.img_arrow_up_to_down, "field 'imgArrowUpToDown'", ImageView.class);
    target.imgArrowRightToLeft = Utils.findRequiredViewAsType(source, R.id.img_arrow_right_to_left, "field 'imgArrowRightToLeft'", ImageView.class);
    // These two are bound as plain View with no type check, so any view type under these ids is
    // accepted.
    target.zhanwei = Utils.findRequiredView(source, R.id.zhanwei, "field 'zhanwei'");
    target.zhanwei2 = Utils.findRequiredView(source, R.id.zhanwei2, "field 'zhanwei2'");
    // Only filter1 is typed as NestedRecyclerView, so the layout must declare that class for this
    // id or binding throws.
    target.filter1 = Utils.findRequiredViewAsType(source, R.id.filter1, "field 'filter1'", NestedRecyclerView.class);
    target.filter2 = Utils.findRequiredViewAsType(source, R.id.filter2, "field 'filter2'", RecyclerView.class);
    target.filter3 = Utils.findRequiredViewAsType(source, R.id.filter3, "field 'filter3'", RecyclerView.class);
    target.rlFilter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rlFilter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreClassifyChildMaleFragment target = this.target;
    // A second call to unbind fails here instead of touching a fragment whose fields are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
