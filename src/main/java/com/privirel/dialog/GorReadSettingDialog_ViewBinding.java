/*
 * ButterKnife binding for the reading settings dialog. The constructor looks up each view in the
 * given source by id and stores it in the matching dialog field, and unbind clears those same
 * fields. A binding is single-use: unbind may run once and throws after that. The dialog fields
 * must be visible at package level, because they are assigned directly from this class.
 */
package com.privirel.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.privirel.R;

/**
 * Binds the views named by GorReadSettingDialog's @BindView fields.
 */
public class GorReadSettingDialog_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  private GorReadSettingDialog target;

  /**
   * Runs on the main thread, as marked. source must contain every id looked up below.
   */
  @UiThread
  public GorReadSettingDialog_ViewBinding(GorReadSettingDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given class, and
    // the quoted field name appears in that error.
    target.smallSpace = Utils.findRequiredViewAsType(source, R.id.small_space, "field 'smallSpace'", RelativeLayout.class);
    target.middleSpace = Utils.findRequiredViewAsType(source, R.id.middle_space, "field 'middleSpace'", RelativeLayout.class);
    target.bigSpace = Utils.findRequiredViewAsType(source, R.id.big_space, "field 'bigSpace'", RelativeLayout.class);
    target.more_set = Utils.findRequiredViewAsType(source, R.id.more_set, "field 'more_set'", ImageView.class);
    target.mIvBrightnessMinus = Utils.findRequiredViewAsType(source, R.id.iv_brightness_minus, "field 'mIvBrightnessMinus'", ImageView.class);
    target.mIvBrightnessPlus = Utils.findRequiredViewAsType(source, R.id.iv_brightness_plus, "field 'mIvBrightnessPlus'", ImageView.class);
    target.mSbBrightness = Utils.findRequiredViewAsType(source, R.id.sb_brightness, "field 'mSbBrightness'", SeekBar.class);
    target.mCbBrightnessAuto = Utils.findRequiredViewAsType(source, R.id.cb_brightness_auto, "field 'mCbBrightnessAuto'", CheckBox.class);
    target.mTvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'mTvFont'", TextView.class);
    target.mTvFontMinus = Utils.findRequiredViewAsType(source, R.id.tv_font_minus, "field 'mTvFontMinus'", ImageView.class);
    target.mTvFontPlus = Utils.findRequiredViewAsType(source, R.id.tv_font_plus, "field 'mTvFontPlus'", ImageView.class);
    target.mCbFontDefault = Utils.findRequiredViewAsType(source, R.id.cb_font_default, "field 'mCbFontDefault'", CheckBox.class);
    // The page-turn choices are bound as five separate RadioButtons plus a RadioGroup, each found
    // by its own id.
    target.mRbCover = Utils.findRequiredViewAsType(source, R.id.rb_cover, "field 'mRbCover'", RadioButton.class);
    target.mRbSimulation = Utils.findRequiredViewAsType(source, R.id.rb_simulation, "field 'mRbSimulation'", RadioButton.class);
    target.mRbSlide = Utils.findRequiredViewAsType(source, R.id.rb_slide, "field 'mRbSlide'", RadioButton.class);
    target.mRbNone = Utils.findRequiredViewAsType(source, R.id.rb_none, "field 'mRbNone'", RadioButton.class);
    target.mRbScroll = Utils.findRequiredViewAsType(source, R.id.rb_scroll, "field 'mRbScroll'", RadioButton.class);
    target.mRgPageMode = Utils.findRequiredViewAsType(source, R.id.rg_page_mode, "field 'mRgPageMode'", RadioGroup.class);
    // Only the RecyclerView itself is bound; its adapter and contents are not set here.
    target.mRvBg = Utils.findRequiredViewAsType(source, R.id.rv_bg, "field 'mRvBg'", RecyclerView.class);
    target.read_tv_more_setting = Utils.findRequiredViewAsType(source, R.id.read_tv_more_setting, "field 'read_tv_more_setting'", TextView.class);
    target.read_tv_detail = Utils.findRequiredViewAsType(source, R.id.read_tv_detail, "field 'read_tv_detail'", TextView.class);
    target.read_tv_download = Utils.findRequiredViewAsType(source, R.id.read_tv_download, "field 'read_tv_download'", TextView.class);
    // Bound as a plain View, so no type check is made for it.
    target.view_night = Utils.findRequiredView(source, R.id.view_night, "field 'view_night'");
    // The field name and the id differ here: mAutoRead is filled from tv_auto_read.
    target.mAutoRead = Utils.findRequiredViewAsType(source, R.id.tv_auto_read, "field 'mAutoRead'", TextView.class);
    target.zihao_tv = Utils.findRequiredViewAsType(source, R.id.zihao_tv, "field 'zihao_tv'", TextView.class);
    target.liangdu_tv = Utils.findRequiredViewAsType(source, R.id.liangdu_tv, "field 'liangdu_tv'", TextView.class);
    target.fanye_tv = Utils.findRequiredViewAsType(source, R.id.fanye_tv, "field 'fanye_tv'", TextView.class);
    target.zhuti_tv = Utils.findRequiredViewAsType(source, R.id.zhuti_tv, "field 'zhuti_tv'", TextView.class);
    target.jianju_tv = Utils.findRequiredViewAsType(source, R.id.jianju_tv, "field 'jianju_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GorReadSettingDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself stops holding the dialog.
    this.target = null;

    // Nulls every field that the constructor set, so the dialog keeps no view references after
    // unbind; this list must stay in step with the constructor when a view is added or removed.
    target.smallSpace = null;
    target.middleSpace = null;
    target.bigSpace = null;
    target.more_set = null;
    target.mIvBrightnessMinus = null;
    target.mIvBrightnessPlus = null;
    target.mSbBrightness = null;
    target.mCbBrightnessAuto = null;
    target.mTvFont = null;
    target.mTvFontMinus = null;
    target.mTvFontPlus = null;
    target.mCbFontDefault = null;
    target.mRbCover = null;
    target.mRbSimulation = null;
    target.mRbSlide = null;
    target.mRbNone = null;
    target.mRbScroll = null;
    target.mRgPageMode = null;
    target.mRvBg = null;
    target.read_tv_more_setting = null;
    target.read_tv_detail = null;
    target.read_tv_download = null;
    target.view_night = null;
    target.mAutoRead = null;
    target.zihao_tv = null;
    target.liangdu_tv = null;
    target.fanye_tv = null;
    target.zhuti_tv = null;
    target.jianju_tv = null;
  }
}
