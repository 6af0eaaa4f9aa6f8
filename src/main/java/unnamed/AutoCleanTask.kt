package unnamed

import com.blankj.utilcode.util.Utils
import com.quavafen.base_clean.core.CleanEngine

/** The scheduled auto clean: scans the junk with CleanEngine, then deletes what it found. */
class AutoCleanTask : Runnable {
    override fun run() {
        CleanEngine.startScan(Utils.getApp(), { CleanEngine.cleanJunk { } }, null, false)
    }

    companion object {
        @JvmField
        val INSTANCE = AutoCleanTask()
    }
}
