/*
 * Constant TitledContent: the title is the navigation-bar identifier string and the summary is the
 * status-bar one.
 */
package unnamed

internal object BarIdProvider : TitledContent {
    override val title: String
        get() = "com.zackratos.ultimatebarx.ultimatebarx_activity_navigation_bar"
    override val summary: String
        get() = "com.zackratos.ultimatebarx.ultimatebarx_activity_status_bar"
}
