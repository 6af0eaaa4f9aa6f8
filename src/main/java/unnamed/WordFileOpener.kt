/*
 * Treats Word files as a PicLoader: the thumbnail is a fixed Word icon, and opening sends the file
 * to another app as msword through ACTION_VIEW; failures become a toast.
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

class WordFileOpener : PicLoader() {
    override fun loadImage(filePath: String, pic: ImageView) {
        pic.setImageResource(R.drawable.ic_zfile_word)
    }

    override fun openPicture(filePath: String, view: View) {
        val context = view.context
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // NEW_TASK lets a non-Activity context start the viewer; the read grant lets it open
            // the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val fileType = "application/msword"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val authority = getFileConfig().authority
                val contentUri = FileProvider.getUriForFile(context, authority, File(filePath))
                intent.setDataAndType(contentUri, fileType)
            } else {
                val uri = Uri.fromFile(File(filePath))
                intent.setDataAndType(uri, fileType)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // 读取日志开关
            getFileConfig().showLog
            showToast(
                context,
                "文件类型可能不匹配或找不到打开该文件类型的程序，打开失败"
            )
        }
    }
}
