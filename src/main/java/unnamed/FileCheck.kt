/*
 * Opens a file path through ZFileUtil against the activity's content view. When the file no longer
 * exists, it shows a short toast instead. openFile makes the same call.
 */
package unnamed

import android.app.Activity
import android.widget.Toast
import com.zp.z_file.util.ZFileUtil
import java.io.File

/** 打开文件前检查它还在；在则按类型打开（音频进播放框） */
fun checkFile(activity: Activity, path: String, isPreview: Boolean) {
    if (!File(path).exists()) {
        Toast.makeText(activity, "文件不存在", Toast.LENGTH_SHORT).show()
        return
    }
    ZFileUtil.openFile(path, activity.findViewById(android.R.id.content))
}

/** 打开列表中的文件（同 checkFile） */
fun openFile(activity: Activity, path: String, isShowMenu: Boolean) = checkFile(activity, path, isShowMenu)
