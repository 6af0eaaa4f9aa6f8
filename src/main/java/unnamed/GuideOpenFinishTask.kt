/*
 * Delayed task that closes the guide activity unless it is already finishing or destroyed.
 */
package unnamed

import com.lorvaria.cleaner.module.home.permission.activity.GuideOpenActivity

class GuideOpenFinishTask(val activity: GuideOpenActivity) : Runnable {
    override fun run() {
        if (!activity.isDestroyed && !activity.isFinishing) {
            activity.finish()
        }
    }
}
