/*
 * Reports stat events when the video-cleaning animation starts and when it ends. At the end it
 * also sends message 13 to the activity's handler; repeats do nothing.
 */
package unnamed

import android.view.animation.Animation
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity

class VideoCleanAnimListener2(val activity: ShortVideoCleanActivity) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // 视频清理动画-开始
        StatEventReporter.reportActivityResult(
            "清理动画",
            "",
            activity.getString(R.string.sensor_home_into),
            "VideoCleaning"
        )
    }

    override fun onAnimationEnd(animation: Animation?) {
        // 视频清理动画-结束
        StatEventReporter.reportActivityResult(
            "清理动画完成",
            "",
            activity.getString(R.string.sensor_home_into),
            "VideoCleaning"
        )

        // Sent only when the handler is non-null; with no handler, the end of the animation sends
        // no message.
        activity.handler?.sendEmptyMessage(13)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
