/*
 * Posted task that hands adWorker an activity through oO0O0O0, but only when the junk-clean
 * activity has an adWorker and its o0OO0000() check returns false.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity

class AdShowRunnable(val activity: NewJunkCleanActivity) : Runnable {
    override fun run() {
        val adWorker = activity.adWorker
        if (adWorker != null && !adWorker.o0OO0000()) {
            if (DebugConfig.DEBUG) {
                ToastUtils.showShort("开始展示30030插屏广告")
            }
            // Falls back to the owning activity when no top activity is known.
            val topActivity: Activity = ActivityUtils.getTopActivity() ?: activity
            activity.adWorker?.oO0O0O0(topActivity)
        }
    }
}
