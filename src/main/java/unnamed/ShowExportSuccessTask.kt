/*
 * Runnable that shows a short toast with a fixed export message on the preview activity and
 * re-enables its export image view.
 */
package unnamed

import com.blankj.utilcode.util.ToastUtils
import com.defianttech.activity.PreviewActivity
import com.defianttech.diskdiggerpro.R
import com.defianttech.diskdiggerpro.views.ExportImageView

class ShowExportSuccessTask(private val previewActivity: PreviewActivity) : Runnable {
    override fun run() {
        previewActivity.run {
            ToastUtils.showShort("导出成功")
            findViewById<ExportImageView>(R.id.export_image_view).setIsEnable(true)
        }
    }
}
