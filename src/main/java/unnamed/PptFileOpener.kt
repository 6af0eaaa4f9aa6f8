/*
 * Handles PowerPoint files in the file list: every such file shows the same fixed icon, whatever
 * its path, and opening one goes through openByType with the PowerPoint MIME type.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.zp.z_file.R

/** PPT 文件：图标与打开 */
open class PptFileOpener : PicLoader() {
    override fun loadImage(filePath: String, pic: ImageView) {
        pic.setImageResource(R.drawable.ic_zfile_ppt)
    }

    override fun openPicture(filePath: String, view: View) = openByType(view, filePath, "application/vnd.ms-powerpoint")
}
