/*
 * Binds the view fields of WanbenAdapter.CommmonViewHolder to views found by id in the row's view,
 * in the form ButterKnife.bind uses, and clears them again on unbind. The constructor fills every
 * field at once. unbind may be called only once per instance, and it nulls the same fields so the
 * holder no longer references the views.
 */
package com.privirel.mvp.ui.adapter;

import com.privirel.R;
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

/**
 * Holds the bound holder only until unbind.
 */
public class WanbenAdapter$CommmonViewHolder_ViewBinding implements Unbinder {
  private WanbenAdapter.CommmonViewHolder viewHolder;

  @UiThread
  public WanbenAdapter$CommmonViewHolder_ViewBinding(WanbenAdapter.CommmonViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;
    // findRequiredViewAsType throws IllegalStateException when an id isn't found or its view isn't
    // of the given type, and the quoted field name goes into the message. A layout lacking any of
    // these views therefore fails when the holder is created rather than at first use.
    viewHolder.tvGroupTitle = Utils.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
    viewHolder.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    viewHolder.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    viewHolder.ivCover1 = Utils.findRequiredViewAsType(source, R.id.iv_cover1, "field 'ivCover1'", ImageView.class);
    viewHolder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewHolder.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    viewHolder.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    viewHolder.tvAuthor1 = Utils.findRequiredViewAsType(source, R.id.tv_author1, "field 'tvAuthor1'", TextView.class);
    viewHolder.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    viewHolder.tvIntro1 = Utils.findRequiredViewAsType(source, R.id.tv_intro1, "field 'tvIntro1'", TextView.class);
    viewHolder.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    viewHolder.llRecommond = Utils.findRequiredViewAsType(source, R.id.ll_recommond, "field 'llRecommond'", LinearLayout.class);
    viewHolder.llRecommond1 = Utils.findRequiredViewAsType(source, R.id.ll_recommond1, "field 'llRecommond1'", LinearLayout.class);
    viewHolder.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local and nulling it first makes a second unbind throw instead of
    // silently doing nothing. @CallSuper requires overrides to keep this step.
    WanbenAdapter.CommmonViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    viewHolder.tvGroupTitle = null;
    viewHolder.tv_refresh = null;
    viewHolder.ivCover = null;
    viewHolder.ivCover1 = null;
    viewHolder.tvTitle = null;
    viewHolder.tvTitle1 = null;
    viewHolder.tvAuthor = null;
    viewHolder.tvAuthor1 = null;
    viewHolder.tvIntro = null;
    viewHolder.tvIntro1 = null;
    viewHolder.recyclerView = null;
    viewHolder.llRecommond = null;
    viewHolder.llRecommond1 = null;
    viewHolder.rlGroup = null;
  }
}
