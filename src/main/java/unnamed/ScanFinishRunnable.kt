package unnamed

import android.Manifest
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkScanFinishView
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.model.NewJunkCleanViewModel
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.ScanningCallback
import androidx.lifecycle.ViewModelProvider
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlin.random.Random

class ScanFinishRunnable(
    private val view: NewJunkScanFinishView,
    private val activity: NewJunkCleanActivity,
) : Runnable {
    override fun run() {
        if (Checks.hasPermission(view.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            view.garbageScanner = GarbageScanner(activity, ScanningCallback(view))
            view.garbageScanner?.startScan(0)
        } else {
            // the stand-in scan: the size grows under the installed apps' names up to a random 10–256 MB
            val size = (10..256).random(Random) * 1024 * 1024L
            val viewModel = ViewModelProvider(activity).get(NewJunkCleanViewModel::class.java)
            viewModel.scanData.observe(activity) { data ->
                if (data.state == 2) view.onFakeScanFinished(data.fileSize) else view.showScanning(data.currentAppName, data.fileSize)
            }
            val packages = ArrayList(activity.packageManager.getInstalledPackages(0))
            Timer().schedule(JunkScanTask(Ref.IntRef(), packages.size, NewJunkScanData(0L, 0, "", ""), size, viewModel, packages), 100L, 20L)
        }
    }
}
