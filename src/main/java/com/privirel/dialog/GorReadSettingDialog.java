/*
 * Bottom-anchored reading-settings dialog that shows the saved reader settings and lets the user
 * change brightness, font size, line spacing, page-turn mode and page background. onCreate builds
 * it in a fixed order: it binds the views, sets up the window, snapshots ReadSettings, fills the
 * views, then attaches listeners. Because the listeners are attached last, filling the views does
 * not fire them. User actions go to GorPageLoader, ScreenBrightness and ReadSettings, and each
 * action records a tracking id. The scroll mode and backgrounds 4 and 5 are gated by an "isAdVip"
 * value kept in shared preferences.
 */
package com.privirel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.offline.DebugLog;
import com.privirel.mvp.ui.activity.GorReadActivity;
import com.privirel.mvp.ui.adapter.PageStyleAdapter;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.mvp.ui.widget.page.GorPageLoader;
import com.privirel.mvp.ui.widget.page.GorPageMode;
import com.privirel.mvp.ui.widget.page.NewVersionPageStyle;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.DensityUtils;
import com.privirel.utils.ReadSettings;
import com.privirel.utils.ScreenBrightness;
import com.privirel.utils.StatisticsReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读设置菜单弹窗
 *
 */
public class GorReadSettingDialog extends Dialog {

    /**
     * Host activity, used for screen metrics, brightness calls and the cast to GorReadActivity
     * when the gated background page is opened.
     */
    private Activity activity;
    @BindView(R.id.small_space) RelativeLayout smallSpace;
    @BindView(R.id.middle_space) RelativeLayout middleSpace;
    @BindView(R.id.big_space) RelativeLayout bigSpace;

    @BindView(R.id.more_set) ImageView more_set;

    //切换亮度
    @BindView(R.id.iv_brightness_minus) ImageView mIvBrightnessMinus;
    @BindView(R.id.iv_brightness_plus) ImageView mIvBrightnessPlus;
    @BindView(R.id.sb_brightness) SeekBar mSbBrightness;
    @BindView(R.id.cb_brightness_auto) CheckBox mCbBrightnessAuto;

    //切换字体大小
    @BindView(R.id.tv_font) TextView mTvFont;
    @BindView(R.id.tv_font_minus) ImageView mTvFontMinus;
    @BindView(R.id.tv_font_plus) ImageView mTvFontPlus;
    @BindView(R.id.cb_font_default) CheckBox mCbFontDefault;

    //翻页模式
    @BindView(R.id.rb_cover) RadioButton mRbCover;
    @BindView(R.id.rb_simulation) RadioButton mRbSimulation;
    @BindView(R.id.rb_slide) RadioButton mRbSlide;
    @BindView(R.id.rb_none) RadioButton mRbNone;
    @BindView(R.id.rb_scroll) RadioButton mRbScroll;
    @BindView(R.id.rg_page_mode) RadioGroup mRgPageMode;

    //  翻页模式
    private GorPageMode pageMode;

    //背景 RecyclerView
    @BindView(R.id.rv_bg) RecyclerView mRvBg;

    // 详情、下载、更多设置
    @BindView(R.id.read_tv_more_setting) TextView read_tv_more_setting;
    @BindView(R.id.read_tv_detail) TextView read_tv_detail;
    @BindView(R.id.read_tv_download) TextView read_tv_download;

    // 白天黑夜模式
    @BindView(R.id.view_night) View view_night;

    @BindView(R.id.tv_auto_read) TextView mAutoRead;
    @BindView(R.id.zihao_tv) TextView zihao_tv;
    @BindView(R.id.liangdu_tv) TextView liangdu_tv;
    @BindView(R.id.fanye_tv) TextView fanye_tv;
    @BindView(R.id.zhuti_tv) TextView zhuti_tv;
    @BindView(R.id.jianju_tv) TextView jianju_tv;

    /**
     * Created in initBackgroundList, so it is null until onCreate has run initViewValues;
     * bindListeners and setPageStyle rely on that.
     */
    private PageStyleAdapter pageStyleAdapter;

    /**
     * Snapshot values read by loadSettings; brightness, fontSize and fontDefault only seed the
     * views once, and afterwards the views themselves hold the live values.
     */
    private   ReadSettings settingsManager;
    private boolean brightnessAuto;
    private int brightness;
    private int fontSize;
    private boolean fontDefault;

    /**
     * Receives every setting change; its page-change listener is asked to refresh ads after
     * spacing and font changes and after a brightness increase.
     */
    private GorPageLoader pageLoader;

    private NewVersionPageStyle pageStyle;

    /**
     * Optional callbacks for the adapter's background events; each call is null-checked, so it may
     * be set late or never.
     */
    private SettingListener settingListener;

    /**
     * Shared by the detail, download and more-setting texts, so the listener has to tell them
     * apart by view.
     */
    private View.OnClickListener clickListener;

    private GorOnDoubleClickListener autoReadListener;

    /**
     * Id of the page-mode radio button recorded at the last updatePageModeSelection call, restored
     * when a scroll selection is refused.
     */
    private int checkedPageModeId;

    /**
     * Applies the ReadSettingDialog theme and only stores its arguments; the views and listeners
     * are wired later, in onCreate.
     */
    public GorReadSettingDialog(@NonNull Activity activity, GorPageLoader pageLoader, View.OnClickListener clickListener, GorOnDoubleClickListener autoReadListener) {
        super(activity, R.style.ReadSettingDialog);
        this.activity = activity;
        this.pageLoader = pageLoader;
        this.autoReadListener=autoReadListener;
        this.clickListener=clickListener;
    }

    /**
     * The steps must stay in this order: initViewValues creates pageStyleAdapter, which
     * bindListeners uses, and binding listeners before the views are filled would replay every
     * initial value as a user change.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gor_pop_read_setting);
        ButterKnife.bind(this);
        setupWindow();
        loadSettings();
        initViewValues();
        bindListeners();
        localizeTexts();
    }

    /**
     * Stretches the window to full width, anchors it to the bottom and keeps the content height;
     * the immersive flags are OR-ed into the current system UI flags, so flags already set are
     * kept.
     */
    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.type = WindowManager.LayoutParams.LAST_SUB_WINDOW;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        int flags = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(flags | systemUiVisibility);
    }

    private Drawable loadDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /** 绑定所有监听器。 */
    private void bindListeners() {
        smallSpace.setOnClickListener(this::onSmallSpaceClick);
        middleSpace.setOnClickListener(this::onMiddleSpaceClick);
        bigSpace.setOnClickListener(this::onBigSpaceClick);
        // The more-settings icon gets a click listener that does nothing.
        more_set.setOnClickListener(v -> {
        });

        mIvBrightnessMinus.setOnClickListener(this::decreaseBrightness);
        mIvBrightnessPlus.setOnClickListener(this::increaseBrightness);
        // 拖动结束时取消跟随系统亮度，并应用和保存亮度
        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}
            // Only the release of a drag acts, so moving the thumb does not change the screen
            // until the finger lifts. Unchecking auto first fires onAutoBrightnessChanged(false),
            // which applies and saves the auto flag; the progress is then applied again and saved.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (mCbBrightnessAuto.isChecked()) mCbBrightnessAuto.setChecked(false);
                ScreenBrightness.setBrightness(activity, progress);
                ReadSettings.getInstance().setSharedReadBrightness(progress);
            }
        });
        mCbBrightnessAuto.setOnCheckedChangeListener(this::onAutoBrightnessChanged);

        mTvFontMinus.setOnClickListener(this::decreaseFontSize);
        mTvFontPlus.setOnClickListener(this::increaseFontSize);
        mCbFontDefault.setOnCheckedChangeListener(this::onFontDefaultChanged);

        mRgPageMode.setOnCheckedChangeListener(this::onPageModeChecked);

        // Position arrives as an int and is passed on as its decimal string. A plain item click
        // dismisses the dialog before it notifies the listener.
        pageStyleAdapter.setVipBackgroundListener(new PageStyleAdapter.VipBackgroundListener() {
            @Override
            public void onStopVipBackground(int pageStyle) {
                if (settingListener != null) settingListener.onStopVipBeijing(pageStyle + "");
            }
            @Override
            public void onStartVipBackground(int pageStyle) {
                if (settingListener != null) settingListener.onStartVipBeijing(pageStyle + "");
            }
            @Override
            public void onItemClick(int position) {
                dismiss();
                if (settingListener != null) settingListener.onItemClick(position);
            }
        });
        // Style clicks take the gated path in onPageStyleSelected rather than the adapter listener
        // above.
        pageStyleAdapter.setOnStyleClickListener(this::onPageStyleSelected);

        mAutoRead.setOnClickListener(autoReadListener);

        read_tv_detail.setOnClickListener(clickListener);
        read_tv_download.setOnClickListener(clickListener);
        read_tv_more_setting.setOnClickListener(clickListener);
    }

    /** 读取当前的阅读设置。 */
    private void loadSettings() {
        // Read once per onCreate, so settings changed elsewhere while the dialog is open are not
        // shown until updatePageModeSelection or setPageStyle is called.
        settingsManager = ReadSettings.getInstance();
        brightnessAuto = settingsManager.isBrightnessAuto();
        brightness = settingsManager.getSharedReadBrightness();
        fontSize = settingsManager.getSharedReadTextSize();
        fontDefault = settingsManager.isSharedReadTextDefault();
        pageMode = settingsManager.getPageMode();
        pageStyle = settingsManager.getPageStyle();
    }

    /**
     * Sizes the font buttons, then loads the stored values into the views and builds the
     * background list, all before any listener exists.
     */
    private void initViewValues() {
        // 字号 +/- 按钮等宽
        try {
            // Each font button gets a third of what is left after a 105dp margin and the spacing
            // label's width. Example: a 1080px screen at density 3 gives 1080 - 315 - 200 (label)
            // = 565, so each button is 188px. A failed LinearLayout cast leaves the layout widths
            // unchanged.
            int wrapWidth = DensityUtils.getScreenWidth(activity)
                    - DensityUtils.dp2px(activity, 105.0F)
                    - jianju_tv.getLayoutParams().width;
            int itemWidth = wrapWidth / 3;

            LinearLayout.LayoutParams plusLp = (LinearLayout.LayoutParams) mTvFontPlus.getLayoutParams();
            plusLp.width = itemWidth;
            mTvFontPlus.setLayoutParams(plusLp);

            LinearLayout.LayoutParams minusLp = (LinearLayout.LayoutParams) mTvFontMinus.getLayoutParams();
            minusLp.width = itemWidth;
            mTvFontMinus.setLayoutParams(minusLp);
        } catch (Exception ignored) {
        }

        mSbBrightness.setProgress(brightness);
        mTvFont.setText(fontSize + "");
        mCbBrightnessAuto.setChecked(brightnessAuto);
        mCbFontDefault.setChecked(fontDefault);
        updatePageModeSelection();

        initBackgroundList();
        // Stored spacing 1, 2 or 3 maps to small, middle or big; any other value shows middle.
        selectSpaceMode(ReadSettings.getInstance().getTextSpacing());
    }

    /**
     * Spacing codes passed to gor_setJianJu are 1 here, 2 for middle and 3 for big, which are the
     * same codes selectSpaceMode reads back.
     */
    private void onSmallSpaceClick(View v) {
        updateSpaceSelection(R.id.small_space);
        pageLoader.gor_setJianJu(1);
        // 通知翻页监听器刷新广告
        pageLoader.getmPageChangeListener().gor_guanggao();
        StatisticsReporter.recordTrackingId("small_space");
    }

    private void onMiddleSpaceClick(View v) {
        updateSpaceSelection(R.id.middle_space);
        pageLoader.gor_setJianJu(2);
        pageLoader.getmPageChangeListener().gor_guanggao();
        StatisticsReporter.recordTrackingId("middle_space");
    }

    /**
     * Maps the checked radio id to a GorPageMode and applies it; null means the choice was refused
     * and nothing is applied.
     */
    private void onPageModeChecked(RadioGroup group, @IdRes int checkedId) {
        // An id matching no case, such as -1 when the group is cleared, leaves SIMULATION in place
        // and it is applied.
        GorPageMode pageMode = GorPageMode.SIMULATION;
        switch (checkedId) {
            case R.id.rb_simulation:
                pageMode = GorPageMode.SIMULATION;
                break;
            case R.id.rb_cover:
                pageMode = GorPageMode.COVER;
                break;
            case R.id.rb_slide:
                pageMode = GorPageMode.SLIDE;
                break;
            case R.id.rb_none:
                pageMode = GorPageMode.NONE;
                break;
            case R.id.rb_scroll:
                StatisticsReporter.recordTrackingId("sxfy");
                // Only a stored value of exactly 1 unlocks scroll mode; a missing key reads as 0.
                int isAdVip = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE).getInt("isAdVip", 0);
                // 只有 isAdVip 用户可以使用滚动翻页，否则恢复之前的选中项
                if (isAdVip == 1) {
                    pageMode = GorPageMode.SCROLL;
                } else {
                    // Re-checking the recorded id fires this listener again with that id, so the
                    // earlier mode is re-applied through the normal branch.
                    pageMode = null;
                    mRbScroll.setChecked(false);
                    mRgPageMode.check(checkedPageModeId);
                }
                break;
        }

        // Tracking id is "fanye" followed by the enum's string form, e.g. "fanyeCOVER".
        if (pageMode != null) {
            StatisticsReporter.recordTrackingId("fanye" + pageMode);
            pageLoader.setPageMode(pageMode);
        }
    }

    /**
     * Applies the background at the adapter position unless it is a gated one the user may not
     * use, then marks the style checked and notifies itemClickListener.
     */
    private void onPageStyleSelected(View v, int position) {
        // 第一步：步骤1 - VIP状态检查
        int isAdVip = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE).getInt("isAdVip", 0);
        // Only a value of 0 triggers the trial check; any other value skips straight to applying
        // the style.
        if (isAdVip == 0) {
            // 第一步：步骤1.1 - 非VIP用户检查特殊背景
            if (position == 4 || position == 5) {
                // Of these values, only the two expiration times decide the outcome; the counts,
                // times and start times are read for the debug log alone.
                SharedPreferences spfk = MyApplication.getInstance().getSharedPreferences("beijingshiyong", Context.MODE_PRIVATE);
                int temp_vip01_count = spfk.getInt("vip01_count", 0);
                int temp_vip01_time = spfk.getInt("vip01_time", 0);
                long temp_vip01_starttime = spfk.getLong("vip01_starttime", 0);
                int temp_vip01_expiration_time = spfk.getInt("vip01_expiration_time", 0);
                int temp_vip02_count = spfk.getInt("vip02_count", 0);
                int temp_vip02_time = spfk.getInt("vip02_time", 0);
                long temp_vip02_starttime = spfk.getLong("vip02_starttime", 0);
                int temp_vip02_expiration_time = spfk.getInt("vip02_expiration_time", 0);
                long machine_now_time = System.currentTimeMillis() / 1000;
                // Start times are compared with the current time in seconds, matching the division
                // by 1000 above.
                DebugLog.logDebug("beijingshiyong", "readsettingdialog点击蓝色荷花已体验"+(machine_now_time-temp_vip01_starttime)+"剩余"+temp_vip01_expiration_time+"绿色荷花已体验"+(machine_now_time-temp_vip02_starttime)+"剩余"+temp_vip02_expiration_time);
                // 第一步：步骤1.1.1 - 检查试用是否过期
                if (!(position == 4 && temp_vip01_expiration_time > 0) && !(position == 5 && temp_vip02_expiration_time > 0)) {
                    // 第一步：步骤1.1.2 - 试用过期，显示VIP页面
                    try {
                        ((GorReadActivity) activity).gor_openNewWebPage(com.privirel.base.AppConfig.VIP_PAGE_URL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning here skips gor_setPageStyleCheck and itemClickListener. For
                    // example, position 4 with vip01_expiration_time 0 opens the page and keeps
                    // the old background.
                    return;
                }
            }
        }
        // 第一步：步骤2 - 特殊背景处理
        boolean pagestyle_exists_one = MyApplication.getInstance().getSharedPreferences("hsfirstopen", Context.MODE_PRIVATE).getBoolean("new_reading_page",false);
        // Adapter positions index NewVersionPageStyle.values() directly, so the drawable order in
        // initBackgroundList must match the enum order.
        if (pagestyle_exists_one && position==0) {
            pageLoader.gor_setPageStyle(NewVersionPageStyle.values()[0]);
        } else {
            // 第一步：步骤2.1 - 记录VIP背景使用统计
            if (position == 4) {
                StatisticsReporter.recordTrackingId("VIPbeijing1");
            } else if (position == 5) {
                StatisticsReporter.recordTrackingId("VIPbeijing2");
            }
            // 第一步：步骤2.2 - 应用背景样式
            pageLoader.gor_setPageStyle(NewVersionPageStyle.values()[position]);
        }
        // Called on both branches once a style has been applied; the early return above is the
        // only way to skip it.
        pageLoader.gor_setPageStyleCheck();
        // The adapter is not told of the new selection here; a caller can push it through
        // setPageStyle.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    private void onBigSpaceClick(View v) {
        updateSpaceSelection(R.id.big_space);
        pageLoader.gor_setJianJu(3);
        pageLoader.getmPageChangeListener().gor_guanggao();
        StatisticsReporter.recordTrackingId("big_space");
    }

    /**
     * 减小字体大小
     *   第三步：步骤1 - 字体大小减小处理主方法
     */
    private void decreaseFontSize(View v) {
        // 第三步：步骤1.1 - 取消默认字体
        if (mCbFontDefault.isChecked()) {
            // Unchecking the default box fires onFontDefaultChanged(false), which does nothing.
            // The box is cleared even when the size limit then blocks the change. The size is
            // parsed from mTvFont, so the label is the live value. Example: a label of 10 gives 9,
            // which is below 10, so nothing changes.
            mCbFontDefault.setChecked(false);
        }
        // 第三步：步骤1.2 - 获取当前字号并减1
        int fontSize = Integer.valueOf(mTvFont.getText().toString()) - 1;
        // 第三步：步骤1.3 - 检查最小字体限制
        if (fontSize < 10) return;
        // 第三步：步骤1.4 - 更新字体大小
        mTvFont.setText(fontSize + "");
        // 第三步：步骤1.5 - 应用字号设置
        pageLoader.gor_setTextSize(fontSize);
        // 第三步：步骤1.6 - 刷新广告显示
        pageLoader.getmPageChangeListener().gor_guanggao();
        // The tracking id is recorded only when the size actually changes.
        StatisticsReporter.recordTrackingId("cut_font");
    }

    /**
     * 增大字体大小
     * </p>
     *   第二步：步骤1 - 字体大小增大处理主方法
     */
    private void increaseFontSize(View v) {
        // 第二步：步骤1.1 - 取消默认字体
        if (mCbFontDefault.isChecked()) {
            // Same flow as decreaseFontSize, capped at 40: a label of 40 gives 41, and the method
            // returns without applying it.
            mCbFontDefault.setChecked(false);
        }
        // 第二步：步骤1.2 - 获取当前字号并加1
        int fontSize = Integer.valueOf(mTvFont.getText().toString()) + 1;
        // 第二步：步骤1.3 - 检查最大字体限制
        if (fontSize > 40) return;
        // 第二步：步骤1.4 - 更新字体大小
        mTvFont.setText(fontSize + "");
        // 第二步：步骤1.5 - 应用字号设置
        pageLoader.gor_setTextSize(fontSize);
        // 第二步：步骤1.6 - 刷新广告显示
        pageLoader.getmPageChangeListener().gor_guanggao();
        StatisticsReporter.recordTrackingId("add_font");
    }

    /**
     * Only checking the box acts; unchecking it, including the unchecks done by the +/- buttons,
     * leaves the current size.
     */
    private void onFontDefaultChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            boolean pagestyle_exists_one = MyApplication.getInstance().getSharedPreferences("hsfirstopen", Context.MODE_PRIVATE).getBoolean("new_reading_page",false);
            // Default size is 21 when the "new_reading_page" flag in "hsfirstopen" is set,
            // otherwise 18.
            int defaultFont =pagestyle_exists_one?21:18;

            mTvFont.setText(defaultFont + "");
            pageLoader.gor_setTextSize(defaultFont);
            pageLoader.getmPageChangeListener().gor_guanggao();
        }
    }

    /**
     * 选择间距模式
     */
    public void selectSpaceMode(int spaceMode) {
        // Public so callers can re-sync the highlight with the stored spacing without applying it
        // to the page loader.
        if (spaceMode == 1) {
            updateSpaceSelection(R.id.small_space);
        } else if (spaceMode == 3) {
            updateSpaceSelection(R.id.big_space);
        } else {
            updateSpaceSelection(R.id.middle_space);
        }
    }

    /**
     * 只让目标间距视图处于选中状态
     */
    private void updateSpaceSelection(int selectViewId) {
        // Exactly one spacing view is selected after a matching id; an unmatched id changes
        // nothing.
        switch (selectViewId) {
            case R.id.small_space:
                smallSpace.setSelected(true);
                middleSpace.setSelected(false);
                bigSpace.setSelected(false);
                break;
            case R.id.middle_space:
                smallSpace.setSelected(false);
                middleSpace.setSelected(true);
                bigSpace.setSelected(false);
                break;
            case R.id.big_space:
                smallSpace.setSelected(false);
                middleSpace.setSelected(false);
                bigSpace.setSelected(true);
                break;
        }
    }

    /**
     * 按当前语言转换界面文字
     */
    public void localizeTexts() {
        // Runs each label's text through GorAppUtils.convertLocaleText; the first exception skips
        // the remaining labels.
        try {
            zihao_tv.setText(GorAppUtils.convertLocaleText(zihao_tv.getText().toString()));
            liangdu_tv.setText(GorAppUtils.convertLocaleText(liangdu_tv.getText().toString()));
            zhuti_tv.setText(GorAppUtils.convertLocaleText(zhuti_tv.getText().toString()));
            jianju_tv.setText(GorAppUtils.convertLocaleText(jianju_tv.getText().toString()));
            mCbBrightnessAuto.setText(GorAppUtils.convertLocaleText(mCbBrightnessAuto.getText().toString()));
            mCbFontDefault.setText(GorAppUtils.convertLocaleText(mCbFontDefault.getText().toString()));
            fanye_tv.setText(GorAppUtils.convertLocaleText(fanye_tv.getText().toString()));
            // These two are converted from fixed source strings rather than their current text, so
            // repeated calls start from the same input.
            mRbCover.setText(GorAppUtils.convertLocaleText("覆盖"));
            mRbSimulation.setText(GorAppUtils.convertLocaleText(mRbSimulation.getText().toString()));
            mRbNone.setText(GorAppUtils.convertLocaleText(mRbNone.getText().toString()));
            mAutoRead.setText(GorAppUtils.convertLocaleText("自动阅读"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 刷新当前翻页模式的选中状态 */
    public void updatePageModeSelection() {
        // Re-reads the stored mode and checks its button. Once listeners are bound, a change in
        // the checked button fires onPageModeChecked and re-applies the mode through the page
        // loader.
        settingsManager = ReadSettings.getInstance();
        GorPageMode pageMode = this.pageMode = settingsManager.getPageMode();
        // Null checks let this run before ButterKnife has bound the views, in which case only the
        // pageMode field is refreshed.
        if (mRbCover != null && mRbSimulation != null && mRbSlide != null && mRbNone != null && mRbScroll != null) {
            switch (pageMode) {
                case SIMULATION:
                    mRbSimulation.setChecked(true);
                    break;
                case COVER:
                    mRbCover.setChecked(true);
                    break;
                case SLIDE:
                    mRbSlide.setChecked(true);
                    break;
                case NONE:
                    mRbNone.setChecked(true);
                    break;
                case SCROLL:
                    mRbScroll.setChecked(true);
                    break;
            }
        }
        // Recorded after the button is checked, so the restore target in onPageModeChecked is the
        // stored mode.
        if (mRgPageMode != null) {
            // 记录修改前的翻页模式
            checkedPageModeId = mRgPageMode.getCheckedRadioButtonId();
        }
    }

    /**
     * Background callbacks forwarded from PageStyleAdapter.VipBackgroundListener, with the style
     * position as a string.
     */
    public interface SettingListener {
        public void onStopVipBeijing(String beijingnumber);//停用VIP背景
        public void onStartVipBeijing(String beijingnumber);//使用VIP背景
        void onItemClick(int position);
    }

    /**
     * Six drawables, in the order used as NewVersionPageStyle ordinals, feed a horizontal list
     * whose adapter highlights the loaded pageStyle.
     */
    private void initBackgroundList() {
        List<Drawable> backgroundList = new ArrayList<>();
        backgroundList.add(loadDrawable(R.drawable.gor_background_999999));
        backgroundList.add(loadDrawable(R.drawable.gor_background_f9f9f9));
        backgroundList.add(loadDrawable(R.drawable.gor_background_000been));
        backgroundList.add(loadDrawable(R.drawable.gor_background_000003));
        backgroundList.add(loadDrawable(R.drawable.gor_background_bllh));
        backgroundList.add(loadDrawable(R.drawable.gor_background_tlhh));

        pageStyleAdapter = new PageStyleAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvBg.setLayoutManager(linearLayoutManager);
        mRvBg.setAdapter(pageStyleAdapter);
        pageStyleAdapter.setData(backgroundList);
        pageStyleAdapter.setPageStyle(pageStyle);
    }

    /**
     * Notified after a background style has been applied; it is not called when the gated check
     * returns early.
     */
    private ItemClickListener itemClickListener;

    public void setSettingListener(SettingListener settingListener) {
        this.settingListener = settingListener;
    }

    /**
     * Before onCreate only the field is stored, and loadSettings then replaces it with the stored
     * style; after that, the adapter is refreshed at once.
     */
    public void setPageStyle(NewVersionPageStyle pageStyle) {
        this.pageStyle = pageStyle;
        if (pageStyleAdapter != null) {
            pageStyleAdapter.setPageStyle(pageStyle);
            pageStyleAdapter.notifyDataSetChanged();
        }
    }

    //当前是否处于自动调整亮度状态。
    public boolean isAutoBrightness() {
        // Reports false until the views are bound.
        if (mCbBrightnessAuto == null) {
            return false;
        }
        return mCbBrightnessAuto.isChecked();
    }

    /**
     * 减小亮度
     *   第一步：步骤1 - 亮度减小处理主方法
     */
    private void decreaseBrightness(View v) {
        // 第一步：步骤1.1 - 取消自动亮度调节
        if (mCbBrightnessAuto.isChecked()) {
            // Unchecking fires onAutoBrightnessChanged(false), which applies the current progress
            // and saves the auto flag. That happens even when the lower limit below stops the
            // step.
            mCbBrightnessAuto.setChecked(false);
        }
        // 第一步：步骤1.2 - 计算新的亮度值
        int brightness = mSbBrightness.getProgress() - 1;
        // 第一步：步骤1.3 - 检查最小亮度限制
        if (brightness < 0) {
            // Lower bound is 0: at progress 0 the press only turns auto brightness off.
            return;
        }
        // 第一步：步骤1.4 - 更新SeekBar进度
        mSbBrightness.setProgress(brightness);
        // 第一步：步骤1.5 - 设置屏幕亮度
        ScreenBrightness.setBrightness(activity, brightness);
        ReadSettings.getInstance().setSharedReadBrightness(brightness);
    }

    /**
     * 增大亮度
     *   - 第二步：步骤2.1 - 取消自动亮度调节
     */
    private void increaseBrightness(View v) {
        // - 第二步：步骤2.1 - 取消自动亮度调节
        if (mCbBrightnessAuto.isChecked()) {
            // Same flow as decreaseBrightness, bounded by the seek bar's max. This method also
            // asks the page-change listener to refresh ads.
            mCbBrightnessAuto.setChecked(false);
        }
        // - 第二步：步骤2.2 - 计算新的亮度值
        int brightness = mSbBrightness.getProgress() + 1;
        // - 第二步：步骤2.3 - 检查最大亮度限制
        if (brightness > mSbBrightness.getMax()) {
            // At max the press only turns auto off.
            return;
        }
        // - 第二步：步骤2.4 - 更新SeekBar进度
        mSbBrightness.setProgress(brightness);
        // - 第二步：步骤2.5 - 设置屏幕亮度
        ScreenBrightness.setBrightness(activity, brightness);
        // - 第二步：步骤2.6 - 保存亮度设置
        ReadSettings.getInstance().setSharedReadBrightness(brightness);

        // 通知翻页监听器刷新广告
        pageLoader.getmPageChangeListener().gor_guanggao();
    }

    /**
     * 跟随系统亮度
     */
    private void onAutoBrightnessChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking applies the brightness ScreenBrightness reports for the activity; unchecking
        // applies the seek bar value. Either way, the new flag is saved to ReadSettings.
        if (isChecked) {
            // 开启自动亮度时取当前系统亮度
            int currentBrightness = ScreenBrightness.getCurrentBrightness(activity);
            ScreenBrightness.setBrightness(activity, currentBrightness);
        } else {
            // 关闭自动亮度后用进度条上的亮度
            ScreenBrightness.setBrightness(activity, mSbBrightness.getProgress());
        }
        // Because the +/- buttons and the drag handler also clear the box, this tracking id is
        // also recorded when those controls turn auto off.
        ReadSettings.getInstance().setBrightnessAuto(isChecked);
        StatisticsReporter.recordTrackingId("reader_light_system");
    }

    /**
     * 显示时根据夜间模式切换遮罩
     */
    @Override
    public void show() {
        // super.show() creates the dialog on first use, so the views are bound before the night
        // mode is checked; the overlay is re-evaluated on every show.
        super.show();
        if (ReadSettings.getInstance().isSharedNightMode()) {
            if (view_night != null) view_night.setVisibility(View.VISIBLE);
        } else {
            if (view_night != null) view_night.setVisibility(View.GONE);
        }
    }

    /**
     * Single-callback alternative to SettingListener, fired after a style is applied.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * May be set at any time; each use is null-checked.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
