package unnamed

import android.content.Intent
import com.blankj.utilcode.util.Utils

/** Starts an activity from a service (the live wallpaper's ball) with the application context. */
object ActivityLauncher {
    @JvmStatic
    fun start(intent: Intent) {
        // Starting an activity from the application context throws without NEW_TASK. The flag is
        // added to the caller's own intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Utils.getApp().startActivity(intent)
    }
}
