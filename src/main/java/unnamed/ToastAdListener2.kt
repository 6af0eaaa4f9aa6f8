/*
 * Passes every ad event to AdCallbackAdapter and adds one thing: a short toast when the ad shows
 * while DebugConfig.DEBUG is on.
 */
package unnamed

import com.blankj.utilcode.util.ToastUtils
import com.xm.ark.adcore.core.bean.ErrorInfo

class ToastAdListener2 : AdCallbackAdapter() {

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onAdShowFailed(errorInfo: ErrorInfo?) {
        super.onAdShowFailed(errorInfo)
    }

    override fun onAdShowed() {
        super.onAdShowed()
        // With DEBUG off, a shown ad only runs the base handler.
        if (DebugConfig.DEBUG) {
            ToastUtils.showShort("30034插屏广告 展示成功")
        }
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
    }

}
