/*
 * Singleton TitledContent whose title and summary are fixed identifier strings. The private
 * constructor makes Holder.INSTANCE the only instance.
 */
package unnamed

class NavigationStatusBarStyle private constructor() : TitledContent {
    override val title: String
        get() = "com.zackratos.ultimatebarx.ultimatebarx_fragment_navigation_bar"

    override val summary: String
        get() = "com.zackratos.ultimatebarx.ultimatebarx_fragment_status_bar"

    object Holder {
        @JvmField
        val INSTANCE = NavigationStatusBarStyle()
    }
}
