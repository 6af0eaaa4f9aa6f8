/*
 * Static reads of two values from MmkvStore2: a boolean flag that defaults to false and the
 * activity channel string. flag and getPrefString are plain aliases for these reads.
 * defaultEnabled is a mutable static and is not stored.
 */
package unnamed;

/** Channel flags that decide whether ads and extra notifications show. */
public final class SettingsFlags {
    private static final String KEY_FLAG = "settings_flags_flag";
    private static final String KEY_ACTIVITY_CHANNEL = "settings_flags_activity_channel";

    /** Whether the second notification is on by default. */
    public static boolean defaultEnabled = true;

    private SettingsFlags() {
    }

    public static boolean getFlag() {
        return MmkvStore2.getBool(KEY_FLAG, false);
    }

    public static boolean flag() {
        return getFlag();
    }

    /** The activity channel the user came in through, "" when none. */
    public static String getActivityChannel() {
        return MmkvStore2.getString(KEY_ACTIVITY_CHANNEL);
    }

    public static String getPrefString() {
        return getActivityChannel();
    }
}
