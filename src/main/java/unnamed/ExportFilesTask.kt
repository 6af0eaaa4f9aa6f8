/*
 * A Runnable that starts an image export from DigDeeperActivity. When nothing is selected it only
 * shows a toast. Otherwise it builds the export action and runs it at once if ads are skipped and
 * blocked, the app is in review mode, or export is unlocked. In all other cases it loads an ad
 * through the AdWorker kept on the activity, whose DigDeeperAdListener2 holds the export action.
 */
package unnamed

import com.blankj.utilcode.util.ToastUtils
import com.defianttech.activity.DigDeeperActivity
import com.defianttech.activity.`DigDeeperActivity$exportFiles$1$1$1$1`
import com.lorvaria.base.bean.vip.AdTipType
import com.lorvaria.base.view.NewAdTipView
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.common.ad.SceneAdRequest

import kotlin.jvm.internal.Ref

class ExportFilesTask(val countRef: Ref.IntRef,
                      val activity: DigDeeperActivity,
                      val derivedCandidates: ArrayList<*>,
                      val successCounter: Ref.IntRef,
                      val failureCounter: Ref.IntRef) : Runnable {
    override fun run() {
        // countRef holds the selected count, and zero means there is nothing to export.
        if (countRef.element == 0) {
            ToastUtils.showShort("请先选中需要导出的图片")
        } else {
            val function = `DigDeeperActivity$exportFiles$1$1$1$1`(
                    activity, derivedCandidates, successCounter, failureCounter)
            if (AdFlags.skipAdEnabled && AppServiceProvider.getInstance()
                            .appService
                            .isAdBlocked) {
                function.invoke()
            } else {
                val pass = AppPrefs.isReviewMode(activity)
                        || activity.viewModel.exportUnlocked.value == java.lang.Boolean.TRUE
                if (pass) { // 无需加载广告，直接导出
                    function.invoke()
                } else { // 加载广告
                    // The worker and the ad tip view are created once and kept on the activity for
                    // later runs.
                    if (activity.preloadWorker == null) {
                        activity.adTipView = NewAdTipView(activity, AdTipType.ExportImg)
                        activity.preloadWorker = AdWorker(
                                activity, SceneAdRequest("20005"), null, null)
                                .apply {
                                    this.setAdListener(
                                            DigDeeperAdListener2(function, activity))
                                }
                    }
                    // The listener is rebound on every run, so a worker kept from an earlier run
                    // calls this run's export action and counters.
                    activity.preloadWorker?.setAdListener(DigDeeperAdListener2(function, activity))
                    activity.preloadWorker?.restartLoad()
                    activity.preloadWorker?.trackMGet()
                }
            }
        }
    }

}
