package unnamed

import android.app.ActivityManager
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.xm.ark.base.utils.device.AppUtils

/** The scheduled auto boost: kills the background processes of the other installed apps. */
class AutoCleanRunnable : Runnable {
    override fun run() {
        val context = Utils.getApp()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        AppUtils.getAllInstallPackage(context).forEach {
            if (it != context.packageName) am.killBackgroundProcesses(it)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = AutoCleanRunnable()
    }
}
