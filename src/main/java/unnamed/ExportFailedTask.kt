/*
 * Shows a short export-failed toast, then re-enables the export image view found through the
 * preview activity's cached view lookup.
 */
package unnamed

import com.blankj.utilcode.util.ToastUtils
import com.defianttech.activity.PreviewActivity
import com.defianttech.diskdiggerpro.R
import com.defianttech.diskdiggerpro.views.ExportImageView

class ExportFailedTask(
        @JvmField val activity: PreviewActivity
) : Runnable {

    override fun run() {
        ToastUtils.showShort("导出失败")
        (activity.`_$_findCachedViewById`(R.id.export_image_view) as ExportImageView).setIsEnable(true)
    }
}
