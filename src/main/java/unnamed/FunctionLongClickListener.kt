/*
 * Wraps a lambda as a long-click listener and returns its Boolean result unchanged.
 */
package unnamed

import android.view.View

internal class FunctionLongClickListener(private val listener: (v: View) -> Boolean): View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = listener(v)
}
