/*
 * Binds the delete-recent-reads screen's views into the fields of a GorDeleteRecentBookActivity
 * and later clears them. Each field is looked up by resource id under a source view and assigned
 * before the activity uses it. unbind sets the same fields to null and forgets the activity, so a
 * second call fails.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class GorDeleteRecentBookActivity_ViewBinding implements Unbinder {
  private GorDeleteRecentBookActivity target;

  @UiThread
  public GorDeleteRecentBookActivity_ViewBinding(GorDeleteRecentBookActivity target) {
    // Defaults the search root to the window's decor view, which requires the content layout to be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorDeleteRecentBookActivity_ViewBinding(GorDeleteRecentBookActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so the layout
    // must define all six ids.
    target.shelfRecyclerView = Utils.findRequiredViewAsType(source, R.id.shelf_recycler, "field 'shelfRecyclerView'", RecyclerView.class);
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_right_title = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tv_right_title'", TextView.class);
    target.rl_delete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
    // line is bound as a plain View; the activity only passes it to ImmersionBar.setTitleBar.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GorDeleteRecentBookActivity target = this.target;
    // Guards against unbinding twice by treating a null target as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shelfRecyclerView = null;
    target.tv_select = null;
    target.tv_title = null;
    target.tv_right_title = null;
    target.rl_delete = null;
    target.line = null;
  }
}
