/*
 * Binds the activity's view fields to views in a layout: the constructor looks each id up under
 * the source view, by default the window's decor view, and casts it to the field's type, and
 * unbind sets the same fields back to null. unbind may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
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

public class GorChapterCommentActivity_ViewBinding implements Unbinder {
  private GorChapterCommentActivity target;

  @UiThread
  public GorChapterCommentActivity_ViewBinding(GorChapterCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorChapterCommentActivity_ViewBinding(GorChapterCommentActivity target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has a different type, and the quoted
    // field name appears in that error.
    target.top_back = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'top_back'", RelativeLayout.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.recycler_allcomment = Utils.findRequiredViewAsType(source, R.id.recycler_allcomment, "field 'recycler_allcomment'", RecyclerView.class);
    target.go_comment = Utils.findRequiredViewAsType(source, R.id.go_comment, "field 'go_comment'", LinearLayout.class);
    target.all_comment = Utils.findRequiredViewAsType(source, R.id.all_comment, "field 'all_comment'", LinearLayout.class);
    // line is kept as a plain View, so it is looked up without a cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");

    target.mContentSwipeLayout = Utils.findRequiredViewAsType(source, R.id.mContentSwipeLayout, "field 'mContentSwipeLayout'", SwipeRefreshLayout.class);
    target.llBottomCtrl = Utils.findRequiredViewAsType(source, R.id.ll_bottom_ctrl, "field 'llBottomCtrl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorChapterCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.top_back = null;
    target.top_title = null;
    target.recycler_allcomment = null;
    target.go_comment = null;
    target.all_comment = null;
    target.line = null;

    target.mContentSwipeLayout = null;
    target.llBottomCtrl = null;
  }
}
