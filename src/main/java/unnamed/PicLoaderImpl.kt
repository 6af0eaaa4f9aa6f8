/*
 * PicLoader that treats files as plain text. loadImage always shows the text-file icon, and
 * openPicture hands the file to another app through an ACTION_VIEW intent of type text/plain.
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

open class PicLoaderImpl: PicLoader() {
    override fun loadImage(filePath: String, pic: ImageView) {
        pic.setImageResource(R.drawable.ic_zfile_txt)
    }

    override fun openPicture(filePath: String, view: View) {
        val context: Context = view.context
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK is needed because the context comes from a view and may not be an activity.
            // The read-grant flag lets the receiving app open a content URI.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val uri = FileProvider.getUriForFile(
                    context,
                    getFileConfig().authority,
                    File(filePath)
                )
                intent.setDataAndType(uri, "text/plain")
            } else {
                val uri = Uri.fromFile(File(filePath))
                intent.setDataAndType(uri, "text/plain")
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            getFileConfig().showLog
            showToast(context, "文件类型可能不匹配或找不到打开该文件类型的程序，打开失败")
        }
    }
}
