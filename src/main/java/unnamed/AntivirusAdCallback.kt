/*
 * Relays the outcome of an ad to a single onFinish callback. Video end, show failure, load failure
 * and close each invoke it once. A load failure first calls ooOOooOo on the view's adWorker, if
 * one is set. Clicks and loads do nothing.
 */
package unnamed

import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.view.NewAntivirusOptimizeView

class AntivirusAdCallback(@JvmField val onFinish: () -> Unit, @JvmField val view: NewAntivirusOptimizeView) : AdCallbackAdapter() {
    override fun onVideoFinish() {
        super.onVideoFinish()
        onFinish.invoke()
    }

    override fun onAdShowFailed() {
        onFinish.invoke()
    }

    override fun onAdFailed(msg: String) {
        view.adWorker?.ooOOooOo()
        onFinish.invoke()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        onFinish.invoke()

    }

    override fun onAdShowed() {
        super.onAdShowed()
    }

    override fun onAdClicked() {}

    override fun onAdLoaded() {}
}
