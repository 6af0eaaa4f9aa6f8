/*
 * Open class whose openFile hands the path and view to ZFileUtil, so subclasses can replace it.
 */
package unnamed

import android.view.View
import com.zp.z_file.util.ZFileUtil

/** 文件打开监听：按类型打开文件 */
open class FileEntry {
    open fun openFile(filePath: String, view: View) = ZFileUtil.openFile(filePath, view)
}
