/*
 * Bottom-sheet dialog for the auto-read speed: it shows the current seconds value, lets the user
 * step it between 10 and 60, and stops auto reading through the GorPageLoader when closed. speed
 * is loaded from ReadSettings in onCreate and changes only in this object, since the shown code
 * never writes it back. Callers read it with getReadSpeed and can resync it with refreshNowSpeed.
 * Each speed change and each exit is recorded through StatisticsReporter.
 */
package com.privirel.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privirel.R;
import com.privirel.mvp.ui.widget.page.GorPageLoader;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.ReadSettings;
import com.privirel.utils.StatisticsReporter;
import com.privirel.utils.StringFormatter;

public class Gor_AutoReadSettingDialog extends Dialog {
    private Activity activity;
    /**
     * Zero until ReadSettings is read; getReadSpeed turns that zero into 10.
     */
    private int speed = 0;

    @BindView(R.id.add_speed)
    TextView addSpeed;

    @BindView(R.id.reduce_speed)
    TextView reduceSpeed;

    @BindView(R.id.now_speed_tv)
    TextView nowSpeed;

    @BindView(R.id.close_tv)
    TextView close_tv;

    @BindView(R.id.close_auto)
    LinearLayout closeAuto;

    private GorPageLoader pageLoader;


    public Gor_AutoReadSettingDialog(@NonNull Activity activity, GorPageLoader pageLoader) {
        super(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        this.pageLoader = pageLoader;
    }

    private void bindListeners() {
        closeAuto.setOnClickListener(view -> exitAutoRead(view));
        addSpeed.setOnClickListener(view -> increaseSpeed(view));
        reduceSpeed.setOnClickListener(view -> decreaseSpeed(view));
    }


    /**
     * Needs the bound views, so it runs after ButterKnife.bind in onCreate. Labels pass through
     * convertLocaleText, and the speed line shows the stored value with the 秒 suffix.
     */
    private void loadSpeedSettings() {
        speed = ReadSettings.getInstance().getAutoPlayTime();
        close_tv.setText(GorAppUtils.convertLocaleText(close_tv.getText().toString()));
        addSpeed.setText(GorAppUtils.convertLocaleText(addSpeed.getText().toString()));
        reduceSpeed.setText(GorAppUtils.convertLocaleText(reduceSpeed.getText().toString()));
        nowSpeed.setText(GorAppUtils.convertLocaleText(StringFormatter.getFormattedString(R.string.nb_auto_time, ReadSettings.getInstance().getAutoPlayTime() + "秒")));
    }

    /**
     * 退出自动阅读
     *
     * @param view
     */
    private void exitAutoRead(View view) {
        // After stopping, reloadSettings resets speed and the labels from ReadSettings, replacing
        // any steps made in this dialog.
        pageLoader.stopAuRead();
        reloadSettings();
        dismiss();
        StatisticsReporter.recordTrackingId("exit_auto_reader");
    }


    /**
     * 自动阅读时间加一秒，最多60
     *
     * @param view
     */
    private void increaseSpeed(View view) {
        // The cap is checked before the step: at 59 one tap gives 60, while at 60 nothing changes
        // and nothing is recorded. A stored value below 10 can still be raised one at a time.
        if (speed < 60) {
            speed++;
            nowSpeed.setText(GorAppUtils.convertLocaleText(StringFormatter.getFormattedString(R.string.nb_auto_time, speed + "秒")));
            StatisticsReporter.recordTrackingId("change_auto_time");
        }
    }

    /**
     * 自动阅读时间减一秒，最少10
     *
     * @param view
     */
    private void decreaseSpeed(View view) {
        // At 11 one tap gives 10; at 10 or below the tap does nothing and nothing is recorded.
        if (speed > 10) {
            speed--;
            nowSpeed.setText(GorAppUtils.convertLocaleText(StringFormatter.getFormattedString(R.string.nb_auto_time, speed + "秒")));
            StatisticsReporter.recordTrackingId("change_auto_time");
        }
    }

    private void setDialogLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        // Full width and content height, pinned to the bottom edge.
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    public int getReadSpeed() {
        //避免第一次打开自动阅读为0
        return speed == 0 ? 10 : speed;
    }

    public void reloadSettings() {
        loadSpeedSettings();
    }

    /**
     * Can be called before onCreate: speed updates either way, but the label is set only once the
     * views are bound.
     */
    public void refreshNowSpeed() {
        speed = ReadSettings.getInstance().getAutoPlayTime();
        if (nowSpeed != null) {
            nowSpeed.setText(GorAppUtils.convertLocaleText(StringFormatter.getFormattedString(R.string.nb_auto_time, ReadSettings.getInstance().getAutoPlayTime() + "秒")));

        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gor_layoutdialog_read_auto_setting);

        // ButterKnife.bind(this) works on the dialog's window views, so it must follow
        // setContentView; loadSpeedSettings and bindListeners then rely on the bound fields.
        ButterKnife.bind(this);
        setDialogLayout();
        loadSpeedSettings();
        bindListeners();
    }

}
