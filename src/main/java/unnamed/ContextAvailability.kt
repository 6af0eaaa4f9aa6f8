/*
 * Declares a check of whether something is available for a given context.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi

interface ContextAvailability {
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun isAvailable(context: Context): Boolean
}
