/*
 * Creates views for a context through two methods, each taking a compact flag.
 */
package unnamed

import android.content.Context
import android.view.View

interface ViewFactory {
    fun createView(context: Context, compact: Boolean): View
    fun createCompactView(context: Context, compact: Boolean): View
}
