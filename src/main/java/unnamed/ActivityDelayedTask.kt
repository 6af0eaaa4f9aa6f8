/*
 * Finishing is skipped when the activity is already finishing, so running the task twice finishes
 * the activity only once.
 */
package unnamed

import android.app.Activity

/** Posted a while after the free-trial video ad shows or fails: closes the page that asked for it. */
class ActivityDelayedTask(private val activity: Activity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) activity.finish()
    }
}
