/*
 * A null config or a null context means ads are shown.
 */
package unnamed

/** Whether the app's pages show ads: in review mode they don't. */
object AdPolicy {
    @JvmStatic
    fun isAdHidden(config: AppConfig?): Boolean = config?.context?.let { AppPrefs.isReviewMode(it) } ?: false
}
