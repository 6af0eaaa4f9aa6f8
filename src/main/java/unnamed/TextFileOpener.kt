/*
 * Shows a fixed text icon for every text file and opens the file by handing it, as text/plain, to
 * another app through openByType.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.zp.z_file.R
import java.io.File

/** 文本文件：图标与打开 */
open class TextFileOpener : PicLoader() {
    override fun loadImage(filePath: String, pic: ImageView) {
        pic.setImageResource(R.drawable.ic_zfile_txt)
    }

    override fun openPicture(filePath: String, view: View) = openByType(view, filePath, "text/plain")
}

/** 以系统程序打开文件 */
internal fun openByType(view: View, filePath: String, type: String) {
    val context = view.context
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The read grant lets the receiving app open the content uri it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            FileProvider.getUriForFile(context, getFileConfig().authority, File(filePath))
        else Uri.fromFile(File(filePath))
        intent.setDataAndType(uri, type)
        context.startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        showToast(context, "文件类型可能不匹配或找不到打开该文件类型的程序，打开失败")
    }
}
