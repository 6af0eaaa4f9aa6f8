/*
 * Ad callbacks for the pay-success dialog: once an ad loads, it empties the dialog's ad container
 * and preloads its ad worker for the activity, each only if present.
 */
package unnamed

import android.app.Activity

import com.lorvaria.base.dialog.PaySuccessDialog

class PaySuccessAdListener2(
    private val dialog: PaySuccessDialog,
    private val activity: Activity
) : AdCallbackAdapter() {
    override fun onAdLoaded() {
        val adContainer = dialog.adContainer
        adContainer?.removeAllViews()
        val adWorker = dialog.adWorker
        adWorker?.preloadForActivity(activity)
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
    }

    override fun onAdClosed() {
        super.onAdClosed()
    }
}
