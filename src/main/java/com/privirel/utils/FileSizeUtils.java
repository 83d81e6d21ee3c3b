package com.privirel.utils;

import java.util.Locale;

/**
 * 文件大小格式化: a size in MB with two decimals, e.g. 1.5f gives "1.50"; callers add the unit.
 */
public class FileSizeUtils {

    public static String format(float mb) {
        // Locale.US keeps the decimal point as '.' whatever the device locale, where a comma could
        // appear otherwise.
        return String.format(Locale.US, "%.2f", mb);
    }

    public static String formatFileSize(float mb) {
        return format(mb);
    }
}
