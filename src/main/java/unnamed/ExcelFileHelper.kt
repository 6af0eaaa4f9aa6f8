/*
 * Handles spreadsheet entries by always showing a fixed spreadsheet icon as the thumbnail. Opening
 * hands the file to another app through an ACTION_VIEW intent with the spreadsheet MIME type.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.zp.z_file.R
import java.io.File
import java.util.Objects

class ExcelFileHelper : PicLoader() {
    override fun loadImage(filePath: String, pic: ImageView) {
        pic.setImageResource(R.drawable.ic_zfile_excel)
    }

    override fun openPicture(filePath: String, view: View) {//打开excel文件
        // Runs outside the try block, so a missing open listener throws rather than reaching the
        // toast.
        Objects.requireNonNull(FileManagerHelper.Holder.instance.fileOpenListener)
        val context: Context = view.context
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK lets the start succeed from a view context that is not an activity, and the
            // read grant lets the receiving app read a content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val type = "application/vnd.ms-excel"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val file = File(filePath)
                val contentUri = FileProvider.getUriForFile(context,
                        getFileConfig().authority,
                        file)
                intent.setDataAndType(contentUri, type)
            } else {
                intent.setDataAndType(Uri.fromFile(File(filePath)), type)
            }

            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            getFileConfig().showLog
            context.toast("文件类型可能不匹配或找不到打开该文件类型的程序，打开失败")
        }
    }
}
