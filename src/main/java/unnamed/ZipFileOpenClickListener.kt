/*
 * Acts on the choice made in a dialog of actions for a zip file. Choice 0 opens the file in
 * another app through a view intent, and any other choice opens a folder picker for extracting it.
 * The dialog is dismissed after either branch, including when opening fails.
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.zp.z_file.listener.`ZFileOpenListener$zipSelect$1`
import com.zp.z_file.ui.dialog.ZFileSelectFolderDialog
import java.io.File

class ZipFileOpenClickListener(
    val filePath: String,
    val view: View,
    val host: FileEntry
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (which == 0) {
            //打开
            val context = view.context
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // From Android N, a file URI passed to another app is rejected, so a content URI
                // is built from the file manager's provider authority, with read permission
                // granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    val contentUri = FileProvider.getUriForFile(
                        context,
                        getFileManager().authority,
                        File(filePath)
                    )
                    intent.setDataAndType(contentUri, "application/x-zip-compressed")
                } else {
                    intent.setDataAndType(
                        Uri.fromFile(File(filePath)),
                        "application/x-zip-compressed"
                    )
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                getFileManager().showLog
                context.toast("文件类型可能不匹配或找不到打开该文件类型的程序，打开失败")
            }
        } else {
            //解压到
            val context = view.context
            // Extraction needs a support fragment manager, so nothing happens when the view's
            // context is not an AppCompatActivity.
            if (context is AppCompatActivity) {
                // The tag passed here is the same string that show uses below, the picker's simple
                // class name.
                removeFragmentByTag(context, "ZFileSelectFolderDialog")
                val dialog = ZFileSelectFolderDialog()
                val bundle = Bundle()
                bundle.putString("type", "解压")
                dialog.arguments = bundle
                dialog.onFolderSelected = `ZFileOpenListener$zipSelect$1`(filePath, context)
                dialog
                    .show(context.supportFragmentManager, ZFileSelectFolderDialog::class.java.simpleName)
            }
        }
        dialog.dismiss()
    }
}
