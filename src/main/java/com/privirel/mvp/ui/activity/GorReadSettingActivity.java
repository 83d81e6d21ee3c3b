/*
 * Reading preferences are shown as editable rows, dialogs, switches and radio groups, and every
 * change is written straight into the shared ReadSettings singleton. gor_baseConfigView caches
 * that singleton and attaches all listeners, and gor_initBaseData fills the views from the stored
 * values. Dialog choices go through gor_choose and a ValueListener callback that saves the chosen
 * number and refreshes the summary texts through gor_showValues. Scroll page mode is only saved
 * when an ad-VIP flag in shared preferences equals 1; otherwise the radio group is reset to the
 * stored mode.
 */
package com.privirel.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.BaseActivity;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.ComponentProvider;
import com.privirel.mvp.contract.FeedbackView;
import com.privirel.mvp.model.entity.GorCorrectionTypeEntity;
import com.privirel.mvp.presenter.CorrectionPresenter;
import com.privirel.mvp.ui.widget.page.GorPageMode;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ReadSettings;
import com.privirel.utils.ToastUtils;

/**
 * 阅读设置
 * The reading settings kept in ReadSettings: auto-read interval, chapters fetched ahead, the
 * update check interval, line spacing, page mode, how long the screen stays lit and the shelf
 * update switch. Each change is saved at once and read by the reader when it opens.
 */
public class GorReadSettingActivity extends BaseActivity<CorrectionPresenter> implements FeedbackView {
    /**
     * Auto-read intervals in seconds offered by the picker dialog, listed in the order they
     * appear.
     */
    private static final int[] AUTO_PLAY_TIMES = {10, 15, 20, 30, 45, 60};
    /**
     * Chapter counts to fetch ahead; 0 is offered as a normal choice and is shown with the chapter
     * unit.
     */
    private static final int[] PRE_NUMS = {0, 3, 5, 10};
    /**
     * Update check intervals in hours; -1 is shown as the no-check label by both gor_choose and
     * gor_showValues, since each of them tests for a negative value.
     */
    private static final int[] CHECK_TIMES = {-1, 1, 6, 12, 24};

    @BindView(R.id.tv_scroll_time)
    TextView tvScrollTime;
    @BindView(R.id.tv_read_pre_num)
    TextView tvReadPreNum;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.ll_line_space_small)
    RelativeLayout smallSpace;
    @BindView(R.id.ll_line_space_middle)
    RelativeLayout middleSpace;
    @BindView(R.id.ll_line_space_big)
    RelativeLayout bigSpace;
    @BindView(R.id.dialog_read_shengyin_switch)
    Switch aSwitch;
    @BindView(R.id.dialog_read_fork_light_screen_switch)
    Switch bSwitch;
    @BindView(R.id.dialog_read_gengxin_switch)
    Switch switch_gengxin;
    @BindView(R.id.rg_page_mode)
    RadioGroup mRgPageMode;
    @BindView(R.id.rg_screen_time)
    RadioGroup rg_screen_time;
    @BindView(R.id.rb_simulation)
    RadioButton mRbSimulation;
    @BindView(R.id.rb_cover)
    RadioButton mRbCover;
    @BindView(R.id.rb_slide)
    RadioButton mRbSlide;
    @BindView(R.id.rb_scroll)
    RadioButton mRbScroll;
    @BindView(R.id.rb_volume)
    RadioButton mVolume;
    @BindView(R.id.rb_none)
    RadioButton mRbNone;
    @BindView(R.id.rb_screen_time_5_min)
    RadioButton rb_screen_time_5_min;
    @BindView(R.id.rb_screen_time_10_min)
    RadioButton rb_screen_time_10_min;
    @BindView(R.id.rb_screen_time_all_light)
    RadioButton rb_screen_time_all_light;
    @BindView(R.id.rb_screen_time_system)
    RadioButton rb_screen_time_system;
    @BindView(R.id.view_line_1)
    View view_line_1;
    @BindView(R.id.view_line_2)
    View view_line_2;
    @BindView(R.id.view_line_3)
    View view_line_3;
    @BindView(R.id.view_line_4)
    View view_line_4;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ck)
    TextView ck;
    @BindView(R.id.rl_read_gengxin)
    RelativeLayout rl_read_gengxin;
    @BindView(R.id.view_read_gengxin)
    View view_read_gengxin;
    @BindView(R.id.view_content_error)
    View view_content_error;
    @BindView(R.id.rl_read_content_error)
    RelativeLayout rl_read_content_error;
    @BindView(R.id.back_rt)
    RelativeLayout backRt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_auto_scroll_time_setting)
    RelativeLayout rl_auto_scroll_time_setting;
    @BindView(R.id.rl_read_pre_num)
    RelativeLayout rl_read_pre_num;
    @BindView(R.id.rl_check_update_time)
    RelativeLayout rl_check_update_time;

    /**
     * Set in gor_baseConfigView and used by every listener and by gor_initBaseData, so it must be
     * assigned before any of them runs.
     */
    private ReadSettings settings;

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_read_setting;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
        // Injects the dependencies of this activity, including its CorrectionPresenter, through
        // the app-level component.
        ComponentProvider.provide()
                .appComponent(appComponent)
                .build()
                .injectReadSettingActivity(this);
    }

    @Override
    protected void gor_baseConfigView() {
        settings = ReadSettings.getInstance();
        title.setText(GorAppUtils.convertLocaleText("阅读设置"));
        backRt.setOnClickListener(v -> finish());
        // Reporting a content error needs a book and chapter, which this screen does not have.
        rl_read_content_error.setVisibility(View.GONE);
        view_content_error.setVisibility(View.GONE);

        // Each picker saves the tapped value and then redraws all three summary texts, so the rows
        // always show what is stored.
        rl_auto_scroll_time_setting.setOnClickListener(v -> gor_choose(AUTO_PLAY_TIMES, "秒", value -> {
            settings.setAutoPlayTime(value);
            gor_showValues();
        }));
        rl_read_pre_num.setOnClickListener(v -> gor_choose(PRE_NUMS, "章", value -> {
            settings.setAutoDownloadCount(value);
            gor_showValues();
        }));
        rl_check_update_time.setOnClickListener(v -> gor_choose(CHECK_TIMES, "小时", value -> {
            settings.setAutoCheckBookUpdate(value);
            gor_showValues();
        }));
        // Spacing codes are 1, 2 and 3; gor_setSpacing both saves the code and marks the matching
        // row as selected.
        smallSpace.setOnClickListener(v -> gor_setSpacing(1));
        middleSpace.setOnClickListener(v -> gor_setSpacing(2));
        bigSpace.setOnClickListener(v -> gor_setSpacing(3));
        switch_gengxin.setOnCheckedChangeListener((buttonView, isChecked) -> settings.setShujiaSwitch(isChecked));
        mRgPageMode.setOnCheckedChangeListener((group, checkedId) -> gor_onPageModeChecked(checkedId));
        // Stored screen-time codes are 5 and 10 minutes, -1 for always lit and 0 for the system
        // setting; any other checked button falls to 0.
        rg_screen_time.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_screen_time_5_min) {
                settings.setScreenTime(5);
            } else if (checkedId == R.id.rb_screen_time_10_min) {
                settings.setScreenTime(10);
            } else if (checkedId == R.id.rb_screen_time_all_light) {
                settings.setScreenTime(-1);
            } else {
                settings.setScreenTime(0);
            }
        });
    }

    @Override
    protected void gor_initBaseData() {
        gor_showValues();
        // Re-saves the stored spacing as a side effect, since gor_setSpacing writes before it
        // updates the selection.
        gor_setSpacing(settings.getTextSpacing());
        switch_gengxin.setChecked(settings.isShujiaSwitch());
        // If the listeners are already attached, the setChecked calls here and below fire them and
        // write the same stored values back.
        gor_checkPageMode();
        int screenTime = settings.getScreenTime();
        // Any stored value other than 5, 10 or -1, including 0, checks the system button.
        if (screenTime == 5) {
            rb_screen_time_5_min.setChecked(true);
        } else if (screenTime == 10) {
            rb_screen_time_10_min.setChecked(true);
        } else if (screenTime == -1) {
            rb_screen_time_all_light.setChecked(true);
        } else {
            rb_screen_time_system.setChecked(true);
        }
    }

    /**
     * Checks the radio button that matches the stored page mode; COVER and any mode not listed
     * fall through to the cover button.
     */
    private void gor_checkPageMode() {
        switch (settings.getPageMode()) {
            case SIMULATION:
                mRbSimulation.setChecked(true);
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
            default:
                mRbCover.setChecked(true);
                break;
        }
    }

    private void gor_showValues() {
        tvScrollTime.setText(settings.getAutoPlayTime() + GorAppUtils.convertLocaleText("秒"));
        tvReadPreNum.setText(settings.getAutoDownloadCount() + GorAppUtils.convertLocaleText("章"));
        int checkTime = settings.getAutoCheckBookUpdate();
        // A stored interval of 6 reads as 6 plus the hour unit, while -1 reads as the no-check
        // label.
        tvCheckTime.setText(GorAppUtils.convertLocaleText(checkTime < 0 ? "不检查" : checkTime + "小时"));
    }

    /**
     * Builds one label per value in the same order as the array, so the tapped index maps straight
     * back to values[which]. For example, tapping the first CHECK_TIMES entry passes -1 to the
     * listener.
     */
    private void gor_choose(int[] values, String unit, ValueListener listener) {
        String[] items = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            items[i] = GorAppUtils.convertLocaleText(values[i] < 0 ? "不检查" : values[i] + unit);
        }
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> listener.onValue(values[which]))
                .show();
    }

    /**
     * Callback that hands the picked number back to the caller of gor_choose.
     */
    private interface ValueListener {
        void onValue(int value);
    }

    /**
     * A code outside 1 to 3 is still saved, but none of the three rows is shown as selected.
     */
    private void gor_setSpacing(int spacing) {
        settings.setTextSpacing(spacing);
        smallSpace.setSelected(spacing == 1);
        middleSpace.setSelected(spacing == 2);
        bigSpace.setSelected(spacing == 3);
    }

    /**
     * Scroll mode is for ad-VIP users only, as in the reader's own setting menu.
     */
    private void gor_onPageModeChecked(int checkedId) {
        // The volume button has no branch here, so checking it leaves the stored mode unchanged.
        if (checkedId == R.id.rb_simulation) {
            settings.setPageMode(GorPageMode.SIMULATION);
        } else if (checkedId == R.id.rb_slide) {
            settings.setPageMode(GorPageMode.SLIDE);
        } else if (checkedId == R.id.rb_none) {
            settings.setPageMode(GorPageMode.NONE);
        } else if (checkedId == R.id.rb_scroll) {
            // The flag is read with a default of 0, so it counts as not VIP when the preference
            // file has no isAdVip entry.
            int isAdVip = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE).getInt("isAdVip", 0);
            if (isAdVip == 1) {
                settings.setPageMode(GorPageMode.SCROLL);
            } else {
                ToastUtils.show(GorAppUtils.convertLocaleText("滚动翻页仅限VIP会员"));
                // Re-checks the stored mode's button, which runs this method again with that id
                // and saves the same mode once more.
                gor_checkPageMode();
            }
        } else if (checkedId == R.id.rb_cover) {
            settings.setPageMode(GorPageMode.COVER);
        }
    }

    /**
     * The correction-type result is not used on this screen, so this callback does nothing.
     */
    @Override
    public void gor_getCorrectionTypeSuccess(GorCorrectionTypeEntity bean) {
    }

    @Override
    public void gor_commitFeedBackSuccess(GorCorrectionTypeEntity bean) {
        // Called by the presenter after a feedback submission, which shows a localized success or
        // failure toast.
        ToastUtils.show(GorAppUtils.convertLocaleText("提交成功"));
    }

    @Override
    public void gor_commitFeedBackError() {
        ToastUtils.show(GorAppUtils.convertLocaleText("提交失败"));
    }
}
