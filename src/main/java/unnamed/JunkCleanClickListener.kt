/*
 * Hands each click, with its view, straight to the activity's own onClick, which decides the
 * action.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity

/** NewJunkCleanActivity 点击监听，交给 activity 处理 */
class JunkCleanClickListener(
    val activity: NewJunkCleanActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.onClick(view)
    }
}
