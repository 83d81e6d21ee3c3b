/*
 * Connects the views of one BoutiqueAdapter.CommmonViewHolder to its fields and later releases
 * them. The constructor finds each of the fourteen views in the row's item view by resource id and
 * assigns it to the matching field. unbind sets every one of those fields back to null and may run
 * only once.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class BoutiqueAdapter$CommmonViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, which is how a second unbind call
   * is detected.
   */
  private BoutiqueAdapter.CommmonViewHolder target;

  /**
   * Each lookup is required: if an id is missing under source, or the view is not of the named
   * class, Utils throws with the field name in the message. Fields assigned before the failing one
   * stay set.
   */
  @UiThread
  public BoutiqueAdapter$CommmonViewHolder_ViewBinding(BoutiqueAdapter.CommmonViewHolder target,
      View source) {
    this.target = target;

    target.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_groupTitle, "field 'tvGroupTitle'", TextView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivCover1 = Utils.findRequiredViewAsType(source, R.id.iv_cover1, "field 'ivCover1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvAuthor1 = Utils.findRequiredViewAsType(source, R.id.tv_author1, "field 'tvAuthor1'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.tvIntro1 = Utils.findRequiredViewAsType(source, R.id.tv_intro1, "field 'tvIntro1'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llRecommond = Utils.findRequiredViewAsType(source, R.id.ll_recommond, "field 'llRecommond'", LinearLayout.class);
    target.llRecommond1 = Utils.findRequiredViewAsType(source, R.id.ll_recommond1, "field 'llRecommond1'", LinearLayout.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rlGroup, "field 'rlGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoutiqueAdapter.CommmonViewHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the holder is dropped before its fields are cleared.
    this.target = null;

    // From here on the holder no longer refers to its views, so reading any of these fields gives
    // null.
    target.tvGroupTitle = null;
    target.tvRefresh = null;
    target.ivCover = null;
    target.ivCover1 = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvAuthor = null;
    target.tvAuthor1 = null;
    target.tvIntro = null;
    target.tvIntro1 = null;
    target.recyclerView = null;
    target.llRecommond = null;
    target.llRecommond1 = null;
    target.rlGroup = null;
  }
}
