/*
 * Click listener that runs the title bar's optional click action when one is set.
 */
package unnamed

import android.view.View

import com.lorvaria.base.view.TitleBar

class TitleBarClickListener2(private val titleBar: TitleBar) : View.OnClickListener {
    override fun onClick(view: View) {
        titleBar.onClickAction?.invoke()
    }
}
