/*
 * Shows a zip icon for every path without loading it. Opening one offers a two-item chooser
 * handled by ZipFileOpenClickListener, with a cancel button.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.zp.z_file.R
import java.util.Objects

open class ZipFileActions : PicLoader(){

    override fun loadImage(filePath: String, pic: ImageView) {
        pic.setImageResource(R.drawable.ic_zfile_zip)
    }

    override fun openPicture(filePath: String, view: View) {
        val openTask = FileManagerHelper.Holder.instance.autoCleanTask
        // Throws NullPointerException before any dialog is built when autoCleanTask is null.
        Objects.requireNonNull(openTask)
        val builder: AlertDialog.Builder = AlertDialog.Builder(view.context)
        builder.setTitle("请选择")
        builder.setItems(arrayOf("打开", "解压"), ZipFileOpenClickListener(filePath, view, openTask))
        builder.setPositiveButton("取消", DismissOnClickListener.INSTANCE)
        builder.show()
    }
}
