/*
 * Deletes the file at the activity's path, then posts a success runnable to the UI thread.
 */
package unnamed

import com.blankj.utilcode.util.FileUtils
import com.defianttech.activity.PreviewActivity

class PreviewDeleteRunnable(private val activity: PreviewActivity ) : Runnable {

    override fun run() {
        FileUtils.delete(activity.filePath)
        ThreadHelper.runInUiThread(DeleteSuccessRunnable(activity))
    }
}
