/*
 * Forwards each swipe-to-refresh event to the supplied callback with no arguments.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener(private val callback: () -> Unit) : SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        callback()
    }

}
