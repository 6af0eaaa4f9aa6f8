/*
 * Holds two shared NamedValue markers and converts milliseconds to nanoseconds, clamping instead
 * of overflowing.
 */
package unnamed

object SchedulerConstants {
    val removedTaskMarker: NamedValue =
        NamedValue("REMOVED_TASK")

    val closedEmptyMarker: NamedValue =
        NamedValue("CLOSED_EMPTY")

    /**
     * Non-positive input gives 0. Input at or above Long.MAX_VALUE / 1_000_000 (about 9.2e12 ms)
     * gives Long.MAX_VALUE. Anything else is multiplied by one million, so 5 becomes 5_000_000.
     */
    fun millisToNanos(determinedLossOfSignificanceAt6_18: Long): Long {
        return if (determinedLossOfSignificanceAt6_18 > 0L) {
            if (determinedLossOfSignificanceAt6_18 >= Long.MAX_VALUE / 1_000_000L) Long.MAX_VALUE else determinedLossOfSignificanceAt6_18 * 1_000_000L
        } else {
            0L
        }
    }
}
