package unnamed

import android.content.pm.PackageInfo
import com.blankj.utilcode.util.AppUtils
import com.lorvaria.home.viewmodel.HomePageViewModel
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class AppSizeScanTask(
    private val viewModel: HomePageViewModel,
    private val index: Ref.IntRef,
    private val apps: Ref.ObjectRef<List<PackageInfo>>,
    private val data: AppScanItem?
) :
    TimerTask() {

    override fun run() {
        if (viewModel.totalBytes == 0L && viewModel.extraBytes == 0L) return
        if (index.element >= apps.element!!.size - 1 && viewModel.pendingTask != null) {
            cancel()
            val item = AppScanItem(
                data!!.fileSize,
                if (viewModel.isWithinWindow(
                        CacheState.current().lastScanTime,
                        600000L
                    )
                ) 2 else 3,
                "",
                data.extra,
                viewModel.pendingTask
            )
            viewModel.scanResult.postValue(item)
            viewModel.scanning = false
            return
        }
        viewModel.scanning = true
        val item = data
        item!!.status = 1
        item.appName = AppUtils.getAppName(apps.element!![index.element].packageName)
        if (viewModel.isWithinWindow(
                CacheState.current().lastScanTime,
                600000L
            )
        ) {
            if (viewModel.totalBytes != 0L) {
                data!!.fileSize = index.element * viewModel.totalBytes / apps.element!!.size
            } else {
                data!!.fileSize += viewModel.extraBytes
            }
            data.setSizeText(FileSizeFormatter.formatSizeText(data.fileSize))
        } else {
            data!!.fileSize = 0L
            data.setSizeText("0B")
        }
        if (index.element < apps.element!!.size - 1) index.element = index.element + 1 else index.element =
            apps.element!!.size - 1
        viewModel.scanResult.postValue(data)
    }
}
