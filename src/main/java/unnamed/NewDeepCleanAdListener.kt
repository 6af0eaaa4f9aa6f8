/*
 * Links an ad's lifecycle to a NewDeepCleanView and the shared NativeBoostUtil state. A load
 * preloads and sets isAdLoaded; a show dismisses the tip view; a failure reveals the view and
 * starts its loading. Close and failures clear adWorker; shows and failures post
 * ActivityDelayedTask after 3000 ms.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.view.NewDeepCleanView
import com.lorvaria.cleaner.utils.NativeBoostUtil
import com.xm.ark.adcore.core.bean.ErrorInfo

class NewDeepCleanAdListener(
    private val activity: Activity,
    private val view: NewDeepCleanView
) : AdCallbackAdapter() {
    override fun onAdClosed() {
        super.onAdClosed()
        NativeBoostUtil.adWorker = null
    }

    override fun onAdFailed(msg: String) {
        super.onAdFailed(msg)
        view.visibility = View.VISIBLE
        view.startLoading(view.showLoadingCallback(view))
        NativeBoostUtil.adWorker = null
        ThreadHelper.postDelayed(ActivityDelayedTask(activity), 3 * 1000)
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Safe call, since a close or failure may already have set the shared worker to null.
        NativeBoostUtil.adWorker?.preloadForActivity(activity)
        NativeBoostUtil.isAdLoaded = true
    }

    override fun onAdShowFailed() {
        super.onAdShowFailed()
        view.visibility = View.VISIBLE
        view.startLoading(view.showLoadingCallback(view))
        NativeBoostUtil.adWorker = null
        ThreadHelper.postDelayed(ActivityDelayedTask(activity), 3 * 1000)
    }

    override fun onAdShowed() {
        super.onAdShowed()
        NativeBoostUtil.adTipView?.dismiss()
        ThreadHelper.postDelayed(ActivityDelayedTask(activity), 3 * 1000)
    }

    /**
     * The ErrorInfo overload repeats the plain failure path, so either variant leaves the same
     * state.
     */
    override fun onAdShowFailed(errorInfo: ErrorInfo) {
        super.onAdShowFailed(errorInfo)
        view.visibility = View.VISIBLE
        view.startLoading(view.showLoadingCallback(view))
        NativeBoostUtil.adWorker = null
        ThreadHelper.postDelayed(ActivityDelayedTask(activity), 3 * 1000)
    }
}
