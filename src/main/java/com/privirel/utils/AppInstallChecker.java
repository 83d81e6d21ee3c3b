/*
 * Answers whether a package is present by asking PackageManager for its ApplicationInfo. A
 * successful lookup means installed, and NameNotFoundException means not. The WeChat check routes
 * a fixed package name through the same lookup, while isAlwaysAvailable ignores its context and
 * returns true.
 */
package com.privirel.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * App安装检测工具类
 */
public class AppInstallChecker {
    private static String wechatPackageName = "com.tencent.mm";
    
    /**
     * 检测指定包名的App是否已安装
     * @param context 上下文
     * @param packageName 包名
     * @return 是否已安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Null or empty names return false without touching PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        
        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept, so
            // those count as installed.
            packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    
    /**
     * 检测微信是否已安装
     * @param context 上下文
     * @return 微信是否已安装
     */
    public static boolean isWeChatInstalled(Context context) {
        return isAppInstalled(context, wechatPackageName);
    }
    
    /**
     * 总是返回true
     * @param context 上下文
     * @return 总是true
     */
    public static boolean isAlwaysAvailable(Context context) {
        return true;
    }
}
