/*
 * Reports whether a pinned launcher shortcut with PINNED_SHORTCUT_ID exists. The constants are
 * decoded once, when the object loads. The check returns false below Android O, when the system
 * service lookup returns null, or when reading the pinned list throws. It returns true at the
 * first non-null entry whose id matches.
 */
package unnamed

import android.content.Context
import android.content.pm.ShortcutManager
import android.os.Build
import java.util.Arrays

object ShortcutPinHelper {

    @JvmField
    val FIRST_SHORTCUT_VALUE: String = StringDecoder.decode("")
    @JvmField
    val SECOND_SHORTCUT_VALUE: String = StringDecoder.decode("")
    @JvmField
    val PINNED_SHORTCUT_ID: String = StringDecoder.decode("")

    fun isPinnedShortcutPresent(context: Context): Boolean {
        val ids = arrayOf(PINNED_SHORTCUT_ID)
        // ShortcutManager exists only from API 26, so older versions return false at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return false
        }

        val shortcutManager =
            context.getSystemService(StringDecoder.decode("")) as ShortcutManager?
        if (shortcutManager == null) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return false
        }
        try {
            val idList = Arrays.asList(*ids)
            for (shortcutInfo in shortcutManager.pinnedShortcuts) {
                if (shortcutInfo != null && idList.contains(shortcutInfo.id)) {
                    return true
                }
            }
        } catch (e: Exception) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return false
        }
        return false
    }
}
