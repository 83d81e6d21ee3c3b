/*
 * Binds GorReadSettingActivity's setting rows, switches, radio groups and buttons, text values and
 * divider views by id under a root view, and clears them all in unbind. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set.
 * unbind releases the activity reference first and can run only once.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

public class GorReadSettingActivity_ViewBinding implements Unbinder {
  private GorReadSettingActivity target;

  @UiThread
  public GorReadSettingActivity_ViewBinding(GorReadSettingActivity target) {
    // The decor view root makes the lookups cover the whole window hierarchy of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GorReadSettingActivity_ViewBinding(GorReadSettingActivity target, View source) {
    // All lookups are required. An absent id throws IllegalStateException naming the quoted field,
    // and a typed lookup also throws when the view has another class, so the layout must provide
    // every id below.
    this.target = target;

    // tvScrollTime, tvReadPreNum and tvCheckTime are text views. The rows
    // rl_auto_scroll_time_setting, rl_read_pre_num and rl_check_update_time near the end are
    // separate fields bound from their own ids.
    target.tvScrollTime = Utils.findRequiredViewAsType(source, R.id.tv_scroll_time, "field 'tvScrollTime'", TextView.class);
    target.tvReadPreNum = Utils.findRequiredViewAsType(source, R.id.tv_read_pre_num, "field 'tvReadPreNum'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.smallSpace = Utils.findRequiredViewAsType(source, R.id.ll_line_space_small, "field 'smallSpace'", RelativeLayout.class);
    target.middleSpace = Utils.findRequiredViewAsType(source, R.id.ll_line_space_middle, "field 'middleSpace'", RelativeLayout.class);
    target.bigSpace = Utils.findRequiredViewAsType(source, R.id.ll_line_space_big, "field 'bigSpace'", RelativeLayout.class);
    // aSwitch, bSwitch and switch_gengxin are typed android.widget.Switch, so a view under these
    // ids that is not a Switch or a subclass of it fails at bind time.
    target.aSwitch = Utils.findRequiredViewAsType(source, R.id.dialog_read_shengyin_switch, "field 'aSwitch'", Switch.class);
    target.bSwitch = Utils.findRequiredViewAsType(source, R.id.dialog_read_fork_light_screen_switch, "field 'bSwitch'", Switch.class);
    target.switch_gengxin = Utils.findRequiredViewAsType(source, R.id.dialog_read_gengxin_switch, "field 'switch_gengxin'", Switch.class);
    // Both RadioGroups and each RadioButton get their own field, so code can read a group's
    // checked id or set one button directly.
    target.mRgPageMode = Utils.findRequiredViewAsType(source, R.id.rg_page_mode, "field 'mRgPageMode'", RadioGroup.class);
    target.rg_screen_time = Utils.findRequiredViewAsType(source, R.id.rg_screen_time, "field 'rg_screen_time'", RadioGroup.class);
    target.mRbSimulation = Utils.findRequiredViewAsType(source, R.id.rb_simulation, "field 'mRbSimulation'", RadioButton.class);
    target.mRbCover = Utils.findRequiredViewAsType(source, R.id.rb_cover, "field 'mRbCover'", RadioButton.class);
    target.mRbSlide = Utils.findRequiredViewAsType(source, R.id.rb_slide, "field 'mRbSlide'", RadioButton.class);
    target.mRbScroll = Utils.findRequiredViewAsType(source, R.id.rb_scroll, "field 'mRbScroll'", RadioButton.class);
    target.mVolume = Utils.findRequiredViewAsType(source, R.id.rb_volume, "field 'mVolume'", RadioButton.class);
    target.mRbNone = Utils.findRequiredViewAsType(source, R.id.rb_none, "field 'mRbNone'", RadioButton.class);
    target.rb_screen_time_5_min = Utils.findRequiredViewAsType(source, R.id.rb_screen_time_5_min, "field 'rb_screen_time_5_min'", RadioButton.class);
    target.rb_screen_time_10_min = Utils.findRequiredViewAsType(source, R.id.rb_screen_time_10_min, "field 'rb_screen_time_10_min'", RadioButton.class);
    target.rb_screen_time_all_light = Utils.findRequiredViewAsType(source, R.id.rb_screen_time_all_light, "field 'rb_screen_time_all_light'", RadioButton.class);
    target.rb_screen_time_system = Utils.findRequiredViewAsType(source, R.id.rb_screen_time_system, "field 'rb_screen_time_system'", RadioButton.class);
    // view_line_1 to view_line_4, line, view_read_gengxin and view_content_error use untyped
    // lookups with no cast.
    target.view_line_1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1'");
    target.view_line_2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2'");
    target.view_line_3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3'");
    target.view_line_4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'view_line_4'");
    // The ids line and back_rt also appear in the Rank and RecentRead bindings. Lookups are
    // relative to this source view, so each binding finds the views of its own activity.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // ck is bound as a TextView; using another widget class for this id in the layout requires
    // changing the type here.
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", TextView.class);
    target.rl_read_gengxin = Utils.findRequiredViewAsType(source, R.id.rl_read_gengxin, "field 'rl_read_gengxin'", RelativeLayout.class);
    target.view_read_gengxin = Utils.findRequiredView(source, R.id.view_read_gengxin, "field 'view_read_gengxin'");
    target.view_content_error = Utils.findRequiredView(source, R.id.view_content_error, "field 'view_content_error'");
    target.rl_read_content_error = Utils.findRequiredViewAsType(source, R.id.rl_read_content_error, "field 'rl_read_content_error'", RelativeLayout.class);
    target.backRt = Utils.findRequiredViewAsType(source, R.id.back_rt, "field 'backRt'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rl_auto_scroll_time_setting = Utils.findRequiredViewAsType(source, R.id.rl_auto_scroll_time_setting, "field 'rl_auto_scroll_time_setting'", RelativeLayout.class);
    target.rl_read_pre_num = Utils.findRequiredViewAsType(source, R.id.rl_read_pre_num, "field 'rl_read_pre_num'", RelativeLayout.class);
    target.rl_check_update_time = Utils.findRequiredViewAsType(source, R.id.rl_check_update_time, "field 'rl_check_update_time'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorReadSettingActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they were bound, so the activity no longer holds the
    // views after unbind.
    target.tvScrollTime = null;
    target.tvReadPreNum = null;
    target.tvCheckTime = null;
    target.smallSpace = null;
    target.middleSpace = null;
    target.bigSpace = null;
    target.aSwitch = null;
    target.bSwitch = null;
    target.switch_gengxin = null;
    target.mRgPageMode = null;
    target.rg_screen_time = null;
    target.mRbSimulation = null;
    target.mRbCover = null;
    target.mRbSlide = null;
    target.mRbScroll = null;
    target.mVolume = null;
    target.mRbNone = null;
    target.rb_screen_time_5_min = null;
    target.rb_screen_time_10_min = null;
    target.rb_screen_time_all_light = null;
    target.rb_screen_time_system = null;
    target.view_line_1 = null;
    target.view_line_2 = null;
    target.view_line_3 = null;
    target.view_line_4 = null;
    target.line = null;
    target.ck = null;
    target.rl_read_gengxin = null;
    target.view_read_gengxin = null;
    target.view_content_error = null;
    target.rl_read_content_error = null;
    target.backRt = null;
    target.title = null;
    target.rl_auto_scroll_time_setting = null;
    target.rl_read_pre_num = null;
    target.rl_check_update_time = null;
  }
}
