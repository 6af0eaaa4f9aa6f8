/*
 * Forwards clicks to the title bar's optional onClickAction; nothing happens when it is null.
 */
package unnamed

import android.view.View
import com.lorvaria.base.view.TitleBar

class TitleBarClickListener3(val titleBar: TitleBar) : View.OnClickListener {
    override fun onClick(v: View?) {
        titleBar.onClickAction?.invoke()
    }
}
