/*
 * Reads the flag from the global setting navigationbar_is_min and returns true only when the value
 * is above zero.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

/**
 * Minimal Nav bar.
 *
 */
class MinimalNavBarChecker : NavigationBarDetector() {

    /**
     * An absent setting reads as -1 and so gives false.
     */
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun hasNavBarSystemFlag(context: Context): Boolean =
        Settings.Global.getInt(context.contentResolver, "navigationbar_is_min", -1) > 0
}
