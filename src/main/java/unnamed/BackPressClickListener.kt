/*
 * Click handler for the back-press dialog: it reports a tracking event and then closes the dialog.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.view.dialog.BackPressDialog

/**
 * 返回键对话框的点击监听器
 */
class BackPressClickListener
/**
 * @param dialog 返回键对话框
 */
(private val dialog: BackPressDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // 上报点击事件后关闭对话框
        EventTracker.trackEvent(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
        // dismissAllowingStateLoss does not throw if the click comes after the host saved its
        // state. A dialog that is already hidden is left alone.
        if (!dialog.isHidden) {
            dialog.dismissAllowingStateLoss()
        }
    }

}
