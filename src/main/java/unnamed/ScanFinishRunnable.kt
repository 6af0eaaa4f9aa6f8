/*
 * Starts the junk scan for the scan view. With storage write permission it runs a GarbageScanner.
 * Otherwise it drives the progress on a timer, using a random total size and the lines of a
 * bundled asset.
 */
package unnamed

import android.Manifest
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkScanFinishView
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.ScanProgressTask
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.ScanningCallback
import java.util.Timer
import kotlin.random.Random

class ScanFinishRunnable(
    private val view: NewJunkScanFinishView,
    private val activity: NewJunkCleanActivity,
) : Runnable {
    override fun run() {
        if (Checks.hasPermission(view.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Stored on the view first, so the view's field is set by the time startScan(0)
            // begins.
            view.garbageScanner = GarbageScanner(activity, ScanningCallback(view))
            view.garbageScanner?.startScan(0)
        } else {
            // Picks a random whole number of MiB from 10 to 256; for example, 10 gives
            // 10*1024*1024 = 10485760 bytes.
            val size = (10..256).random(Random) * 1024 * 1024L
            val list = AssetUtils.readAssetAsString(view.context, "cleandata.txt").split("\n") as? MutableList<String>
            if (list != null) {
                // The task first runs after 100 ms and then every 20 ms; nothing is scheduled if
                // the list cast yields null.
                Timer().schedule(ScanProgressTask(
                    view,
                    size,
                    list
                ), 100L, 20L)
            }
        }
    }
}
