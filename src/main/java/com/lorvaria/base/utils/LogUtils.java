/*
 * Sends every helper to android.util.Log at debug, info or error level, all gated by one static
 * switch that starts on. The many overloads are alternate names. The ones without a tag use
 * "LogUtils", and the varargs log joins its arguments with no separator before writing.
 */
package com.lorvaria.base.utils;

import android.util.Log;

/** The app's log helper: writes to logcat while {@link #isDebug} is on. */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    /**
     * Public, so it can be set directly as well as through setDebug. Every write method reads it
     * afresh on each call.
     */
    public static boolean isDebug = true;

    private LogUtils() {
    }

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static boolean isLogEnable() {
        return isDebug;
    }

    public static void log(String msg) {
        logD(TAG, msg);
    }

    public static void log(String tag, String msg) {
        logD(tag, msg);
    }

    public static void log(Object... msgs) {
        // Example: log("size=", 12, null) writes "size=12null", because StringBuilder.append
        // writes a null as "null".
        StringBuilder sb = new StringBuilder();
        for (Object m : msgs) {
            sb.append(m);
        }
        logD(TAG, sb.toString());
    }

    public static void logD(String tag, String msg) {
        if (isDebug) {
            // String.valueOf turns a null message into "null", so Log.d is never handed null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logd(String tag, String msg) {
        logD(tag, msg);
    }

    public static void d(String msg) {
        logD(TAG, msg);
    }

    public static void d(String tag, String msg) {
        logD(tag, msg);
    }

    public static void debug(String msg) {
        logD(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        logD(tag, msg);
    }

    public static void logI(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void logi(String tag, String msg) {
        logI(tag, msg);
    }

    public static void info(String tag, String msg) {
        logI(tag, msg);
    }

    public static void logWithTag(String tag, String msg) {
        logD(tag, msg);
    }

    public static void printLog(String msg) {
        logD(TAG, msg);
    }

    /**
     * Always uses the "LogUtils" tag and, like the other helpers, writes nothing while isDebug is
     * off.
     */
    public static void logError(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
