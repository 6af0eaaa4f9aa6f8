/*
 * Holds a Fragment and starts an activity of the given class with an explicit Intent built from
 * it. requireContext throws if the fragment is not attached.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.Fragment

/** 以页面（fragment）为宿主的作用域：从宿主打开别的页面 */
class HostScope(val host: Fragment) {
    fun startActivity(target: Class<*>) {
        host.startActivity(Intent(host.requireContext(), target))
    }
}
