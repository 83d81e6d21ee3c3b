/*
 * Binds the comment detail screen's views into the fields of a GorCommentDetailActivity and later
 * clears them. The constructor looks up each view by resource id under a source view and assigns
 * it to the matching field. unbind sets those fields to null and forgets the activity, so each
 * binding can be cleared only once.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class GorCommentDetailActivity_ViewBinding implements Unbinder {
  private GorCommentDetailActivity target;

  @UiThread
  public GorCommentDetailActivity_ViewBinding(GorCommentDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this runs or the required lookups will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorCommentDetailActivity_ViewBinding(GorCommentDetailActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.reply_edit = Utils.findRequiredViewAsType(source, R.id.reply_edit, "field 'reply_edit'", EditText.class);
    target.reply_add = Utils.findRequiredViewAsType(source, R.id.reply_add, "field 'reply_add'", Button.class);
    target.rl_inputdlg_view = Utils.findRequiredViewAsType(source, R.id.rl_inputdlg_view, "field 'rl_inputdlg_view'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // top_nav is looked up as a plain View with no type check, unlike the other fields.
    target.top_nav = Utils.findRequiredView(source, R.id.top_nav, "field 'top_nav'");
    target.rlRevelMoreSet = Utils.findRequiredViewAsType(source, R.id.rl_revel_more_set, "field 'rlRevelMoreSet'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorCommentDetailActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.reply_edit = null;
    target.reply_add = null;
    target.rl_inputdlg_view = null;
    target.iv_back = null;
    target.top_nav = null;
    target.rlRevelMoreSet = null;
  }
}
