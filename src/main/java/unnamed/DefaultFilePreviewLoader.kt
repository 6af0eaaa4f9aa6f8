/*
 * Fallback picture loader that shows a generic icon as the thumbnail and answers preview requests
 * with a "not supported" toast.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.zp.z_file.R
import java.util.Objects

open class DefaultFilePreviewLoader : PicLoader() {
    override fun loadImage(filePath: String, pic: ImageView) {
        // An otherRes of -1 means no custom icon is configured, so the library's default drawable
        // is used.
        pic.setImageResource(getFileConfig().resources.otherRes.let { if (it == -1) R.drawable.ic_zfile_other else it })
    }

    override fun openPicture(filePath: String, view: View) {
        // Throws NullPointerException, before any toast, when no file open listener is registered.
        Objects.requireNonNull(FileManagerHelper.Holder.instance.fileOpenListener)
        // 读取日志开关
        getFileConfig().showLog
        Toast.makeText(view.context.applicationContext, "暂不支持预览该文件", Toast.LENGTH_SHORT).show()
    }
}
