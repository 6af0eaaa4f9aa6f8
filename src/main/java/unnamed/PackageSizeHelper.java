/*
 * Groups the size-report callback type with an adapter that serves as a ChildEntry parent. isLast
 * marks the final report. The adapter just holds the callback it is given.
 */
package unnamed;

/** Hands the package manager's size reports (StatsObserver, ChildEntry) to a callback. */
public class PackageSizeHelper {
    public interface StatsCallback {
        void onStatsResult(PackageSizeInfo size, boolean isLast);
    }

    /** The parent of a ChildEntry: the callback that gets each app's sizes. */
    public static class StatsCallbackAdapter implements ChildEntry.Parent {
        public final StatsCallback callback;

        public StatsCallbackAdapter(StatsCallback callback) {
            this.callback = callback;
        }
    }
}
