/*
 * Handles a click in the back-press dialog: records a tracking event, opens a page through ARouter
 * with one string extra, then closes the dialog.
 */
package unnamed

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvaria.cleaner.view.dialog.BackPressDialog

/**
 * 返回弹窗的点击监听
 */
class BackPressClickListener2(val dialog: BackPressDialog) :
        View.OnClickListener {
    override fun onClick(v: View) {
        dialog.run {
            //埋点
            EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""))
            // The route path and the extra's key and value are all decoded when the click happens.
            ARouter.getInstance()
                    .build(StringDecoder.decode(""))
                    .withString(StringDecoder.decode(""),
                            StringDecoder.decode(""))
                    .navigation()
            // Dismissal is skipped when the dialog is already hidden, and dismissAllowingStateLoss
            // does not throw if the host state was already saved.
            if(!isHidden) {
                dismissAllowingStateLoss()
            }
        }
    }
}
