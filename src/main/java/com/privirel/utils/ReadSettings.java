/*
 * Reader settings kept through the PreferenceHelper singleton, with defaults chosen per getter.
 * The instance is created lazily and captures PreferenceHelper.getInstance() at construction, so
 * PreferenceHelper.init must have run first, or every getter and setter hits a null helper.
 * Construction copies an old fontSize from the ReadSetting file into shared_read_text_size. The
 * first getPageStyle call moves an old background index to a newer key. Setters write through
 * PreferenceHelper, each put committing on its own.
 */
package com.privirel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.privirel.application.MyApplication;
import com.privirel.event.EventKeys;
import com.privirel.mvp.ui.widget.page.GorPageMode;
import com.privirel.mvp.ui.widget.page.GorPageStyle;
import com.privirel.mvp.ui.widget.page.NewVersionPageStyle;

public class ReadSettings {
    public static String PREFS_NAME = "ReadSetting";

    private volatile static ReadSettings instance;
    private PreferenceHelper prefs;

    private ReadSettings() {
        this.prefs = PreferenceHelper.getInstance();
        SharedPreferences prefs2 = MyApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Runs only while the stored fontSize lies strictly between 10 and 40, and an absent value
        // counts as 18. Writing 1 afterwards makes later checks fail, so the copy happens once.
        if (prefs2.getInt("fontSize", 18) > 10 && prefs2.getInt("fontSize", 18) < 40) {
            // With no stored fontSize, the copied size is 21 when new_reading_page is set and 18
            // otherwise. A stored 24 is copied as 24 either way.
            if (MyApplication.getInstance().getSharedPreferences("hsfirstopen", Context.MODE_PRIVATE).getBoolean("new_reading_page",false)){
                setSharedReadTextSize(prefs2.getInt("fontSize",21));
            }else {
                setSharedReadTextSize(prefs2.getInt("fontSize",18));
            }
            SharedPreferences.Editor editor2 = prefs2.edit();
            editor2.putInt("fontSize", 1);
            editor2.commit();
        }
    }

    /**
     * The unlocked null check skips synchronisation once the instance exists, and volatile makes
     * the fully constructed instance visible to other threads.
     */
    public static ReadSettings getInstance() {
        if (instance == null) {
            synchronized (ReadSettings.class) {
                if (instance == null) {
                    instance = new ReadSettings();
                }
            }
        }
        return instance;
    }


    public int getAutoCheckBookUpdate() {
        return this.prefs.getIntWithDefault("auto_check_book_update", -1);
    }

    public int getAutoDownloadCount() {
        return this.prefs.getIntWithDefault("auto_download_count", 3);
    }

    public int getAutoPlayTime() {
        return this.prefs.getIntWithDefault("auto_playtime", 10);
    }

    public int getScreenTime() {
        return this.prefs.getIntWithDefault("screen_time", 0);
    }

    public int getSharedReadBrightness() {
        return this.prefs.getIntWithDefault("shared_read_brightness", 40);
    }

    public GorPageMode getPageMode() {
        int lastBg = this.prefs.getIntWithDefault("shared_read_mode", GorPageMode.COVER.ordinal());
        // The stored ordinal indexes GorPageMode directly, so a value outside the enum throws
        // ArrayIndexOutOfBoundsException.
        return GorPageMode.values()[lastBg];
    }

    public NewVersionPageStyle getPageStyle() {

        int lastBg;
        // Once new_version_1_3_2 is set, only shared_read_bg_1_3_2 is read. Otherwise the legacy
        // index is converted: 1, 3 and 4 become NEW_BG_2, NEW_BG_3 and NEW_BG_4, while 0, 2, 5, 6,
        // 7 and any other value become NEW_BG_1. The result is then stored under the new key, the
        // legacy key is removed and the flag is set, so this branch runs once.
        if (MyApplication.getInstance().getSharedPreferences("hsfirstopen", Context.MODE_PRIVATE).getBoolean("new_version_1_3_2",false)){

            lastBg = this.prefs.getIntWithDefault("shared_read_bg_1_3_2", NewVersionPageStyle.NEW_BG_1.ordinal());
        }else {

            if (MyApplication.getInstance().getSharedPreferences("hsfirstopen", Context.MODE_PRIVATE).getBoolean("new_reading_page", false)) {
                // 999 matches no legacy index, so it converts to NEW_BG_1 below.
                lastBg = this.prefs.getIntWithDefault("shared_read_bg", 999);
            } else {
                lastBg = this.prefs.getIntWithDefault("shared_read_bg", GorPageStyle.BG_0.ordinal());
            }
            // 将旧版背景序号迁移为新版背景
            if (lastBg == 7 || lastBg == 0) {
                this.prefs.putInt("shared_read_bg_1_3_2", NewVersionPageStyle.NEW_BG_1.ordinal());
            } else if (lastBg == 1) {
                this.prefs.putInt("shared_read_bg_1_3_2", NewVersionPageStyle.NEW_BG_2.ordinal());
            } else if (lastBg == 2) {
                this.prefs.putInt("shared_read_bg_1_3_2", NewVersionPageStyle.NEW_BG_1.ordinal());
            } else if (lastBg == 3) {
                this.prefs.putInt("shared_read_bg_1_3_2", NewVersionPageStyle.NEW_BG_3.ordinal());
            } else if (lastBg == 4) {
                this.prefs.putInt("shared_read_bg_1_3_2", NewVersionPageStyle.NEW_BG_4.ordinal());
            } else if (lastBg == 5) {
                this.prefs.putInt("shared_read_bg_1_3_2", NewVersionPageStyle.NEW_BG_1.ordinal());
            } else if (lastBg == 6) {
                this.prefs.putInt("shared_read_bg_1_3_2", NewVersionPageStyle.NEW_BG_1.ordinal());
            } else {
                this.prefs.putInt("shared_read_bg_1_3_2", NewVersionPageStyle.NEW_BG_1.ordinal());
            }
            this.prefs.remove("shared_read_bg");
            // apply updates the in-memory flag at once and writes it to disk in the background.
            MyApplication.getInstance().getSharedPreferences("hsfirstopen", Context.MODE_PRIVATE).edit().putBoolean("new_version_1_3_2", true).apply();
            lastBg = this.prefs.getIntWithDefault("shared_read_bg_1_3_2", NewVersionPageStyle.NEW_BG_1.ordinal());
        }
            try {
                // A stored ordinal outside the enum falls back to its first constant instead of
                // throwing.
                return NewVersionPageStyle.values()[lastBg];
            }catch (Exception e){
                return NewVersionPageStyle.values()[0];
            }
    }

    public int getSharedReadTextSize() {

        // Default 18, the same size the constructor copies when new_reading_page is unset.
        return this.prefs.getIntWithDefault("shared_read_text_size", 18);

    }

    public int getTextSpacing() {
        return this.prefs.getIntWithDefault("text_jianju", 2);
    }

    public boolean isBrightnessAuto() {
        return this.prefs.getBoolean("shared_read_is_brightness_auto", true);
    }

    public boolean isQuanyiSwitch() {
        return this.prefs.getBoolean("quanyi_switch", true);
    }

    public boolean isShujiaSwitch() {
        return this.prefs.getBoolean("shujia_switch", true);
    }

    public boolean isSharedReadTextDefault() {
        return this.prefs.getBoolean("shared_read_text_default", false);
    }

    public boolean isGlobalNight() {
        return this.prefs.getBoolean("global_night", false);
    }

    public boolean isSharedNightMode() {

        return this.prefs.getBoolean("shared_night_mode", false);
    }

    public void setBrightnessAuto(boolean isBrightnessAuto) {

        this.prefs.putBoolean("shared_read_is_brightness_auto", isBrightnessAuto);
    }

    public void setAutoCheckBookUpdate(int time) {

        this.prefs.putInt("auto_check_book_update", time);
    }

    public void setAutoDownloadCount(int count) {

        this.prefs.putInt("auto_download_count", count);
    }

    public void setAutoPlayTime(int time) {

        this.prefs.putInt("auto_playtime", time);
    }

    public void setSharedReadBrightness(int sharedReadBrightness) {

        this.prefs.putInt("shared_read_brightness", sharedReadBrightness);
    }

    public void setGlobalNight(boolean isNight) {
        this.prefs.putBoolean("global_night", isNight);
    }

    public void setSharedNightMode(boolean isNight) {
        this.prefs.putBoolean("shared_night_mode", isNight);
    }

    public void setPageMode(GorPageMode pageMode) {
        this.prefs.putInt("shared_read_mode", pageMode.ordinal());
    }

    public void setPageStyle(NewVersionPageStyle pageStyle) {

        // Whatever the branch writes, the final put stores pageStyle's ordinal, and each put
        // commits separately.
        this.prefs.putInt("shared_read_bg_1_3_2", pageStyle.ordinal());
        if (MyApplication.getInstance().getSharedPreferences("hsfirstopen", Context.MODE_PRIVATE).getBoolean("new_reading_page", false)) {
            if (pageStyle.ordinal() == GorPageStyle.BG_0.ordinal()) {
                this.prefs.putInt("shared_read_bg_1_3_2", NewVersionPageStyle.NEW_BG_1.ordinal());
            }
        }
        this.prefs.putInt("shared_read_bg_1_3_2", pageStyle.ordinal());

    }

    public void setQuanyiSwitch(boolean isNight) {
        this.prefs.putBoolean("quanyi_switch", isNight);
    }

    public void setShujiaSwitch(boolean isNight) {
        this.prefs.putBoolean("shujia_switch", isNight);
    }

    public void setScreenTime(int isNight) {
        this.prefs.putInt("screen_time", isNight);
    }

    public void setTextSpacing(int textSpacing) {
        this.prefs.putInt("text_jianju", textSpacing);
        // The event is posted after the write, so a listener that reads getTextSpacing sees the
        // new value.
        LiveDataBus.getInstance().with(EventKeys.textSpacingChangedEvent).postValue(new EventKeys.ShareMarker());
    }

    public void setSharedReadTextSize(int sharedReadTextSize) {
        this.prefs.putInt("shared_read_text_size", sharedReadTextSize);
    }
}
