/*
 * Static setters and getters over MmkvStore2, each under a fixed key that starts with app_prefs_.
 * No value is cached here, so every call reads or writes the store.
 */
package unnamed;

import android.content.Context;

/** The app's own settings, kept in the app's inter-process store. */
public final class AppPrefs {
    private static final String KEY_REVIEW_MODE = "app_prefs_review_mode";
    private static final String KEY_PERMISSION_DIALOG_SKIPPED = "app_prefs_permission_dialog_skipped";
    private static final String KEY_USER_PROTOCOL_ACCEPTED = "app_prefs_user_protocol_accepted";
    private static final String KEY_AD_START_PERMISSION_CHECK_TIME = "app_prefs_ad_start_permission_check_time";
    private static final String KEY_CLEANED_MEMORY = "app_prefs_cleaned_memory";

    private AppPrefs() {
    }

    /** Review (audit) mode: ads and promotions stay hidden. */
    public static boolean isReviewMode(Context context) {
        // The context is not read, and the flag is false when it was never set.
        return MmkvStore2.getBool(KEY_REVIEW_MODE, false);
    }

    public static void setPermissionDialogSkipped(boolean skipped) {
        MmkvStore2.kv.encode(KEY_PERMISSION_DIALOG_SKIPPED, skipped);
    }

    public static void setUserProtocolAccepted(Context context, boolean accepted) {
        MmkvStore2.kv.encode(KEY_USER_PROTOCOL_ACCEPTED, accepted);
    }

    public static void setAdStartPermissionCheckTime(Context context, long time) {
        // The time is stored as the long the caller passes, with no conversion.
        MmkvStore2.kv.encode(KEY_AD_START_PERMISSION_CHECK_TIME, time);
    }

    /** Adds to the total of bytes the user has cleaned. */
    public static void addCleanedMemory(long bytes) {
        // The total is read, added to and written back. A missing total counts as 0, so adding 500
        // and then 300 from scratch stores 800.
        MmkvStore2.kv.encode(KEY_CLEANED_MEMORY, MmkvStore2.getLongOr(KEY_CLEANED_MEMORY, 0L) + bytes);
    }
}
