/*
 * The || short-circuits, so SettingsFlags is read only when review mode is off.
 */
package unnamed

import android.content.Context

/** Whether a page skips its ads: in review mode, or when the settings flag is on. */
object AdSkipChecker {
    @JvmStatic
    fun shouldSkipAd(context: Context): Boolean = AppPrefs.isReviewMode(context) || SettingsFlags.getFlag()
}
