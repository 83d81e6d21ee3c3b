/*
 * Butter Knife view binding for GorDownloadListNewActivity. The constructor looks up each bound
 * view by its id under a root view and stores it in the matching activity field. unbind sets those
 * fields back to null. The one-argument constructor uses the window's decor view as the root.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.privirel.R;

public class GorDownloadListNewActivity_ViewBinding implements Unbinder {
  private GorDownloadListNewActivity target;

  @UiThread
  public GorDownloadListNewActivity_ViewBinding(GorDownloadListNewActivity target) {
    // Searches the whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorDownloadListNewActivity_ViewBinding(GorDownloadListNewActivity target, View source) {
    this.target = target;

    // Fails when the id is absent or the view has another type; the string names the field in that
    // error.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mRelativelayout = Utils.findRequiredViewAsType(source, R.id.mRelativelayout, "field 'mRelativelayout'", RelativeLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tv_cancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    target.tv_select_all = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    target.recyclerview_delete = Utils.findRequiredViewAsType(source, R.id.recyclerview_delete, "field 'recyclerview_delete'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // line is bound as a plain View, so no type is checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GorDownloadListNewActivity target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view reference so the activity no longer holds its views after unbinding.
    target.tab_layout = null;
    target.mViewPager = null;
    target.mRelativelayout = null;
    target.linearLayout = null;
    target.tv_cancle = null;
    target.tv_select_all = null;
    target.recyclerview_delete = null;
    target.title = null;
    target.tv_delete = null;
    target.button = null;
    target.rl_back = null;
    target.line = null;
  }
}
