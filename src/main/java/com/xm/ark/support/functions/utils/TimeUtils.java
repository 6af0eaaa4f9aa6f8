/*
 * Static helpers that format a duration or an elapsed time as text. The templates come from
 * StringDecoder, and ONE_MIN, ONE_HOUR and ONE_DAY give the millisecond units.
 */
package com.xm.ark.support.functions.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.StringDecoder;

public class TimeUtils {
    public static final long ONE_MIN = 60000L;
    public static final long ONE_HOUR = 3600000L;
    public static final long ONE_DAY = 86400000L;

    public static String addZeroSymbol(int data) {
        // Only values below 10, negatives included, go through the template; for example, 12
        // becomes "12" via Integer.toString.
        return data < 10 ? String.format(StringDecoder.decode(""), data) : Integer.toString(data);
    }

    public static String distanceTime(long timeMillisec) {
        // A timestamp in the future gives a negative distance, which takes the first branch.
        long distance = System.currentTimeMillis() - timeMillisec;
        if (distance < ONE_MIN) {
            return StringDecoder.decode("");
        } else if (distance < ONE_HOUR) {
            // Integer division truncates: 150000 ms gives 2 minutes.
            int minutesBefore = (int) (distance / 1000L / 60L);
            return String.format(StringDecoder.decode(""), minutesBefore);
        } else if (distance < ONE_DAY) {
            int hoursBefore = (int) (distance / 1000L / 60L / 60L);
            return String.format(StringDecoder.decode(""), hoursBefore);
        } else {
            // For anything a day or older, the absolute time is formatted with the default locale.
            return new java.text.SimpleDateFormat(StringDecoder.decode("")).format(timeMillisec);
        }
    }

    public static String getRemainTimeText(long remainMills) {
        if (remainMills <= 0) {
            return StringDecoder.decode("");
        }
        // For example, 3725000 ms splits into hour 1, mintue 2 and second 5.
        int hour = (int) (remainMills / ONE_HOUR);
        int mintue = (int) ((remainMills % ONE_HOUR) / ONE_MIN);
        int second = (int) ((remainMills % ONE_MIN) / 1000L);
        return String.format(Locale.CHINA, StringDecoder.decode(""), addZeroSymbol(hour), addZeroSymbol(mintue), addZeroSymbol(second));
    }

}
