/*
 * A stateless Runnable that hands the application context and BoostResultCallback to
 * PackageNameTable.postTask; the @JvmField INSTANCE lets Java callers reuse one object.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager.BoostResultCallback

/** The scheduled auto boost: ProcessKillTask kills the background processes of the apps outside the white list, then the result page opens. */
class AutoCleanRunnable : Runnable {
    override fun run() {
        PackageNameTable.postTask(Utils.getApp(), BoostResultCallback)
    }

    companion object {
        @JvmField
        val INSTANCE = AutoCleanRunnable()
    }
}
