/*
 * Ad callback that passes every event on to AdCallbackBase and adds one behaviour: after an ad is
 * shown, it displays a short toast, but only when UrlAccessChecker.enabled is true. Both
 * onAdShowFailed overloads, with and without ErrorInfo, just call the base.
 */
package unnamed

import com.blankj.utilcode.util.ToastUtils
import com.xm.ark.adcore.core.bean.ErrorInfo

class ToastAdListener: AdCallbackBase() {
    override fun onAdFailed(msg : String? ) {
        super.onAdFailed(msg)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdShowed() {
        super.onAdShowed()
        if (UrlAccessChecker.enabled) {
            ToastUtils.showShort("30030插屏广告 展示成功")
        }
    }

    override fun onAdShowFailed(p0: ErrorInfo?) {
        super.onAdShowFailed(p0)

    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
    }
}
