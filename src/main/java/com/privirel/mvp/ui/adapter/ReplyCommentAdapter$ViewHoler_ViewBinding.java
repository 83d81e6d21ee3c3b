/*
 * Binds the 24 view fields of ReplyCommentAdapter.ViewHoler to the views of a comment row and
 * releases them in unbind. Ten lookups are required and fail if a view is missing. The other
 * fourteen match the fields marked @Nullable in the holder and simply stay null when the layout
 * lacks their ids. unbind clears every field and can run only once.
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

public class ReplyCommentAdapter$ViewHoler_ViewBinding implements Unbinder {
  private ReplyCommentAdapter.ViewHoler target;

  @UiThread
  public ReplyCommentAdapter$ViewHoler_ViewBinding(ReplyCommentAdapter.ViewHoler target,
      View source) {
    this.target = target;

    // A required lookup throws when the id is missing from the layout or the view has a different
    // class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.person_upload_icon, "field 'imageView'", CircleImageView.class);
    target.moreSet = Utils.findRequiredViewAsType(source, R.id.more_set, "field 'moreSet'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.parse = Utils.findRequiredViewAsType(source, R.id.parse, "field 'parse'", RelativeLayout.class);
    // An optional lookup leaves the field null when the id is absent, so layouts without
    // img_praise, comment, liwu or the activity views still bind.
    target.img_praise = Utils.findOptionalViewAsType(source, R.id.img_praise, "field 'img_praise'", ImageView.class);
    target.comment = Utils.findOptionalViewAsType(source, R.id.comment, "field 'comment'", RelativeLayout.class);
    // content is required, although the optional lookups before and after it make the block look
    // uniform.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.zan_num = Utils.findOptionalViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    target.comment_num = Utils.findOptionalViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.usercard = Utils.findRequiredViewAsType(source, R.id.usercard, "field 'usercard'", TextView.class);
    target.when = Utils.findRequiredViewAsType(source, R.id.when, "field 'when'", TextView.class);
    target.liwu = Utils.findOptionalViewAsType(source, R.id.liwu, "field 'liwu'", RelativeLayout.class);
    target.zan_button = Utils.findOptionalViewAsType(source, R.id.zan_button, "field 'zan_button'", RelativeLayout.class);
    target.activity_content = Utils.findRequiredViewAsType(source, R.id.activity_content, "field 'activity_content'", RelativeLayout.class);
    target.liwu_image = Utils.findOptionalViewAsType(source, R.id.liwu_image, "field 'liwu_image'", CircleImageView.class);
    target.liwu_title = Utils.findOptionalViewAsType(source, R.id.liwu_title, "field 'liwu_title'", TextView.class);
    target.content_liwu = Utils.findOptionalViewAsType(source, R.id.content_liwu, "field 'content_liwu'", TextView.class);
    target.notice = Utils.findOptionalViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.activity_type = Utils.findOptionalViewAsType(source, R.id.activity_type, "field 'activity_type'", TextView.class);
    target.activity_title = Utils.findOptionalViewAsType(source, R.id.activity_title, "field 'activity_title'", TextView.class);
    target.activity_time = Utils.findOptionalViewAsType(source, R.id.activity_time, "field 'activity_time'", TextView.class);
    target.jinghua = Utils.findRequiredViewAsType(source, R.id.jinghua, "field 'jinghua'", TextView.class);
    target.ivIsVip = Utils.findRequiredViewAsType(source, R.id.iv_is_vip, "field 'ivIsVip'", ImageView.class);
    // root is optional like the other @Nullable fields, and null here is a valid bound state.
    target.root = Utils.findOptionalViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyCommentAdapter.ViewHoler target = this.target;
    // Guards against a double unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fields are set to null, including optional ones that may already have been null after
    // binding.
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
    target.jinghua = null;
    target.ivIsVip = null;
    target.root = null;
  }
}
