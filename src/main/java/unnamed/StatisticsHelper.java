/*
 * Sends one clean_result event whose arguments alternate key and value: clean type, entrance, file
 * count as text, and size.
 */
package unnamed;

/** Reports a finished clean (what, how many files, how much) to the statistics tracker. */
public final class StatisticsHelper {
    private StatisticsHelper() {
    }

    public static void trackClean(String cleanType, String entrance, int count, String size) {
        EventTracker.INSTANCE.trackEvent("clean_result", "clean_type", cleanType, "open_entrance", entrance,
                "clean_count", String.valueOf(count), "clean_size", size);
    }
}
