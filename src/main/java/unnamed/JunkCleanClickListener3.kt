/*
 * Forwards each click unchanged to the junk-clean activity's own onClick, passing along the
 * clicked view.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity

class JunkCleanClickListener3(private val activity: NewJunkCleanActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onClick(view)
    }
}
