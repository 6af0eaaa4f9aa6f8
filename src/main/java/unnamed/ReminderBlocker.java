/*
 * Reads the first-show privacy flag, which defaults to true, so reminders stay blocked until a
 * false is stored.
 */
package unnamed;

/**
 * No boost reminder pops up before the user has accepted the privacy agreement.
 */
public final class ReminderBlocker {

    private ReminderBlocker() {
    }

    public static boolean isBlocked() {
        return MmkvStore2.getBool("is_first_show_privacy_dialog", true);
    }
}
