/*
 * Navigation bar detector whose system flag check returns false for every context.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

class NoPreviewHandler : NavigationBarDetector() {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    override fun hasNavBarSystemFlag(context: Context): Boolean {
        return false
    }
}
