/*
 * Forwards a click to the result view's onResultClick callback, doing nothing when it is null.
 */
package unnamed

import android.view.View

import com.lorvaria.cleaner.module.home.boost.view.DeepCleanResultView

class DeepCleanResultClickListener(private val view: DeepCleanResultView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.run {
            onResultClick?.invoke()
        }
    }
}
