/*
 * Turns millisecond spans and past dates into display strings and flags. The elapsed-time methods
 * measure now minus the given Date, counting a month as 31 days and a year as 372 days. Their text
 * goes through ChineseConverter, simplified when GorAppUtils reports the language code "zh" and
 * traditional otherwise. The two "within" methods return "1" or "0" as strings, and
 * formatTimestamp formats a second-based timestamp string.
 */
package com.privirel.utils;

import com.privirel.tools.GorAppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间管理
 */
public class TimeUtils {
    /**
     * Splits the span into days, hours, minutes and seconds by repeated division and subtraction,
     * padding each part below 10 with a leading zero. Example: 90061000 ms gives "01天 01:01:01".
     * Only an exact zero gives the unpadded "0天 00:00:00"; 500 ms gives "00天 00:00:00".
     */
    public static String formatDuration(long diff) {
        // 定义毫秒换算
        long msOfDay = (long) 24 * 60 * 60 * 1000; // 天
        long msOfHour = 60 * 60 * 1000; // 小时
        long msOfMinute = 60 * 1000; // 分钟
        long msOfSecond = 1 * 1000; // 秒

        if (diff == 0) {
            return "0天 " + "00:00:00";
        }

        int days = (int) (diff / msOfDay);
        diff -= days * msOfDay;
        int hours = (int) (diff / msOfHour);
        diff -= hours * msOfHour;
        int minutes = (int) (diff / msOfMinute);
        diff -= minutes * msOfMinute;
        int seconds = (int) (diff / msOfSecond);

        String sdays = (days < 10 ? "0" + days : days + "");
        String shours = (hours < 10 ? "0" + hours : hours + "");
        String sminutes = (minutes < 10 ? "0" + minutes : minutes + "");
        String sseconds = (seconds < 10 ? "0" + seconds : seconds + "");
        return sdays + "天 " + shours + ":" + sminutes + ":" + sseconds;
    }

    /**
     * Each threshold is a strict greater-than, so exactly one day falls to the hour branch, giving
     * "24" hours. A future date makes diff negative and returns the just-updated text.
     */
    public static String formatTimeAgo(Date pastTime) {
        if (pastTime == null) {
            return null;
        }

        Date now = new Date();
        long diff = now.getTime() - pastTime.getTime();

        // 定义毫秒换算
        long msOfDay = 24 * 60 * 60 * 1000L; // 天
        long msOfMonth = msOfDay * 31; // 月
        long msOfHour = 60 * 60 * 1000; // 小时
        long msOfMinute = 60 * 1000; // 分钟

        if (diff > 372 * msOfDay) {
            // Beyond 372 days, and also for two or more 31-day months, the method returns the
            // ongoing-serial text instead of a count.
            return GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("连载中") : ChineseConverter.toTraditional("连载中");
        } else if (diff > msOfMonth) {
            long months = diff / msOfMonth;
            if (months > 1) {
                return GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("连载中") : ChineseConverter.toTraditional("连载中");
            } else {
                // Only the single-month case reaches here. Example: 45 days is over 31 days, and
                // 45/31 = 1, giving "1" plus the months-ago text.
                return months + (GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("个月前更新") : ChineseConverter.toTraditional("个月前更新"));
            }
        } else if (diff > msOfDay) {
            long days = diff / msOfDay;
            return days + (GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("天前更新") : ChineseConverter.toTraditional("天前更新"));
        } else if (diff > msOfHour) {
            long hours = diff / msOfHour;
            return hours + (GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("个小时前更新") : ChineseConverter.toTraditional("个小时前更新"));
        } else if (diff > msOfMinute) {
            long minutes = diff / msOfMinute;
            return minutes + (GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("分钟前更新") : ChineseConverter.toTraditional("分钟前更新"));
        } else {
            return GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("刚刚更新") : ChineseConverter.toTraditional("刚刚更新");
        }
    }


    /**
     * The same thresholds as formatTimeAgo, but every range returns a count. Example: 400 days
     * gives 400/372 = 1 year.
     */
    public static String formatTimeAgoShort(Date pastTime) {
        if (pastTime == null) {
            return null;
        }

        Date now = new Date();
        long diff = now.getTime() - pastTime.getTime();

        // 定义毫秒换算
        long msOfDay = 24 * 60 * 60 * 1000L; // 天
        long msOfMonth = msOfDay * 31; // 月
        long msOfHour = 60 * 60 * 1000; // 小时
        long msOfMinute = 60 * 1000; // 分钟

        if (diff > 372 * msOfDay) {
            long years = diff / (msOfDay * 372);
            return years + (GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("年前") : ChineseConverter.toTraditional("年前"));
        } else if (diff > msOfMonth) {
            long months = diff / msOfMonth;
            return months + (GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("个月前") : ChineseConverter.toTraditional("个月前"));
        } else if (diff > msOfDay) {
            long days = diff / msOfDay;
            return days + (GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("天前") : ChineseConverter.toTraditional("天前"));
        } else if (diff > msOfHour) {
            long hours = diff / msOfHour;
            return hours + (GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("个小时前") : ChineseConverter.toTraditional("个小时前"));
        } else if (diff > msOfMinute) {
            long minutes = diff / msOfMinute;
            return minutes + (GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("分钟前") : ChineseConverter.toTraditional("分钟前"));
        } else {
            return GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("刚刚") : ChineseConverter.toTraditional("刚刚");
        }
    }


    /**
     * "1" only when diff is at most 30 days, which includes future dates; every other branch and a
     * null date return "0".
     */
    public static String isWithinMonth(Date pastTime) {
        if (pastTime == null) {
            return "0";
        }

        Date now = new Date();
        long diff = now.getTime() - pastTime.getTime();

        // 定义毫秒换算
        long msOfDay = 24 * 60 * 60 * 1000L; // 天
        long msOfMonth = msOfDay * 31; // 月

        if (diff > 372 * msOfDay) {
            return "0";
        } else if (diff > msOfMonth) {
            long months = diff / msOfMonth;
            if (months > 1) {
                return "0";
            } else {
                return "0";
            }
        } else if (diff > 30 * msOfDay) {
            long days = diff / msOfDay;
            return "0";
        } else {
            return "1";
        }
    }

    /**
     * "1" only when diff is at most 3 days, which includes future dates; all other cases return
     * "0".
     */
    public static String isWithinThreeDays(Date pastTime) {
        if (pastTime == null) {
            return "0";
        }

        Date now = new Date();
        long diff = now.getTime() - pastTime.getTime();

        // 定义毫秒换算
        long msOfDay = 24 * 60 * 60 * 1000L; // 天
        long msOfMonth = msOfDay * 31; // 月

        if (diff > 372 * msOfDay) {
            return "0";
        } else if (diff > msOfMonth) {
            long months = diff / msOfMonth;
            if (months > 1) {
                return "0";
            } else {
                return "0";
            }
        } else if (diff > 3 * msOfDay) {
            long days = diff / msOfDay;
            return "0";
        } else {
            return "1";
        }
    }
    /**
     * Treats the string as whole seconds and appends "000" to get milliseconds, so "1500" becomes
     * 1500000 ms. An empty, null or literal "null" input returns "". A non-numeric string makes
     * Long.valueOf throw NumberFormatException. The output uses the default time zone and locale.
     */
    public static String formatTimestamp(String timestamp, String format) {
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = new Date(Long.valueOf(timestamp + "000"));
        return sdf.format(date);
    }
}
