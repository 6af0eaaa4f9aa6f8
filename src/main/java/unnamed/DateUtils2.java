/*
 * Formats dates through one SimpleDateFormat per thread, because that class is not thread-safe,
 * and also gives a one-off formatter for any pattern.
 */
package unnamed;

import com.lorvaria.base.utils.date.DateStyle;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils2 {

    public static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<SimpleDateFormat>();
    public static final Object formatLock = new Object();

    public static String format2(Date date) {
        // The style is fixed, so format2 always formats with the YYYY_MM_DD pattern.
        DateStyle dateStyle = DateStyle.YYYY_MM_DD;
        if (dateStyle != null) {
            String dateFormatStr = dateStyle.getValue();
            try {
                SimpleDateFormat simpleDateFormat = formatCache.get();
                if (simpleDateFormat == null) {
                    synchronized (formatLock) {
                        simpleDateFormat = new SimpleDateFormat(dateFormatStr);
                        simpleDateFormat.setLenient(false);
                        formatCache.set(simpleDateFormat);
                    }
                }
                // The pattern is applied again on every call, so the cached formatter matches the
                // style even if other code on this thread changed it through the public cache.
                simpleDateFormat.applyPattern(dateFormatStr);
                return simpleDateFormat.format(date);
            } catch (Exception e) {
                // Any formatting failure, such as a null date, is printed, and the method then
                // returns null.
                e.printStackTrace();
            }
        }

        return null;
    }

    public static String formatMillis(long millis, String style) {
        // Builds a new formatter on each call; an invalid style throws IllegalArgumentException to
        // the caller.
        return new SimpleDateFormat(style).format(millis);
    }

}
