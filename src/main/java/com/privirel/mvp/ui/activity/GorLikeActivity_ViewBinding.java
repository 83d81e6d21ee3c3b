/*
 * Binds GorLikeActivity's annotated view fields with ButterKnife. The constructor looks up each
 * view by id and assigns it to the matching field; unbind clears all of them again.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class GorLikeActivity_ViewBinding implements Unbinder {
  private GorLikeActivity target;

  @UiThread
  public GorLikeActivity_ViewBinding(GorLikeActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source or has the
   * wrong type. The message names the field, which makes a layout mismatch easy to trace.
   */
  @UiThread
  public GorLikeActivity_ViewBinding(GorLikeActivity target, View source) {
    this.target = target;

    target.girlRecyclerView = Utils.findRequiredViewAsType(source, R.id.girlRecyclerView, "field 'girlRecyclerView'", RecyclerView.class);
    target.boy_recyclerview = Utils.findRequiredViewAsType(source, R.id.boy_recyclerview, "field 'boy_recyclerview'", RecyclerView.class);
    target.iv_boy_select = Utils.findRequiredViewAsType(source, R.id.iv_boy_select, "field 'iv_boy_select'", ImageView.class);
    target.iv_girl_select = Utils.findRequiredViewAsType(source, R.id.iv_girl_select, "field 'iv_girl_select'", ImageView.class);
    target.rl_boy_select = Utils.findRequiredViewAsType(source, R.id.rl_boy_select, "field 'rl_boy_select'", RelativeLayout.class);
    target.rl_girl_select = Utils.findRequiredViewAsType(source, R.id.rl_girl_select, "field 'rl_girl_select'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.backRt = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backRt'", RelativeLayout.class);
    // titlebar, boy_line and girl_line are plain View fields, so they are looked up without a type
    // cast.
    target.titlebar = Utils.findRequiredView(source, R.id.titlebar, "field 'titlebar'");
    target.save_like = Utils.findRequiredViewAsType(source, R.id.save_like, "field 'save_like'", Button.class);
    target.boy_line = Utils.findRequiredView(source, R.id.boy_line, "field 'boy_line'");
    target.girl_line = Utils.findRequiredView(source, R.id.girl_line, "field 'girl_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GorLikeActivity target = this.target;
    // Unbinding twice throws. The first call clears target, which is what marks the bindings as
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.girlRecyclerView = null;
    target.boy_recyclerview = null;
    target.iv_boy_select = null;
    target.iv_girl_select = null;
    target.rl_boy_select = null;
    target.rl_girl_select = null;
    target.title = null;
    target.backRt = null;
    target.titlebar = null;
    target.save_like = null;
    target.boy_line = null;
    target.girl_line = null;
  }
}
