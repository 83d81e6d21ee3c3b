package com.privirel.utils;

import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * 系统语言: the device's own first locale, whatever locale the app has set on its resources.
 */
public class SupportLanguageUtil {

    public static Locale getSystemLocale() {
        // Resources.getSystem() ignores locales the app sets on its own resources. From N, the
        // first entry of the list is the device's preferred locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        return Resources.getSystem().getConfiguration().locale;
    }
}
