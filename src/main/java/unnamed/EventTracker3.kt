/*
 * Logging front end. log writes a debug line, using a fixed tag for a null tag and empty text for
 * a null message. markStart records the current time under a name. trackEvent and track both
 * forward to EventTracker2 unchanged.
 */
package unnamed

import android.util.Log

/** Start-up and ad log lines, plus events passed on to [EventTracker2]. */
object EventTracker3 {
    private val startTimes = HashMap<String, Long>()

    @JvmStatic
    fun log(tag: String?, msg: String?) {
        Log.d(tag ?: "EventTracker3", msg ?: "")
    }

    /** Notes when the named span began, for the time it takes. */
    @JvmStatic
    fun markStart(name: String) {
        // HashMap isn't thread-safe, so writes lock on the map itself.
        synchronized(startTimes) { startTimes[name] = System.currentTimeMillis() }
    }

    @JvmStatic
    fun trackEvent(event: String, vararg keyAndValues: String) {
        EventTracker2.trackEvent(event, *keyAndValues)
    }

    @JvmStatic
    fun track(event: String, vararg keyAndValues: String) {
        EventTracker2.trackEvent(event, *keyAndValues)
    }
}
