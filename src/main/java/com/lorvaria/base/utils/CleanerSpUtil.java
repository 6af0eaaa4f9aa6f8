/*
 * Writes the current time, in milliseconds, under a chosen key of the "junk_clean"
 * SharedPreferences. Callers go through the shared instance. The static overload picks the key
 * from a flag mask, and the nested provider supplies the application context held by CommonApp.
 */
package com.lorvaria.base.utils;

import android.content.Context;

import com.lorvaria.base.CommonApp;

/** Keeps the time of the last clean in the "junk_clean" preferences that the notification reads. */
public class CleanerSpUtil {

    public static final String SP_NAME = "junk_clean";
    public static final String KEY_LAST_CLEAN_TIME = "last_clean_time";

    public static final CleanerSpUtil instance = new CleanerSpUtil();

    public void recordCleanTime(String key) {
        Context context = ContextProvider.getContext();
        // With a null context nothing is written and no error is raised.
        if (context != null) {
            context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                    .putLong(key, System.currentTimeMillis()).apply();
        }
    }

    /** Bit 1 of {@code defaults} set: the key was left out, the junk-clean time is recorded. */
    public static void recordCleanTime(CleanerSpUtil util, String key, int defaults) {
        // Example: defaults 1 or 3 writes under last_clean_time whatever key is passed, while
        // defaults 0 or 2 writes under key.
        util.recordCleanTime((defaults & 1) != 0 ? KEY_LAST_CLEAN_TIME : key);
    }

    public static final class ContextProvider {

        public static Context getContext() {
            return CommonApp.getInstance().appContext;
        }
    }
}
