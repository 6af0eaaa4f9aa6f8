/*
 * Formats a millisecond time with a pattern, reusing one SimpleDateFormat per pattern and thread
 * because that class is not thread-safe. A null or empty pattern falls back to defaultPattern.
 */
package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 时间的格式转换
 */
public class DateFormatter {

    public static final String defaultPattern;
    public static Map<String, ThreadLocal<SimpleDateFormat>> formatCache;

    static {
        StringDecoder.decode("");
        defaultPattern = StringDecoder.decode("");
        formatCache = new HashMap<>();
    }

    /**
     * 根据格式格式化时间
     *
     * @param time    时间值
     * @param pattern 时间格式
     * @return 格式化后的时间信息
     */
    public static String format(long time, String pattern) {
        pattern = TextUtils.isEmpty(pattern) ? defaultPattern : pattern;

        Locale locale = Locale.getDefault();
        SimpleDateFormat simpleDateFormat;
        // The lock guards the shared HashMap. Each formatter belongs to one thread, so the
        // formatting itself runs outside the lock.
        synchronized (DateFormatter.class) {
            ThreadLocal<SimpleDateFormat> sdfThreadLocal = formatCache.get(pattern);
            if (sdfThreadLocal == null) {
                sdfThreadLocal = new DateFormatThreadLocal(locale, pattern);
                // A thread-local whose first get returns null is not cached, so the next call with
                // that pattern tries again. The locale is fixed when a pattern is first cached.
                if (sdfThreadLocal.get() != null) {
                    formatCache.put(pattern, sdfThreadLocal);
                }
            }
            simpleDateFormat = sdfThreadLocal.get();
        }

        // A missing formatter, or a value the formatter rejects, yields an empty string instead of
        // an exception.
        if (simpleDateFormat == null) {
            return "";
        }
        try {
            return simpleDateFormat.format(time);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
