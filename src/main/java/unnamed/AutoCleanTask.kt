/*
 * A stateless Runnable whose run starts CleanEngine.getScanJunkSize with the application context
 * and CleanSizeCallback; INSTANCE, a plain static field for Java through @JvmField, lets callers
 * reuse one object.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.manager.CleanSizeCallback
import com.quavafen.base_clean.core.CleanEngine

/** The scheduled auto clean: scans the junk with CleanEngine; CleanSizeCallback then cleans it and opens the result page. */
class AutoCleanTask : Runnable {
    override fun run() {
        CleanEngine.getScanJunkSize(Utils.getApp(), CleanSizeCallback, null, false)
    }

    companion object {
        @JvmField
        val INSTANCE = AutoCleanTask()
    }
}
