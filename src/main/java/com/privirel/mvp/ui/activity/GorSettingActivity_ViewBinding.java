/*
 * Binds and releases the view fields of GorSettingActivity with Butter Knife. The constructor
 * looks up each annotated field by its id inside a source view and assigns it with a type check.
 * unbind sets every one of those fields to null and detaches the target. The binding must be
 * created after the activity's layout is in place, because each lookup is required.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

  public class GorSettingActivity_ViewBinding implements Unbinder {
  private GorSettingActivity target;

  @UiThread
  public GorSettingActivity_ViewBinding(GorSettingActivity target) {
    // The decor view is used as the default source, so ids are looked up in the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorSettingActivity_ViewBinding(GorSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type.
    target.checkMessage = Utils.findRequiredViewAsType(source, R.id.check_message, "field 'checkMessage'", TextView.class);
    target.feed_back = Utils.findRequiredViewAsType(source, R.id.feed_back, "field 'feed_back'", RelativeLayout.class);
    target.clear_cache = Utils.findRequiredViewAsType(source, R.id.clear_cache, "field 'clear_cache'", RelativeLayout.class);
    target.person_change_account_btn = Utils.findRequiredViewAsType(source, R.id.person_change_account_btn, "field 'person_change_account_btn'", LinearLayout.class);
    // line is declared as a plain View, so it needs no cast check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.read_setting = Utils.findRequiredViewAsType(source, R.id.read_setting, "field 'read_setting'", RelativeLayout.class);
    target.rl_about = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rl_about'", RelativeLayout.class);
    target.rl_check_apk_upadte = Utils.findRequiredViewAsType(source, R.id.rl_check_apk_upadte, "field 'rl_check_apk_upadte'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.top_nav_back_image = Utils.findRequiredViewAsType(source, R.id.top_nav_back_image, "field 'top_nav_back_image'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorSettingActivity target = this.target;
    // Calling unbind a second time throws an exception instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binder cannot reach the activity
    // afterwards.
    this.target = null;

    target.checkMessage = null;
    target.feed_back = null;
    target.clear_cache = null;
    target.person_change_account_btn = null;
    target.line = null;
    target.read_setting = null;
    target.rl_about = null;
    target.rl_check_apk_upadte = null;
    target.title = null;
    target.top_nav_back_image = null;
  }
}
