/*
 * Time helpers: the current epoch milliseconds, and today's 23:59:59 in the default time zone.
 */
package com.alvolix.report.utils;

import java.util.Calendar;

public class DateUtils {

    public static long getDateTimeLong() {
        return System.currentTimeMillis();
    }

    /**
     * 今天 23:59:59 的时间戳
     */
    public static long getNow23HTimeLong() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // Zeroing the milliseconds makes the mark exactly one second before midnight.
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
