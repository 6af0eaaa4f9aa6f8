/*
 * Adapts a Kotlin lambda to View.OnClickListener by passing each clicked view to it.
 */
package unnamed

import android.view.View

class FunctionClickListener2(private val listener: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        listener(v)
    }
}
