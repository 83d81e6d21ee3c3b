/*
 * Looks up each view that GorSearchResultFragment needs from its inflated layout, stores it in the
 * fragment's fields, and clears those fields again on unbind. The constructor runs on the UI
 * thread once the layout exists, and unbind may run only once per binding. Every lookup is
 * required, so a layout that lacks any of these ids, or holds a view of another type, fails while
 * binding rather than later when the field is used.
 */
package com.privirel.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;
import com.privirel.flowlayout.NestedRecyclerView;

public class GorSearchResultFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private GorSearchResultFragment target;

  /**
   * Each findRequiredViewAsType call finds the view by id under source and casts it to the given
   * class. The quoted field name only feeds the exception message raised when the id is absent or
   * the type differs. An exception stops the remaining assignments, so later fields stay unset.
   */
  @UiThread
  public GorSearchResultFragment_ViewBinding(GorSearchResultFragment target, View source) {
    this.target = target;

    target.recycler_allcomment = Utils.findRequiredViewAsType(source, R.id.recycler_allcomment, "field 'recycler_allcomment'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.drawer_content = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawer_content'", LinearLayout.class);
    target.flow_recyclerview = Utils.findRequiredViewAsType(source, R.id.flow_recyclerview, "field 'flow_recyclerview'", NestedRecyclerView.class);
    target.rlFilterCategory = Utils.findRequiredViewAsType(source, R.id.rl_filter_category, "field 'rlFilterCategory'", RelativeLayout.class);
    target.ivFilterCategory = Utils.findRequiredViewAsType(source, R.id.iv_filter_category, "field 'ivFilterCategory'", ImageView.class);
    target.tvFilterCategory = Utils.findRequiredViewAsType(source, R.id.tv_filter_category, "field 'tvFilterCategory'", TextView.class);
    target.rlFilterCharNum = Utils.findRequiredViewAsType(source, R.id.rl_filter_char_num, "field 'rlFilterCharNum'", RelativeLayout.class);
    target.ivFilterCharNum = Utils.findRequiredViewAsType(source, R.id.iv_filter_char_num, "field 'ivFilterCharNum'", ImageView.class);
    target.tvFilterCharNum = Utils.findRequiredViewAsType(source, R.id.tv_filter_char_num, "field 'tvFilterCharNum'", TextView.class);
    target.rlFilterLzState = Utils.findRequiredViewAsType(source, R.id.rl_filter_lz_state, "field 'rlFilterLzState'", RelativeLayout.class);
    target.ivFilterLzState = Utils.findRequiredViewAsType(source, R.id.iv_filter_lz_state, "field 'ivFilterLzState'", ImageView.class);
    target.tvFilterLzState = Utils.findRequiredViewAsType(source, R.id.tv_filter_lz_state, "field 'tvFilterLzState'", TextView.class);
    // The untyped lookup hands back a plain View, so no cast is checked for this field.
    target.vZheSearchResult = Utils.findRequiredView(source, R.id.v_zhe_search_result, "field 'vZheSearchResult'");
    target.recycler_bottom = Utils.findRequiredViewAsType(source, R.id.recycler_bottom, "field 'recycler_bottom'", RecyclerView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.zero = Utils.findRequiredViewAsType(source, R.id.zero, "field 'zero'", TextView.class);
    target.rlShaiXuanPopup1 = Utils.findRequiredViewAsType(source, R.id.rl_shai_xuan_popup_1, "field 'rlShaiXuanPopup1'", RelativeLayout.class);
    target.filter_one = Utils.findRequiredViewAsType(source, R.id.filter_one, "field 'filter_one'", RecyclerView.class);
    target.rlShaiXuanPopup2 = Utils.findRequiredViewAsType(source, R.id.rl_shai_xuan_popup_2, "field 'rlShaiXuanPopup2'", RelativeLayout.class);
    target.filter_two = Utils.findRequiredViewAsType(source, R.id.filter_two, "field 'filter_two'", RecyclerView.class);
    target.rlShaiXuanPopup3 = Utils.findRequiredViewAsType(source, R.id.rl_shai_xuan_popup_3, "field 'rlShaiXuanPopup3'", RelativeLayout.class);
    target.filter_three = Utils.findRequiredViewAsType(source, R.id.filter_three, "field 'filter_three'", RecyclerView.class);
    target.wancheng = Utils.findRequiredViewAsType(source, R.id.wancheng, "field 'wancheng'", TextView.class);
    target.chongzhi = Utils.findRequiredViewAsType(source, R.id.chongzhi, "field 'chongzhi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorSearchResultFragment target = this.target;
    // A second call, or any call after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first marks it as spent; the local copy is still used
    // to null the fragment's fields below.
    this.target = null;

    target.recycler_allcomment = null;
    target.refresh = null;
    target.drawer_content = null;
    target.flow_recyclerview = null;
    target.rlFilterCategory = null;
    target.ivFilterCategory = null;
    target.tvFilterCategory = null;
    target.rlFilterCharNum = null;
    target.ivFilterCharNum = null;
    target.tvFilterCharNum = null;
    target.rlFilterLzState = null;
    target.ivFilterLzState = null;
    target.tvFilterLzState = null;
    target.vZheSearchResult = null;
    target.recycler_bottom = null;
    target.nested = null;
    target.zero = null;
    target.rlShaiXuanPopup1 = null;
    target.filter_one = null;
    target.rlShaiXuanPopup2 = null;
    target.filter_two = null;
    target.rlShaiXuanPopup3 = null;
    target.filter_three = null;
    target.wancheng = null;
    target.chongzhi = null;
  }
}
