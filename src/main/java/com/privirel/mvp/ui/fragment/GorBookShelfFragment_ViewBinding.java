/*
 * Looks up each view of the bookshelf screen inside a source view and stores it in the matching
 * field of a GorBookShelfFragment. unbind clears all of those fields again. The constructor must
 * run on the UI thread against a view tree that contains every id listed. A missing id or a view
 * of the wrong class makes the lookup fail, and the quoted field name appears in that failure's
 * message. Binding is one-shot: after unbind the target is gone, and a second unbind throws.
 */
package com.privirel.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;
import com.youth.banner.Banner;

/**
 * 书架fragment
 */
public class GorBookShelfFragment_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and nulled by unbind; a null value means the bindings have already
   * been cleared.
   */
  private GorBookShelfFragment target;

  @UiThread
  public GorBookShelfFragment_ViewBinding(GorBookShelfFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType casts the found view to the given class, so the layout's view at each
    // id must be that type or a subclass.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    target.shelfRecyclerView = Utils.findRequiredViewAsType(source, R.id.shelf_recyclerView, "field 'shelfRecyclerView'", RecyclerView.class);
    target.llSmartRecommend = Utils.findRequiredViewAsType(source, R.id.ll_smart_recommend, "field 'llSmartRecommend'", LinearLayout.class);
    target.shelf_smart_recyclerView = Utils.findRequiredViewAsType(source, R.id.shelf_smart_recyclerView, "field 'shelf_smart_recyclerView'", RecyclerView.class);
    // line is bound as a plain View with no narrower type check, so any view class at R.id.line is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.rlTopRec = Utils.findRequiredViewAsType(source, R.id.rl_top_rec, "field 'rlTopRec'", RelativeLayout.class);
    target.ad_view_group = Utils.findRequiredViewAsType(source, R.id.ad_view_group, "field 'ad_view_group'", RelativeLayout.class);
    target.banner_pl = Utils.findRequiredViewAsType(source, R.id.banner_pl, "field 'banner_pl'", ImageView.class);
    // person_red_point is also a plain View, so the layout may use any view class for it.
    target.person_red_point = Utils.findRequiredView(source, R.id.person_red_point, "field 'person_red_point'");
    target.mySwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mySwipeRefreshLayout, "field 'mySwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llFilterPlace = Utils.findRequiredViewAsType(source, R.id.ll_filter_place, "field 'llFilterPlace'", LinearLayout.class);
    // The five filter labels tvType0Moren through tvType430daysout each need their own id in the
    // layout; a layout missing any one of them fails the whole binding.
    target.tvType0Moren = Utils.findRequiredViewAsType(source, R.id.tv_type0moren, "field 'tvType0Moren'", TextView.class);
    target.tvType1Wanjie = Utils.findRequiredViewAsType(source, R.id.tv_type1wanjie, "field 'tvType1Wanjie'", TextView.class);
    target.tvType2Lianzai = Utils.findRequiredViewAsType(source, R.id.tv_type2lianzai, "field 'tvType2Lianzai'", TextView.class);
    target.tvType33daysin = Utils.findRequiredViewAsType(source, R.id.tv_type33daysin, "field 'tvType33daysin'", TextView.class);
    target.tvType430daysout = Utils.findRequiredViewAsType(source, R.id.tv_type430daysout, "field 'tvType430daysout'", TextView.class);
    target.rlLoadingFrameworkBg = Utils.findRequiredViewAsType(source, R.id.rl_loading_framework_bg, "field 'rlLoadingFrameworkBg'", RelativeLayout.class);
    target.ivLoading1 = Utils.findRequiredViewAsType(source, R.id.iv_loading1, "field 'ivLoading1'", ImageView.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_main_content, "field 'rlMainContent'", RelativeLayout.class);
    // shelf_group_recyclerView is a third RecyclerView besides shelfRecyclerView and
    // shelf_smart_recyclerView; each has its own id and field.
    target.shelf_group_recyclerView = Utils.findRequiredViewAsType(source, R.id.shelf_group_recyclerView, "field 'shelf_group_recyclerView'", RecyclerView.class);
    target.ll_add_group = Utils.findRequiredViewAsType(source, R.id.ll_add_group, "field 'll_add_group'", LinearLayout.class);
    target.llShelfBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_shelf_bottom_menu, "field 'llShelfBottomMenu'", LinearLayout.class);
    // delSelect is a RelativeLayout and moveSelect a LinearLayout, so swapping their container
    // types in the layout breaks the cast.
    target.delSelect = Utils.findRequiredViewAsType(source, R.id.del_select, "field 'delSelect'", RelativeLayout.class);
    target.tvBottomDel = Utils.findRequiredViewAsType(source, R.id.tv_bottom_del, "field 'tvBottomDel'", TextView.class);
    target.moveSelect = Utils.findRequiredViewAsType(source, R.id.move_select, "field 'moveSelect'", LinearLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.shelf_clock = Utils.findRequiredViewAsType(source, R.id.shelf_clock, "field 'shelf_clock'", ImageView.class);
    target.shelf_edit = Utils.findRequiredViewAsType(source, R.id.shelf_edit, "field 'shelf_edit'", ImageView.class);
    target.tv_shelf_select_all = Utils.findRequiredViewAsType(source, R.id.tv_shelf_select_all, "field 'tv_shelf_select_all'", TextView.class);
    target.tvTopTitleShuJia = Utils.findRequiredViewAsType(source, R.id.tv_top_title_shujia, "field 'tvTopTitleShuJia'", TextView.class);
    target.tv_shelf_finish = Utils.findRequiredViewAsType(source, R.id.tv_shelf_finish, "field 'tv_shelf_finish'", TextView.class);
    target.iv_gift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
    target.rt_gift = Utils.findRequiredViewAsType(source, R.id.rt_gift, "field 'rt_gift'", RelativeLayout.class);
    // The layout must place a com.youth.banner Banner at R.id.banner for this cast to succeed.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  /**
   * Subclasses that override unbind must call this one so that the fragment's fields are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GorBookShelfFragment target = this.target;
    // The first call nulls target, so a repeated unbind reaches this throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, and the local copy keeps the fragment reachable for
    // the assignments that follow.
    this.target = null;

    // Nulling every field leaves the fragment holding no reference to the old view tree after its
    // view is torn down.
    target.titlebar = null;
    target.shelfRecyclerView = null;
    target.llSmartRecommend = null;
    target.shelf_smart_recyclerView = null;
    target.line = null;
    target.rlTopRec = null;
    target.ad_view_group = null;
    target.banner_pl = null;
    target.person_red_point = null;
    target.mySwipeRefreshLayout = null;
    target.llFilterPlace = null;
    target.tvType0Moren = null;
    target.tvType1Wanjie = null;
    target.tvType2Lianzai = null;
    target.tvType33daysin = null;
    target.tvType430daysout = null;
    target.rlLoadingFrameworkBg = null;
    target.ivLoading1 = null;
    target.rlMainContent = null;
    target.shelf_group_recyclerView = null;
    target.ll_add_group = null;
    target.llShelfBottomMenu = null;
    target.delSelect = null;
    target.tvBottomDel = null;
    target.moveSelect = null;
    target.iv_search = null;
    target.shelf_clock = null;
    target.shelf_edit = null;
    target.tv_shelf_select_all = null;
    target.tvTopTitleShuJia = null;
    target.tv_shelf_finish = null;
    target.iv_gift = null;
    target.rt_gift = null;
    target.banner = null;
  }
}
