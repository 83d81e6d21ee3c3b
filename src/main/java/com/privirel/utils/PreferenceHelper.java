/*
 * Wraps SharedPreferences in two ways: static helpers that open a file on each call, several of
 * them naming the file after the key they read, and a singleton bound to one file by init.
 * getInstance returns null until init has run, so init must come before any instance use,
 * including by ReadSettings. Each instance put writes and commits at once on the calling thread.
 */
package com.privirel.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.privirel.application.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PreferenceHelper {

    public SharedPreferences.Editor editor;
    public SharedPreferences preferences;
    private static PreferenceHelper instance;


    /**
     * Returns true unless gdt_ad_info holds isAdVip exactly 1. An absent value reads as 0, meaning
     * ads are needed.
     */
    public static boolean isNotAdVip() {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("show_vip_date", Context.MODE_PRIVATE);
        SharedPreferences spGdtAd = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE);
        int isAdVip = spGdtAd.getInt("isAdVip", 0);
        boolean needAd = (isAdVip != 1);
        return needAd;
    }
    /**
     * 查询会员弹窗当日是否显示
     */
    public static boolean shouldShowVipPopup() {
        SharedPreferences sp = MyApplication.getInstance().getSharedPreferences("show_vip_date", Context.MODE_PRIVATE);
        SharedPreferences spGdtAd = MyApplication.getInstance().getSharedPreferences("gdt_ad_info", Context.MODE_PRIVATE);
        int isAdVip = spGdtAd.getInt("isAdVip", 0);
        // Ad VIPs never see the popup, and an isShowSubscribe of 0 (also the default) turns it off
        // before any date check.
        if (isAdVip == 1){
            return false;
        }
        int isShowSubscribe = spGdtAd.getInt("isShowSubscribe", 0);
        if (isShowSubscribe == 0){
            return false;
        }

        // An absent timestamp reads as 0, the epoch, whose date differs from today, so the popup
        // shows. A timestamp taken earlier today formats to the same yyyyMMdd and suppresses it.
        // Both dates use the device's default time zone.
        long showDate = sp.getLong("show_vip_date", 0);
        SimpleDateFormat DataSdf = new SimpleDateFormat("yyyyMMdd");
        String nowDate = DataSdf.format(new Date());
        String showDataStr = DataSdf.format(new Date(showDate));
        // 今日是否已展示会员弹窗
        boolean shouldShow = !nowDate.equals(showDataStr);
        return shouldShow;
    }
    public static boolean getBooleanOrTrue(String key,Context context) {
        // The key names both the preferences file and the entry inside it.
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return sp.getBoolean(key, true);
    }

    public static synchronized PreferenceHelper getInstance() {
        return instance;
    }

    public static String getSelectedChannel(Context context) {
            SharedPreferences sp = context.getSharedPreferences("seleceted_channal", Context.MODE_PRIVATE);
            // An absent selection returns "nan".
            return sp.getString("seleceted_channal", "nan");
    }
    public static boolean getBooleanOrFalse(String key,Context context) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);

    }
    private PreferenceHelper() {
    }

    public static void init(Context context, String name, int mode) {
        // Each call replaces the singleton. The editor is created once here and reused by every
        // later put.
        instance = new PreferenceHelper();
        instance.preferences = context.getApplicationContext().getSharedPreferences(name, mode);
        instance.editor = instance.preferences.edit();
    }

    public static void saveBooleanNow(String key,Context context, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is on disk when this returns.
        sp.edit().putBoolean(key, value).commit();
    }

    public void commit() {
        // Flushes anything left in the shared editor; the put methods already commit on their own.
        this.editor.commit();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.preferences.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return this.preferences.getInt(key, 0);
    }

    public int getIntWithDefault(String key, int defValue) {
        return this.preferences.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return this.preferences.getString(key, defValue);
    }

    public PreferenceHelper putBoolean(String key, boolean value) {
        this.editor.putBoolean(key, value);
        this.editor.commit();
        return this;
    }

    public PreferenceHelper putInt(String key, int value) {
        this.editor.putInt(key, value);
        this.editor.commit();
        return this;
    }

    public PreferenceHelper putString(String key, String value) {
        this.editor.putString(key, value);
        this.editor.commit();
        return this;
    }

    public PreferenceHelper remove(String key) {
        this.editor.remove(key);
        this.editor.commit();
        return this;
    }
}
