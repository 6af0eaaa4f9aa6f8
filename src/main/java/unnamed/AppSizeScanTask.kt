/*
 * A timer task that moves through a list of installed packages one app per tick. Each tick posts
 * the running scan state, with the current app name and an estimated size, to the view model's
 * live data. The index and the app list sit in shared Ref holders, so each run advances the same
 * counter. Once the last index is reached and a pending task exists, the task cancels itself and
 * posts a final state.
 */
package unnamed

import android.content.pm.PackageInfo
import com.blankj.utilcode.util.AppUtils
import com.lorvaria.home.viewmodel.HomeViewModel
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class AppSizeScanTask(
    private val viewModel: HomeViewModel,
    private val index: Ref.IntRef,
    private val apps: Ref.ObjectRef<List<PackageInfo>>,
    private val data: JunkScanState?
) :
    TimerTask() {

    override fun run() {
        // Ticks do nothing until the view model has a nonzero total or extra byte count.
        if (viewModel.totalBytes == 0L && viewModel.extraBytes == 0L) return
        // The final state's status is 2 when isOverInterval holds for 600000 ms since the last
        // scan time, otherwise 3.
        if (index.element >= apps.element!!.size - 1 && viewModel.pendingTask != null) {
            cancel()
            val item = JunkScanState(
                data!!.size,
                if (viewModel.isOverInterval(
                        CacheState.current().lastScanTime,
                        600000L
                    )
                ) 2 else 3,
                "",
                data.sizeText,
                viewModel.pendingTask
            )
            viewModel.junkLiveData.postValue(item)
            viewModel.isScanning = false
            return
        }
        viewModel.isScanning = true
        val item = data
        item!!.status = 1
        item.name = AppUtils.getAppName(apps.element!![index.element].packageName)
        if (viewModel.isOverInterval(
                CacheState.current().lastScanTime,
                600000L
            )
        ) {
            if (viewModel.totalBytes != 0L) {
                // The size grows with progress: index 5 of 20 apps with 1000 total bytes gives
                // 250.
                data!!.size = index.element * viewModel.totalBytes / apps.element!!.size
            } else {
                data!!.size += viewModel.extraBytes
            }
            data!!.sizeText = FileSizeFormatter.formatSizeText(data.size)
        } else {
            data!!.size = 0L
            data.sizeText = "0B"
        }
        // The index is clamped at the last position, so later ticks reach the final branch above.
        if (index.element < apps.element!!.size - 1) index.element = index.element + 1 else index.element =
            apps.element!!.size - 1
        viewModel.junkLiveData.postValue(data)
    }
}
