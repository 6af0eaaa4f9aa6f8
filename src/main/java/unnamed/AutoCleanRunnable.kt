package unnamed

import android.app.ActivityManager
import android.content.Context
import com.blankj.utilcode.util.Utils
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager.BoostResultCallback
import com.xm.ark.base.utils.device.AppUtils

/** The scheduled auto boost: kills the background processes of the other installed apps, then opens the result page. */
class AutoCleanRunnable : Runnable {
    override fun run() {
        val context = Utils.getApp()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        AppUtils.getAllInstallPackage(context).forEach {
            if (it != context.packageName) am.killBackgroundProcesses(it)
        }
        BoostResultCallback.invoke()
    }

    companion object {
        @JvmField
        val INSTANCE = AutoCleanRunnable()
    }
}
