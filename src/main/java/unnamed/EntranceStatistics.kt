/*
 * Sends one app_activity event whose open_entrance_style value is the style number as text, for
 * example 3 as "3".
 */
package unnamed

/** Reports which entry style (the route's openEntranceStyle) a function page was opened from. */
object EntranceStatistics {
    @JvmStatic
    fun trackOpenEntrance(openEntranceStyle: Int) {
        EventTracker2.trackEvent("app_activity", "open_entrance_style", openEntranceStyle.toString())
    }
}
