package unnamed

internal object BarIdProvider : BarStyleProvider {
    override val title: String
        get() = "com.zackratos.ultimatebarx.ultimatebarx_activity_navigation_bar"
    override val summary: String
        get() = "com.zackratos.ultimatebarx.ultimatebarx_activity_status_bar"
}
