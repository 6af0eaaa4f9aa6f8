/*
 * Starts the short video clean on click when the selected size is positive; otherwise it shows a
 * toast and stops. It sets status 2 and runs ShortVideoMessageTask on a new single-thread
 * executor. It then spins the rotate image, shows the split selected size and hands
 * ShortVideoCleanActivityInitView31 to the IO thread helper.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity
import java.util.concurrent.Executors

class ShortVideoCleanClickListener(private val activity: ShortVideoCleanActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (activity.selectedSize <= 0) {
            Toast.makeText(
                activity,
                activity.getString(R.string.short_video_select_file),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        activity.setStatus(2)
        Executors.newSingleThreadExecutor().execute(ShortVideoMessageTask(activity))
        // Pivots of 0.5 relative to the view itself make it spin about its own center.
        val animation = RotateAnimation(
            0.0f,
            360.0f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // Repeat count 2 plays the spin three times, so at 1000 ms each the spin lasts 3 s in
        // total.
        animation.repeatCount = 2
        animation.interpolator = LinearInterpolator()
        animation.duration = 1000L
        activity.rotateImage?.startAnimation(animation)
        animation.setAnimationListener(VideoCleanAnimListener2(activity))
        val sizeParts = FileUtils3.splitSize(activity.selectedSize)
        // Text views are updated only when the split yields exactly two parts, the value and then
        // the unit.
        if (sizeParts.size == 2) {
            activity.tvSize?.text = sizeParts[0]
            activity.tvUnit?.text = sizeParts[1]
        }
        CommonUtils.runOnIoThread(ShortVideoCleanActivityInitView31(activity))
    }
}
