/*
 * Drives the short-video clean screen from handler messages: 11 delivers the scan result, 12 a
 * path being scanned, 13 the end of cleaning and 14 the step after it. It changes the activity's
 * views and fields directly and reports statistics events. It returns true for every message,
 * including unknown codes. Messages 11 and 13 first remove pending 12 messages, so stale path text
 * cannot appear after the state changes.
 */
package unnamed

import android.os.Handler
import android.os.Message
import android.view.View
import com.lorvaria.base.utils.CleanerSpUtil
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity
import com.lorvaria.cleaner.view.CleanCompleteLogoView

class ShortVideoCleanHandler(val activity: ShortVideoCleanActivity) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            11 -> {
                activity.scanHandler?.removeMessages(12)
                activity.updateState(3)
                StatEventReporter.reportActivityResult("短视频列表页", "", activity.getString(R.string.sensor_home_into), "VideoCleaning")
                val obj = message.obj
                // A missing or non-list payload leaves the screen in state 3 with no result shown.
                if (obj == null || obj !is MutableList<*>) {
                    return true
                }
                val aliveFileList = obj as List<FileBean>
                // An empty result shows the empty view, hides the list, button and header, and
                // records the clean time. Otherwise the adapter receives the list and expands all
                // groups.
                if (aliveFileList.isEmpty()) {
                    StatEventReporter.reportActivityResult("扫描动画完成", activity.getString(R.string.sensor_good_condition), activity.getString(R.string.sensor_home_into), "VideoCleaning")
                    CommonUtils.showView(activity.emptyResultView)
                    CommonUtils.hideView(activity.resultListView)
                    CommonUtils.hideView(activity.cleanButton)
                    CommonUtils.hideView(activity.resultHeaderView)
                    CleanerSpUtil.recordCleanTime(CleanerSpUtil.instance, null, 1)
                } else {
                    StatEventReporter.reportActivityResult("扫描动画完成", activity.getString(R.string.sensor_clean_up), activity.getString(R.string.sensor_home_into), "VideoCleaning")
                    CommonUtils.showView(activity.resultListView)
                    CommonUtils.showView(activity.cleanButton)
                    activity.videoAdapter?.setNewData(aliveFileList)
                    activity.videoAdapter?.notifyDataSetChanged()
                    activity.videoAdapter?.expandAll()
                }
                return true
            }
            12 -> {
                val disPath = message.obj
                if (disPath == null || disPath !is String) {
                    return true
                }
                val dis = disPath as String
                activity.scanPathText?.text = activity.getString(R.string.short_video_cleaning_path) + dis
                return true
            }
            13 -> {
                activity.scanHandler?.removeMessages(12)
                activity.updateState(4)
                CleanerSpUtil.recordCleanTime(CleanerSpUtil.instance, null, 1)
                // Without a logo view, the fades and animation are skipped, although state 4 and
                // the clean time are already recorded.
                val completeLogoView: CleanCompleteLogoView = activity.completeLogoView ?: return true
                activity.cleaningLayout?.animate()?.alpha(0f)?.setDuration(500)?.start()
                activity.cleaningTipText?.animate()?.alpha(0f)?.setDuration(500)?.start()

                val location = IntArray(2)
                completeLogoView.getLocationInWindow(location)
                // Places the logo above its laid-out spot. For example, a window y of 400, a
                // height of 200 and 50dp as 150px give a distance of 650, so translationY is -650.
                val distance = location[1] + completeLogoView.height / 2 + DensityUtils.dp2px(50f)
                completeLogoView.translationY = -distance.toFloat()
                completeLogoView.alpha = 0f
                completeLogoView.scaleX = 0f
                completeLogoView.scaleY = 0f
                completeLogoView.visibility = View.VISIBLE
                // Grows the logo from zero scale and alpha to full after a 300 ms delay over 1000
                // ms; CleanCompleteAnimListener receives the animation events.
                completeLogoView.animate().scaleX(1f).scaleY(1f).alpha(1f)
                        .setStartDelay(300).setDuration(1000)
                        .setListener(CleanCompleteAnimListener(activity, completeLogoView))
                        .start()
                return true
            }
            14 -> {
                // The ad path runs only when AdSkipChecker does not skip and the user is not
                // ad-free; otherwise it jumps straight to the result.
                if (!AdSkipChecker.shouldSkipAd(activity) && !CommonUtils.isAdFree()) {
                    if (activity.isLeaving) {
                        return true
                    }
                    // With adState 101 the ad worker is called, and with 100 the ad is marked
                    // pending. Then ShortVideoCleanTask is scheduled after ten seconds, except
                    // when the worker is null, which returns without scheduling.
                    if (activity.adState == 101) {
                        if (activity.adWorker == null) {
                            return true
                        }
                        activity.adWorker!!.oO0O0O0(activity)
                    } else if (activity.adState == 100) {
                        activity.pendingShowAd = true
                    }
                    Checks.runOnUiDelayed(ShortVideoCleanTask(activity), 10000L)
                    return true
                }
                activity.jumpToResult()
                return true
            }
            else -> return true
        }
    }
}
