/*
 * Closes PreviewActivity after a delete succeeds: it shows a toast, re-enables the export image
 * view and returns the item position as a RESULT_OK extra.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.defianttech.activity.PreviewActivity
import com.defianttech.diskdiggerpro.R
import com.defianttech.diskdiggerpro.views.ExportImageView

/**
 * Runnable for showing delete success UI.
 * 显示删除成功UI的Runnable
 */
class DeleteSuccessRunnable(
    val activity: PreviewActivity
) : Runnable {
    
    override fun run() {
        // The spread of an empty array passes no format arguments.
        ToastUtils.showShort("删除成功", *arrayOf<Any>())
        
        val exportImageView = activity.`_$_findCachedViewById`(R.id.export_image_view) as ExportImageView
        exportImageView.setIsEnable(true)
        
        val intent = Intent()
        intent.putExtra("position", activity.position)
        // The result must be set before finish() so that it reaches the calling activity.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
