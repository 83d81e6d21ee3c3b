/*
 * Lets Room store Date values as Long millisecond timestamps and read them back, mapping null to
 * null both ways.
 */
package com.privirel.db;

import androidx.room.TypeConverter;

import java.util.Date;

/**
 * 时间转换器。<br>
 * 由于sqlite无法存储Date对象，因此只能使用Long型时间戳表示日期，
 * 所以需要在Date类和Long类之间互相转换的适配器：
 */
public class DateConverter {
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
