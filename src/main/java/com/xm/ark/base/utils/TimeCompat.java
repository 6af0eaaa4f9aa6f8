/*
 * Keeps an offset between the server and device clocks, updated from a server time, and adds it to
 * the device clock on every read.
 */
package com.xm.ark.base.utils;

import java.util.Calendar;

/**
 * 以服务端时间校准的当前时间
 */
public class TimeCompat {

    private static volatile long offset;

    /**
     * 记下服务端时间与本机时间的差
     */
    public static void updateCurrentTime(long serverTime) {
        // Zero or negative server times are ignored, so the last good offset stays. For example, a
        // server time of 1000500 against a device time of 1000000 sets the offset to 500.
        if (serverTime > 0) {
            offset = serverTime - System.currentTimeMillis();
        }
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + offset;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(time2);
        // Compares calendar year and day-of-year in the device's default time zone.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }
}
