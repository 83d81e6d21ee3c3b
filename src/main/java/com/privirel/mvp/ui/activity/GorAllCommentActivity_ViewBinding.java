/*
 * Fills GorAllCommentActivity's view fields by id from a source view and clears them on unbind.
 * The one-argument constructor searches the window's decor view. Each lookup fails if its id is
 * missing or, for typed lookups, if the view is of another class. unbind may be called only once.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

/**
 * Binds the views named by GorAllCommentActivity's @BindView fields.
 */
public class GorAllCommentActivity_ViewBinding implements Unbinder {
  private GorAllCommentActivity target;

  @UiThread
  public GorAllCommentActivity_ViewBinding(GorAllCommentActivity target) {
    // The decor view holds the whole window, so any id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorAllCommentActivity_ViewBinding(GorAllCommentActivity target, View source) {
    this.target = target;

    // top_nav is bound as a plain View; the other fields are cast to their declared types.
    target.top_nav = Utils.findRequiredView(source, R.id.top_nav, "field 'top_nav'");
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.recycler_allcomment = Utils.findRequiredViewAsType(source, R.id.recycler_allcomment, "field 'recycler_allcomment'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ImageView.class);
    target.go_comment = Utils.findRequiredViewAsType(source, R.id.go_comment, "field 'go_comment'", LinearLayout.class);
    target.go_comment1 = Utils.findRequiredViewAsType(source, R.id.go_comment1, "field 'go_comment1'", LinearLayout.class);
    target.mContentSwipeLayout = Utils.findRequiredViewAsType(source, R.id.content_swipe_layout, "field 'mContentSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorAllCommentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a later unbind throw.
    this.target = null;

    // Nulling the fields lets the activity release its view references after unbind.
    target.top_nav = null;
    target.iv_back = null;
    target.top_title = null;
    target.recycler_allcomment = null;
    target.loading = null;
    target.go_comment = null;
    target.go_comment1 = null;
    target.mContentSwipeLayout = null;
  }
}
