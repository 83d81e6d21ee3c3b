/*
 * Fills every view field of GorReadActivity by looking up ids under a root view, covering the page
 * view, drawer, bookmark and catalogue lists, load-state views and ad containers. unbind later
 * nulls the same fields. The one-argument constructor uses the window's decor view as the root, so
 * the activity's content must be set first. A binder instance can unbind only once, after which it
 * holds no reference to the activity.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;
import com.privirel.mvp.ui.scroll.FastScrollRecyclerView;
import com.privirel.mvp.ui.widget.GorMyViewGroup;
import com.privirel.mvp.ui.widget.GorReadLinearLayout;
import com.privirel.mvp.ui.widget.page.GorPageView;

public class GorReadActivity_ViewBinding implements Unbinder {
  private GorReadActivity target;

  @UiThread
  public GorReadActivity_ViewBinding(GorReadActivity target) {
    // Looking up from the decor view searches the whole window, so views inside the drawer and ad
    // areas are found as long as the layout has been inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorReadActivity_ViewBinding(GorReadActivity target, View source) {
    // Every lookup below is required. A missing id throws IllegalStateException with the quoted
    // field name in its message, and a typed lookup also throws on a class mismatch. So every id
    // here must exist in any layout this activity uses.
    this.target = target;

    // adViewGroup (id ad_view_group, a GorMyViewGroup) and ad_view_group further down (id
    // ad_view_group_bottom, a LinearLayout) are separate fields with near-identical names; check
    // which one a change is meant for.
    target.adViewGroup = Utils.findRequiredViewAsType(source, R.id.ad_view_group, "field 'adViewGroup'", GorMyViewGroup.class);
    // The untyped lookups here and for v_fenge, vPlace, view_one and view_two return a plain View
    // with no cast, so the layout may use any widget class for them.
    target.view_shown = Utils.findRequiredView(source, R.id.view_shown, "field 'view_shown'");
    target.dialog_zhezhao = Utils.findRequiredViewAsType(source, R.id.dialog_zhezhao, "field 'dialog_zhezhao'", LinearLayout.class);
    // The field name and the id differ here (iv_addShuQian from ic_read_addshuqian_add). Renaming
    // either side means editing this line and its counterpart in unbind.
    target.iv_addShuQian = Utils.findRequiredViewAsType(source, R.id.ic_read_addshuqian_add, "field 'iv_addShuQian'", ImageView.class);
    target.ic_write_comment = Utils.findRequiredViewAsType(source, R.id.ic_read_writecomment, "field 'ic_write_comment'", ImageView.class);
    target.ad_root = Utils.findRequiredViewAsType(source, R.id.ad_root, "field 'ad_root'", LinearLayout.class);
    // relativeLayout is bound from titleBar and relativeBelow from viewBar, so the field names
    // alone do not show which bar each one holds.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'relativeLayout'", RelativeLayout.class);
    target.relativeBelow = Utils.findRequiredViewAsType(source, R.id.viewBar, "field 'relativeBelow'", RelativeLayout.class);
    target.mTvPageTip = Utils.findRequiredViewAsType(source, R.id.tv_page_tip, "field 'mTvPageTip'", TextView.class);
    target.mDlSlide = Utils.findRequiredViewAsType(source, R.id.dl_slide, "field 'mDlSlide'", DrawerLayout.class);
    target.mulu_liner = Utils.findRequiredViewAsType(source, R.id.liner_mulu_shuqian, "field 'mulu_liner'", LinearLayout.class);
    target.bookname = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookname'", TextView.class);
    target.bookauthor = Utils.findRequiredViewAsType(source, R.id.book_author, "field 'bookauthor'", TextView.class);
    target.bookdetail = Utils.findRequiredViewAsType(source, R.id.book_detail, "field 'bookdetail'", TextView.class);
    target.v_fenge = Utils.findRequiredView(source, R.id.v_fenge, "field 'v_fenge'");
    target.vPlace = Utils.findRequiredView(source, R.id.v_place, "field 'vPlace'");
    target.rlMuluTop = Utils.findRequiredViewAsType(source, R.id.rl_mulu_top, "field 'rlMuluTop'", RelativeLayout.class);
    target.rlMuluGoDetail = Utils.findRequiredViewAsType(source, R.id.rl_mulu_go_detail, "field 'rlMuluGoDetail'", RelativeLayout.class);
    target.tv_mulu = Utils.findRequiredViewAsType(source, R.id.read_tv_mulu, "field 'tv_mulu'", TextView.class);
    target.tv_shuqian = Utils.findRequiredViewAsType(source, R.id.read_tv_shuqian, "field 'tv_shuqian'", TextView.class);
    target.view_one = Utils.findRequiredView(source, R.id.view_one, "field 'view_one'");
    target.view_two = Utils.findRequiredView(source, R.id.view_two, "field 'view_two'");
    target.mulu = Utils.findRequiredViewAsType(source, R.id.rl_mulu, "field 'mulu'", RelativeLayout.class);
    target.shuqian = Utils.findRequiredViewAsType(source, R.id.rl_add_shuqian, "field 'shuqian'", RelativeLayout.class);
    target.ll_shuqian_empty = Utils.findRequiredViewAsType(source, R.id.ll_shuqian_empty, "field 'll_shuqian_empty'", LinearLayout.class);
    target.mLvCategory = Utils.findRequiredViewAsType(source, R.id.lv_category, "field 'mLvCategory'", FastScrollRecyclerView.class);
    // Despite its prefix, iv_shuqian is typed FastScrollRecyclerView, the same class as
    // mLvCategory. If the layout put a different class under this id, binding would fail here.
    target.iv_shuqian = Utils.findRequiredViewAsType(source, R.id.iv_shuqian, "field 'iv_shuqian'", FastScrollRecyclerView.class);
    target.image_paixu = Utils.findRequiredViewAsType(source, R.id.image_paixu, "field 'image_paixu'", ImageView.class);
    target.tv_noshuqian = Utils.findRequiredViewAsType(source, R.id.tv_noshuqian, "field 'tv_noshuqian'", TextView.class);
    target.mPvPage = Utils.findRequiredViewAsType(source, R.id.pv_page, "field 'mPvPage'", GorPageView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", RelativeLayout.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.rl_load_state = Utils.findRequiredViewAsType(source, R.id.rl_load_state, "field 'rl_load_state'", RelativeLayout.class);
    target.jinbi = Utils.findRequiredViewAsType(source, R.id.jinbi, "field 'jinbi'", TextView.class);
    target.tv_read_time = Utils.findRequiredViewAsType(source, R.id.tv_read_time, "field 'tv_read_time'", TextView.class);
    target.tv_close_ad = Utils.findRequiredViewAsType(source, R.id.tv_close_ad, "field 'tv_close_ad'", TextView.class);
    // ll_gold must be a GorReadLinearLayout in the layout, not a plain LinearLayout, or the typed
    // lookup throws.
    target.ll_gold = Utils.findRequiredViewAsType(source, R.id.ll_gold, "field 'll_gold'", GorReadLinearLayout.class);
    target.ad_view_group = Utils.findRequiredViewAsType(source, R.id.ad_view_group_bottom, "field 'ad_view_group'", LinearLayout.class);
    target.ad_view_line = Utils.findRequiredViewAsType(source, R.id.ad_view_line, "field 'ad_view_line'", LinearLayout.class);
    // bannerViewZheZhao is bound from ad_view_bottom_zhezhao, an id that does not match its field
    // name.
    target.bannerViewZheZhao = Utils.findRequiredViewAsType(source, R.id.ad_view_bottom_zhezhao, "field 'bannerViewZheZhao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared, so the nulling below still has the
    // activity to act on.
    GorReadActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order. A field left out would
    // keep its view reachable through the activity, and code that reads these fields after unbind
    // gets null.
    target.adViewGroup = null;
    target.view_shown = null;
    target.dialog_zhezhao = null;
    target.iv_addShuQian = null;
    target.ic_write_comment = null;
    target.ad_root = null;
    target.relativeLayout = null;
    target.relativeBelow = null;
    target.mTvPageTip = null;
    target.mDlSlide = null;
    target.mulu_liner = null;
    target.bookname = null;
    target.bookauthor = null;
    target.bookdetail = null;
    target.v_fenge = null;
    target.vPlace = null;
    target.rlMuluTop = null;
    target.rlMuluGoDetail = null;
    target.tv_mulu = null;
    target.tv_shuqian = null;
    target.view_one = null;
    target.view_two = null;
    target.mulu = null;
    target.shuqian = null;
    target.ll_shuqian_empty = null;
    target.mLvCategory = null;
    target.iv_shuqian = null;
    target.image_paixu = null;
    target.tv_noshuqian = null;
    target.mPvPage = null;
    target.adContainer = null;
    target.tv_state = null;
    target.iv_loading = null;
    target.rl_load_state = null;
    target.jinbi = null;
    target.tv_read_time = null;
    target.tv_close_ad = null;
    target.ll_gold = null;
    target.ad_view_group = null;
    target.ad_view_line = null;
    target.bannerViewZheZhao = null;
  }
}
