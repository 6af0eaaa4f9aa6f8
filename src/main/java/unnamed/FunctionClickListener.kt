/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view through.
 */
package unnamed

import android.view.View

/**
 * 点击时把 View 交给 listener
 */
class FunctionClickListener(private val listener: (View)->Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.invoke(v!!)
    }
}
