/*
 * Reads the system brightness setting and sets or clears a brightness override on one Activity
 * window. setBrightness scales a system-style integer level to the window's 0..1 range, and
 * resetBrightness hands control back to the system. Failures are logged and turned into defaults
 * rather than thrown.
 */
package com.privirel.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.WindowManager;

public class ScreenBrightness {
    /**
     * 获取当前屏幕亮度
     */
    public static int getCurrentBrightness(Activity mActivity){
        // In automatic mode the brightness is read as a float and truncated. In manual mode the
        // stored integer is returned unchanged.
        if (isAutoBrightness(mActivity)){
            return getBrightnessFloat(mActivity);
        }else {
            return getSystemBrightness(mActivity);
        }
    }
    /**
     * 判断自动调节亮度是否已打开
     */
    public static boolean isAutoBrightness(Activity activity) {
        boolean autoBrightness =false;
        try {
            // A missing mode setting leaves the result false, so manual mode is assumed.
            autoBrightness = Settings.System.getInt(activity.getContentResolver(),Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return autoBrightness;
    }
    /**
     * 获取当前系统自动亮度值
     */
    public static int getBrightnessFloat(Activity mActivity) {
        ContentResolver contentResolver = mActivity.getContentResolver();
        float nowBrightnessValue = 0;
        try {
            // On any failure the value stays 0.
            nowBrightnessValue = Settings.System.getFloat(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stored value is already in the 0..255 range, so it is only truncated.
        return (int) nowBrightnessValue;
    }
    /**
     * 获得当前系统保存的亮度值
     */
    public static int getSystemBrightness(Activity mActivity) {
        ContentResolver contentResolver = mActivity.getContentResolver();
        int systemBrightness = 0;
        try {
            systemBrightness = Settings.System.getInt(contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }
    /**
     * 设置当前窗口亮度
     */
    public static void setBrightness(Activity mActivity, int brightness){
        try{
            WindowManager.LayoutParams title = mActivity.getWindow().getAttributes();
            // Scales 0..255 into 0..1; for example, 128 becomes about 0.502 and 255 becomes 1.0.
            // Values outside 0..255 are not clamped here.
            title.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
            // getAttributes returns the window's params, and setAttributes is needed for the
            // change to take effect.
            mActivity.getWindow().setAttributes(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void resetBrightness(Activity mActivity){
        try{
            WindowManager.LayoutParams title = mActivity.getWindow().getAttributes();
            // -1 equals WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, so the window follows
            // the system brightness again.
            title.screenBrightness = -1;
            mActivity.getWindow().setAttributes(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
