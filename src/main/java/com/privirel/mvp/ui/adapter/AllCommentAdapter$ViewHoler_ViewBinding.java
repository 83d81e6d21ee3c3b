/*
 * Binds the comment row's views to the holder's fields by resource id and releases them on unbind.
 * The constructor looks up each of 25 views under the given root and checks it against the field's
 * declared type. A layout missing an id, or using a different widget type, therefore fails at
 * construction with the field named in the error. unbind nulls the holder reference and every
 * field, so the views are no longer held, and after that the binding cannot be used again.
 */
package com.privirel.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AllCommentAdapter$ViewHoler_ViewBinding implements Unbinder {
  private AllCommentAdapter.ViewHoler target;

  @UiThread
  public AllCommentAdapter$ViewHoler_ViewBinding(AllCommentAdapter.ViewHoler target, View source
  ) {
    // The target is kept only so that unbind can later clear this same holder's fields.
    this.target = target;

    // The source is the item view that the holder's constructor passes to ButterKnife.bind, and
    // each failure message names the field being bound.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", CircleImageView.class);
    target.moreSet = Utils.findRequiredViewAsType(source, R.id.more_set, "field 'moreSet'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    // parse, comment, liwu, zan_button and activity_content are containers typed as
    // RelativeLayout; the adapter shows or hides liwu, zan_button and activity_content as whole
    // sections and puts the praise click on parse.
    target.parse = Utils.findRequiredViewAsType(source, R.id.parse, "field 'parse'", RelativeLayout.class);
    target.img_praise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'img_praise'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.zan_num = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.usercard = Utils.findRequiredViewAsType(source, R.id.usercard, "field 'usercard'", TextView.class);
    target.when = Utils.findRequiredViewAsType(source, R.id.when, "field 'when'", TextView.class);
    target.liwu = Utils.findRequiredViewAsType(source, R.id.liwu, "field 'liwu'", RelativeLayout.class);
    target.zan_button = Utils.findRequiredViewAsType(source, R.id.zan_button, "field 'zan_button'", RelativeLayout.class);
    target.activity_content = Utils.findRequiredViewAsType(source, R.id.activity_content, "field 'activity_content'", RelativeLayout.class);
    // liwu_image is a circular image view, the same type as the avatar bound above.
    target.liwu_image = Utils.findRequiredViewAsType(source, R.id.liwu_image, "field 'liwu_image'", CircleImageView.class);
    target.liwu_title = Utils.findRequiredViewAsType(source, R.id.liwu_title, "field 'liwu_title'", TextView.class);
    target.content_liwu = Utils.findRequiredViewAsType(source, R.id.content_liwu, "field 'content_liwu'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.activity_type = Utils.findRequiredViewAsType(source, R.id.activity_type, "field 'activity_type'", TextView.class);
    target.activity_title = Utils.findRequiredViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
    target.activity_time = Utils.findRequiredViewAsType(source, R.id.activity_time, "field 'activity_time'", TextView.class);
    target.chapter_name = Utils.findRequiredViewAsType(source, R.id.chapter_name, "field 'chapter_name'", TextView.class);
    target.jinghua = Utils.findRequiredViewAsType(source, R.id.jinghua, "field 'jinghua'", TextView.class);
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    // root is the row's outer container, and the adapter puts the click that opens a comment on
    // it.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommentAdapter.ViewHoler target = this.target;
    // Guards against a second unbind: the first call nulls the target, so a later call throws
    // instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Each field is nulled so the holder no longer keeps the views alive.
    target.imageView = null;
    target.moreSet = null;
    target.nickname = null;
    target.parse = null;
    target.img_praise = null;
    target.comment = null;
    target.content = null;
    target.zan_num = null;
    target.comment_num = null;
    target.usercard = null;
    target.when = null;
    target.liwu = null;
    target.zan_button = null;
    target.activity_content = null;
    target.liwu_image = null;
    target.liwu_title = null;
    target.content_liwu = null;
    target.notice = null;
    target.activity_type = null;
    target.activity_title = null;
    target.activity_time = null;
    target.chapter_name = null;
    target.jinghua = null;
    target.ivIsVip = null;
    target.root = null;
  }
}
