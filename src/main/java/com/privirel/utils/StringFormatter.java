/*
 * Formats counts, dates and text for display. Counts are scaled to units of 10,000 with one
 * decimal place and given a unit suffix. Suffixes pass through ChineseConverter.toSimplified when
 * GorAppUtils.getLanguageCode() is "zh" and through toTraditional otherwise; formatReadVolume
 * appends its suffixes unconverted. The class also looks up resource strings through the
 * application instance, converts half-width text to full width, and parses longs with empty input
 * treated as zero.
 */
package com.privirel.utils;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.privirel.application.MyApplication;
import com.privirel.tools.GorAppUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
字符串拼接工具类
 */
public class StringFormatter {
    public static String formatWanUnit(long text) {

        // Counts decimal characters, so any value of 10,000 or more gets the unit. A minus sign
        // counts too: -1000 gives "-1000", length 5, and also gets the unit.
        String a=text+"";
     if(a.length()>4){
         return GorAppUtils.getLanguageCode().equals("zh") ?  ChineseConverter.toSimplified("万") :ChineseConverter.toTraditional("万");
     }
        return "";
    }


    public static String formatDate(long dateInMillis, String format) {
        Date date = new Date(dateInMillis);
        // A new SimpleDateFormat is built per call, using the default locale and time zone. An
        // invalid pattern throws IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }
    public static String getString3(@StringRes int resID) {

        return MyApplication.getInstance().getResources().getString(resID);
    }

    public static String getFormattedString(@StringRes int resID, Object... formatArgs) {

        return MyApplication.getInstance().getResources().getString(resID, formatArgs);
    }

    /*
    半角转换为全角
     */
    public static String toFullWidth(String string) {
        char[] c = string.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                // 12288 is U+3000, the full-width ideographic space.
                c[i] = 12288;
            } else if (c[i] > 32 && c[i] < 127) {
                // Printable ASCII 33 to 126 is shifted by 65248 into the full-width block; for
                // example, 'A' (65) becomes 65313. Other characters are left unchanged.
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }
    public static String formatWordCount(long  count) {
        // "#.0" always shows one decimal, rounding half-even by default. For example, 12,345 gives
        // 1.2345, so "1.2" plus the unit.
        DecimalFormat df = new DecimalFormat("#.0");
        double wan = count / 10000.0D;
        String wanUnit = GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("万字") : ChineseConverter.toTraditional("万字");
        if (wan >= 1) {
            return df.format(wan) + wanUnit;
        } else {
            // Negative counts always land in this branch and are clamped, so -5 becomes 0 with the
            // unit.
            if (count < 0) {
                count = 0;
            }
            String ziUnit = GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("字") : ChineseConverter.toTraditional("字");
            return count + ziUnit;
        }
    }
    /**
     * Like formatWordCount, except that counts below 10,000 get no suffix.
     */
    public static String formatWanCount(long  count) {
        DecimalFormat df = new DecimalFormat("#.0");
        double wan = count / 10000.0D;
        String wanUnit = GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("万") : ChineseConverter.toTraditional("万");
        if (wan >= 1) {
            return df.format(wan) + wanUnit;
        } else {
            if (count < 0) {
                count = 0;
            }

            return count + "";
        }
    }

    public static String formatReadingPeople(long  count) {
        DecimalFormat df = new DecimalFormat("#.0");
        double wan = count / 10000.0D;
        String wanUnit = GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("万人在读") : ChineseConverter.toTraditional("万人在读");
        if (wan >= 1) {
            return df.format(wan) + wanUnit;
        } else {
            if (count < 0) {
                count = 0;
            }
            String ziUnit = GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("人在读") : ChineseConverter.toTraditional("人在读");
            return count + ziUnit;
        }
    }

    public static String formatHeat(long  count) {
        DecimalFormat df = new DecimalFormat("#.0");
        double wan = count / 10000.0D;
        String wanUnit = GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("万热度") : ChineseConverter.toTraditional("万热度");
        if (wan >= 1) {
            return df.format(wan) + wanUnit;
        } else {
            if (count < 0) {
                count = 0;
            }
            String ziUnit = GorAppUtils.getLanguageCode().equals("zh") ? ChineseConverter.toSimplified("热度") : ChineseConverter.toTraditional("热度");
            return count + ziUnit;
        }
    }


    public static String formatWanInteger(long  count) {
        //直接四舍五入
        DecimalFormat df = new DecimalFormat("#");
        double wan = count / 10000.0D;
        if (wan >= 1) {
            return df.format(wan) + "";
        } else {
            if (count < 0) {
                count = 0;
            }

            return count + "";
        }
    }

    public static String formatReadVolume(long  count) {
        DecimalFormat df = new DecimalFormat("#.0");
        double wan = count / 10000.0D;
        if (wan >= 1) {
            // These suffixes are literals and do not go through ChineseConverter.
            return df.format(wan) + "万" + "阅读量";
        } else {
            if (count < 0) {
                count = 0;
            }
            return count + "阅读量";
        }
    }
    /**
     * 解析成 long 类型  抛出异常
     */
    public static long parseLongOrZero(String intValue) {
        // 得到的数据不能为空,如果为空返回 0,否则是 long 值
        return Long.parseLong(TextUtils.isEmpty(intValue) ? "0" : intValue);
    }



}
