/*
 * Timer task for one step of a simulated junk scan. Each run grows the shared item's size by a
 * random amount, names the app at the shared index and posts the item. Once the index reaches
 * maxCount or the size reaches maxSize, the task cancels itself and posts a final result with
 * state 2.
 */
package unnamed

import android.content.pm.PackageInfo
import com.blankj.utilcode.util.AppUtils
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.model.NewJunkCleanViewModel
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class JunkScanTask(
    private val index: Ref.IntRef,
    private val maxCount: Int,
    private val item: NewJunkScanData,
    private val maxSize: Long,
    private val viewModel: NewJunkCleanViewModel,
    private val packages: ArrayList<PackageInfo>?
) : TimerTask() {
    override fun run() {
        if (index.element < maxCount && item.fileSize < maxSize) {
            viewModel.isScanning = true
            item.state = 1
            val appName = packages?.let {
                // The name is used only when the index is inside the list. When isReviewMode
                // returns true, the name stays empty.
                if (packages.size - 1 >= index.element && index.element >= 0) {
                    if (!AppPrefs.isReviewMode(CommonApp.get().context)) {
                        return@let AppUtils.getAppName(
                            packages[index.element].packageName
                        )
                    }
                }
                ""
            } ?: ""
            item.currentAppName = appName
            // Adds between 2,000,000 and 42,000,000 bytes. For example, nextFloat 0.5 on
            // 10,000,000 gives 32,000,000.
            item.fileSize =
                (viewModel.random.nextFloat() * 40000000 + 2000000 + item.fileSize.toFloat()).toLong()
            item.fileSizeText = FileSizeFormatter.format(item.fileSize)
            index.element++
            if (item.fileSize < maxSize) {
                viewModel.scanData.postValue(item)
            }
        } else {
            cancel()
            // The final result's size is maxSize, but its text is the item's last formatted size.
            val result = NewJunkScanData(
                maxSize,
                2,
                "",
                item.fileSizeText
            )
            viewModel.scanData.postValue(result)
            viewModel.isScanning = false
            LogUtils.log(
                "junk clean 扫描到的垃圾总大小"
                        + FileSizeFormatter.format(result.fileSize) + "-----" + result.fileSize)
        }
    }
}
