/*
 * Reports the start, completion and cancellation of the short-video scan animation as stat events.
 * Each event is tagged with the activity's sensor_home_into string and VideoCleaning, and repeats
 * are not reported.
 */
package unnamed

import android.animation.Animator
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity

class VideoCleanAnimListener(
    @JvmField val activity: ShortVideoCleanActivity
) : Animator.AnimatorListener {
    
    override fun onAnimationStart(animation: Animator?) {
        // The first argument names the event and is the only value that differs between the three
        // reports.
        StatEventReporter.reportActivityResult("扫描动画", "", activity.getString(R.string.sensor_home_into), "VideoCleaning")
    }

    override fun onAnimationEnd(animation: Animator?) {
        StatEventReporter.reportActivityResult("扫描动画完成", "", activity.getString(R.string.sensor_home_into), "VideoCleaning")
    }

    override fun onAnimationCancel(animation: Animator?) {
        StatEventReporter.reportActivityResult("扫描动画中止", "", activity.getString(R.string.sensor_home_into), "VideoCleaning")
    }

    override fun onAnimationRepeat(animation: Animator?) {}
}
