/*
 * Finds the ten views of a BookDetailNoticeAdapter.ViewHolder by id in the item layout and assigns
 * them to its fields, then sets them all to null on unbind. Six are TextView, two ImageView and
 * two RelativeLayout. Any absent id or view of another type makes the lookup throw when the holder
 * is built.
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

public class BookDetailNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookDetailNoticeAdapter.ViewHolder target;

  @UiThread
  public BookDetailNoticeAdapter$ViewHolder_ViewBinding(BookDetailNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field and id names differ here: imageView is read from person_upload_icon, matching the
    // @BindView on the holder.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.person_upload_icon, "field 'imageView'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.parse = Utils.findRequiredViewAsType(source, R.id.parse, "field 'parse'", RelativeLayout.class);
    target.img_praise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'img_praise'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.zan_num = Utils.findRequiredViewAsType(source, R.id.zan_num, "field 'zan_num'", TextView.class);
    target.comment_num = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'comment_num'", TextView.class);
    target.usercard = Utils.findRequiredViewAsType(source, R.id.usercard, "field 'usercard'", TextView.class);
    target.when = Utils.findRequiredViewAsType(source, R.id.when, "field 'when'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the instance field is cleared before the views are
    // nulled, so a second unbind sees null and throws instead of running twice.
    BookDetailNoticeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nickname = null;
    target.parse = null;
    target.img_praise = null;
    target.comment = null;
    target.content = null;
    target.zan_num = null;
    target.comment_num = null;
    target.usercard = null;
    target.when = null;
  }
}
