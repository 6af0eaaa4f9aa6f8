/*
 * Wraps ZFileUtil file operations. copyFile hands its arguments straight to ZFileUtil, while
 * moveFileWithDialog shows a loading dialog that a touch outside cannot close. It then starts a
 * new thread that runs ZFileUtil's callFileByType task with the paths, the activity, the dialog
 * and the result block.
 */
package unnamed

import android.app.Activity
import android.content.Context

import com.zp.z_file.ui.dialog.ZFileLoadingDialog
import com.zp.z_file.util.ZFileUtil
import com.zp.z_file.util.`ZFileUtil$callFileByType$1`

import kotlin.concurrent.thread

open class FileTransferHelper {


    /**
     * Arguments pass through unchanged, and subclasses may override this because it is open.
     */
    open fun copyFile(sourceFile: String, targetFile: String, context: Context, block: (success: Boolean) -> Unit) {
        ZFileUtil.copyFile(
            sourceFile,
            targetFile,
            context,
            block
        )
    }

    open fun moveFileWithDialog(sourceFile: String, targetFile: String, context: Context, block: (success: Boolean) -> Unit) {
        // The log texts are built and the log switch is read, nothing is written
        "源文件目录：$sourceFile"
        getZFileConfig().showLog
        "移动目录：$targetFile"
        getZFileConfig().showLog
        // The context must be an Activity; otherwise the cast throws before any dialog is shown.
        val activity: Activity = context as Activity
        val loading = ZFileLoadingDialog(activity, "移动" + "中...")
        // A touch outside does not dismiss the dialog, and the same dialog is handed to the
        // background task.
        loading.setCanceledOnTouchOutside(false)
        loading.show()
        // 8194 is the operation type passed for a move
        thread(
            block = `ZFileUtil$callFileByType$1`(
                8194,
                sourceFile,
                targetFile,
                context,
                activity,
                loading,
                "移动",
                block
            )
        )
    }



}
