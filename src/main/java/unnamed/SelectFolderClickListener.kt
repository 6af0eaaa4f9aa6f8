/*
 * Confirm click for the folder dialog. It reports the configured path to onFolderSelected, using
 * the root path when that path is null or empty. Only then does it restore the saved path and
 * filter flags, so the callback sees the current values, and it dismisses the dialog last.
 */
package unnamed

import android.view.View
import com.zp.z_file.ui.dialog.ZFileSelectFolderDialog

class SelectFolderClickListener(val dialog: ZFileSelectFolderDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.onFolderSelected?.invoke(
            if (CoroutineUtils.getFileConfig().filePath.isNullOrEmpty()) CoroutineUtils.getRootPath()
            else CoroutineUtils.getFileConfig().filePath!!
        )
        /*恢复缓存的路径及配置*/
        CoroutineUtils.getFileConfig().run {
            filePath = dialog.savedFilePath
            isOnlyFile = dialog.savedIsOnlyFile
            isOnlyFolder = dialog.savedIsOnlyFolder
        }
        dialog.dismiss()
    }
}
