/*
 * Connects a BookDetailCommentAdapter.ViewHolder to one comment row. The constructor fills
 * thirteen fields (icons, labels, counters and two RelativeLayouts) from their ids, and unbind
 * nulls the same fields. The adapter's onBindViewHolder reads these fields, so they must be set
 * before binding and cannot be used after unbind.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

/**
 * Assigns every ViewHolder field from the row. Each id, including the two numeric ones and
 * com.privirel.R.id.content, must exist in the comment item layout with the declared type, or
 * findRequiredViewAsType fails.
 */
public class BookDetailCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what its second-call check relies on.
   */
  private BookDetailCommentAdapter.ViewHolder target;

  @UiThread
  public BookDetailCommentAdapter$ViewHolder_ViewBinding(BookDetailCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Look-ups run in this order, so the first missing or mistyped id throws and leaves every
    // later field unset.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.person_upload_icon, "field 'imageView'", ImageView.class);
    target.moreSet = Utils.findRequiredViewAsType(source, R.id.moreSet, "field 'moreSet'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.parse = Utils.findRequiredViewAsType(source, R.id.parse, "field 'parse'", RelativeLayout.class);
    target.img_praise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'img_praise'", ImageView.class);
    target.ivDetailCmtIsVip = Utils.findRequiredViewAsType(source, R.id.iv_detail_cmt_is_vip, "field 'ivDetailCmtIsVip'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, com.privirel.R.id.content, "field 'content'", TextView.class);
    target.zan_num = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.usercard = Utils.findRequiredViewAsType(source, R.id.usercard, "field 'usercard'", TextView.class);
    // The field named when is filled from the tv_all_cmt_when id, not from an id of the same name.
    target.when = Utils.findRequiredViewAsType(source, R.id.tv_all_cmt_when, "field 'when'", TextView.class);
    target.jinghua = Utils.findRequiredViewAsType(source, R.id.jinghua, "field 'jinghua'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailCommentAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor set, so none of them still references the row's views.
    target.imageView = null;
    target.moreSet = null;
    target.nickname = null;
    target.parse = null;
    target.img_praise = null;
    target.ivDetailCmtIsVip = null;
    target.comment = null;
    target.content = null;
    target.zan_num = null;
    target.comment_num = null;
    target.usercard = null;
    target.when = null;
    target.jinghua = null;
  }
}
