package com.privirel.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.github.houbb.opencc4j.util.ZhConverterUtil;

import java.util.Locale;

/**
 * 简繁转换: texts to simplified or traditional Chinese (OpenCC tables), and a context whose
 * resources use the matching locale ("zh" simplified, anything else traditional).
 */
public class ChineseConverter {

    public static String toSimplified(String text) {
        // null and "" are returned unchanged.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return ZhConverterUtil.toSimple(text);
    }

    public static String toTraditional(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return ZhConverterUtil.toTraditional(text);
    }

    public static Context updateLocale(Context context, String language) {
        // Only the exact string "zh" selects simplified. null, "zh-CN" and anything else select
        // traditional.
        Locale locale = "zh".equals(language) ? Locale.SIMPLIFIED_CHINESE : Locale.TRADITIONAL_CHINESE;
        // This changes the process-wide default locale, which affects formatting everywhere, not
        // just this context.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Returns a new context; the context passed in keeps its old resources. Callers must use
        // the returned one.
        return context.createConfigurationContext(configuration);
    }
}
