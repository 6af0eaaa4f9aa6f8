/*
 * Click listener that runs the TitleBar's clickCallback on any click, doing nothing when no
 * callback is set.
 */
package unnamed

import android.view.View

import com.lorvaria.base.view.TitleBar

class TitleBarClickListener(private val titleBar: TitleBar) : View.OnClickListener {
    override fun onClick(v: View) {
        val titleBar2 = titleBar
        val barIndex = TitleBar.barIndex
        val listener = titleBar2.clickCallback
        if (listener != null) {
            listener()
        }
    }
}
