/*
 * Finds fifty-one views of GorBookCoverDescActivity by id in a source view and assigns each one
 * straight to a field of the activity, and unbind sets the same fields back to null. Every lookup
 * is required: a missing id or a view of the wrong type throws, and the fields after that one are
 * never assigned. Code that reads these fields after unbind will find null, so delayed work must
 * check for it.
 */
package com.privirel.mvp.ui.activity;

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

import com.privirel.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.mvp.ui.scroll.FastScrollRecyclerView;

public class GorBookCoverDescActivity_ViewBinding implements Unbinder {
  private GorBookCoverDescActivity target;

  /**
   * Must be built on the main thread, like the two-argument constructor.
   */
  @UiThread
  public GorBookCoverDescActivity_ViewBinding(GorBookCoverDescActivity target) {
    // Uses the window's decor view as the source, so this only works once the activity's content
    // view is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorBookCoverDescActivity_ViewBinding(GorBookCoverDescActivity target, View source) {
    // target is stored first so that unbind can later reach the same activity and clear its
    // fields.
    this.target = target;

    // Each lookup stands alone, and their order only matters when one fails, because that stops
    // the fields below it from being assigned.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    // findRequiredView does no cast, so the line field accepts any kind of view.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llBookController = Utils.findRequiredViewAsType(source, R.id.ll_book_controller, "field 'llBookController'", LinearLayout.class);
    target.rl_book_bottom = Utils.findRequiredViewAsType(source, R.id.rl_book_bottom, "field 'rl_book_bottom'", RelativeLayout.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rlMainContent, "field 'rlMainContent'", RelativeLayout.class);
    target.rl_catalog = Utils.findRequiredViewAsType(source, R.id.rl_catalog, "field 'rl_catalog'", RelativeLayout.class);
    // The quoted text such as "field 'mulu'" is used only in the message when the lookup fails.
    target.mulu = Utils.findRequiredViewAsType(source, R.id.mulu, "field 'mulu'", TextView.class);
    target.rlGroupAdCover = Utils.findRequiredViewAsType(source, R.id.rl_group_ad_cover, "field 'rlGroupAdCover'", RelativeLayout.class);
    target.comment_head = Utils.findRequiredViewAsType(source, R.id.comment_head, "field 'comment_head'", LinearLayout.class);
    target.comment_footer = Utils.findRequiredViewAsType(source, R.id.comment_footer, "field 'comment_footer'", LinearLayout.class);
    target.llAllCmtHead = Utils.findRequiredViewAsType(source, R.id.ll_all_cmt_head, "field 'llAllCmtHead'", LinearLayout.class);
    target.tvJingHua = Utils.findRequiredViewAsType(source, R.id.tv_jing_hua, "field 'tvJingHua'", TextView.class);
    target.comment_nodata = Utils.findRequiredViewAsType(source, R.id.comment_nodata, "field 'comment_nodata'", LinearLayout.class);
    // The comment id must belong to a RecyclerView or a subclass of it, or the typed lookup
    // throws.
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RecyclerView.class);
    target.add_comment = Utils.findRequiredViewAsType(source, R.id.add_comment, "field 'add_comment'", LinearLayout.class);
    target.all_comment = Utils.findRequiredViewAsType(source, R.id.all_comment, "field 'all_comment'", TextView.class);
    // The all_comments id feeds allComment, while the all_comment id feeds all_comment, so the two
    // ids must stay distinct in the layout.
    target.allComment = Utils.findRequiredViewAsType(source, R.id.all_comments, "field 'allComment'", TextView.class);
    target.collectionImageView = Utils.findRequiredViewAsType(source, R.id.collectionImageView, "field 'collectionImageView'", ImageView.class);
    target.collection_text = Utils.findRequiredViewAsType(source, R.id.collection_text, "field 'collection_text'", TextView.class);
    target.rl_try_read = Utils.findRequiredViewAsType(source, R.id.rl_try_read, "field 'rl_try_read'", RelativeLayout.class);
    target.ll_place_holder = Utils.findRequiredViewAsType(source, R.id.ll_place_holder, "field 'll_place_holder'", RelativeLayout.class);
    // The id is book_swiperefreshlayout even though the field is named mContentSwipeLayout.
    // Renaming either one needs this line updated.
    target.mContentSwipeLayout = Utils.findRequiredViewAsType(source, R.id.book_swiperefreshlayout, "field 'mContentSwipeLayout'", SwipeRefreshLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", NestedScrollView.class);
    target.detailGalleryRv = Utils.findRequiredViewAsType(source, R.id.detail_gallery_rv, "field 'detailGalleryRv'", RecyclerView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    target.downalod = Utils.findRequiredViewAsType(source, R.id.downalod, "field 'downalod'", LinearLayout.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rlDetailRewardNew = Utils.findRequiredViewAsType(source, R.id.rl_detail_reward_new, "field 'rlDetailRewardNew'", RelativeLayout.class);
    target.iv_reward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'iv_reward'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.rlDetailShareNew = Utils.findRequiredViewAsType(source, R.id.rl_detail_share_new, "field 'rlDetailShareNew'", RelativeLayout.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.collection, "field 'collection'", LinearLayout.class);
    target.rl_view_list = Utils.findRequiredViewAsType(source, R.id.rl_view_list, "field 'rl_view_list'", RelativeLayout.class);
    // text_on is found as an ImageView, so the view with this id must be an ImageView despite the
    // field's name.
    target.text_on = Utils.findRequiredViewAsType(source, R.id.text_on, "field 'text_on'", ImageView.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    target.text_more = Utils.findRequiredViewAsType(source, R.id.text_more, "field 'text_more'", TextView.class);
    target.ll_recommond_list = Utils.findRequiredViewAsType(source, R.id.ll_recommond_list, "field 'll_recommond_list'", LinearLayout.class);
    target.tv_subTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tv_subTitle'", TextView.class);
    target.floot = Utils.findRequiredViewAsType(source, R.id.floot, "field 'floot'", RecyclerView.class);
    target.tv_chapter_name = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tv_chapter_name'", TextView.class);
    target.tv_chapter_context = Utils.findRequiredViewAsType(source, R.id.tv_chapter_context, "field 'tv_chapter_context'", TextView.class);
    target.rl_continue_read = Utils.findRequiredViewAsType(source, R.id.rl_continue_read, "field 'rl_continue_read'", RelativeLayout.class);
    target.ad_view_group = Utils.findRequiredViewAsType(source, R.id.ad_view_group, "field 'ad_view_group'", RelativeLayout.class);
    target.imgDetailAdPl = Utils.findRequiredViewAsType(source, R.id.img_detail_ad_pl, "field 'imgDetailAdPl'", ImageView.class);
    // The view must be a FastScrollRecyclerView or a subclass, because a plain RecyclerView with
    // this id fails the typed lookup.
    target.muluRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_ad_mRecyclerView, "field 'muluRecyclerView'", FastScrollRecyclerView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.revelChapterListAll = Utils.findRequiredViewAsType(source, R.id.revel_chapter_list_all, "field 'revelChapterListAll'", LinearLayout.class);
    // Like line, viewZhanWei is a plain View with no type check.
    target.viewZhanWei = Utils.findRequiredView(source, R.id.view_zhan_wei, "field 'viewZhanWei'");
    target.rlCateListClose = Utils.findRequiredViewAsType(source, R.id.rl_cate_list_close, "field 'rlCateListClose'", RelativeLayout.class);
    // This is the last lookup. When it returns, every bound field of the activity is set.
    target.tvCategoryTypes = Utils.findRequiredViewAsType(source, R.id.tv_category_types, "field 'tvCategoryTypes'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GorBookCoverDescActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeated call.
    this.target = null;

    // Each field set in the constructor is set to null here, which drops the activity's references
    // to these views.
    target.title = null;
    target.line = null;
    target.llBookController = null;
    target.rl_book_bottom = null;
    target.rlMainContent = null;
    target.rl_catalog = null;
    target.mulu = null;
    target.rlGroupAdCover = null;
    target.comment_head = null;
    target.comment_footer = null;
    target.llAllCmtHead = null;
    target.tvJingHua = null;
    target.comment_nodata = null;
    target.comment = null;
    target.add_comment = null;
    target.all_comment = null;
    target.allComment = null;
    target.collectionImageView = null;
    target.collection_text = null;
    target.rl_try_read = null;
    target.ll_place_holder = null;
    target.mContentSwipeLayout = null;
    target.content = null;
    target.detailGalleryRv = null;
    target.tv_down = null;
    target.downalod = null;
    target.read = null;
    target.iv_back = null;
    target.rlDetailRewardNew = null;
    target.iv_reward = null;
    target.iv_share = null;
    target.rlDetailShareNew = null;
    target.collection = null;
    target.rl_view_list = null;
    target.text_on = null;
    target.tv_jianjie = null;
    target.text_more = null;
    target.ll_recommond_list = null;
    target.tv_subTitle = null;
    target.floot = null;
    target.tv_chapter_name = null;
    target.tv_chapter_context = null;
    target.rl_continue_read = null;
    target.ad_view_group = null;
    target.imgDetailAdPl = null;
    target.muluRecyclerView = null;
    target.ivOrder = null;
    target.revelChapterListAll = null;
    target.viewZhanWei = null;
    target.rlCateListClose = null;
    // When this ends, all fifty-one fields are null. This binding cannot be used again; a new one
    // has to be created.
    target.tvCategoryTypes = null;
  }
}
