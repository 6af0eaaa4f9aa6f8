/*
 * Handles a tap on a row of the recent-files list. It looks up the entry at that position in the
 * activity's recentFiles, then either opens a type listing for the entry's folder, starts
 * installing the file, or opens the path, depending on fileType.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noah.filemanager.activity.MimeTypesActivity
import com.noah.filemanager.activity.RecentFilesActivity
import com.xm.ark.base.utils.device.AppUtils
import java.io.File

//最近文件点击事件
class RecentFileClickListener2(@JvmField val activity: RecentFilesActivity) : BaseQuickAdapter.ooOOooOo {
    override fun oo0o000O(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // position must be a valid index into recentFiles.
        val file = activity.recentFiles[position]
        // Branches are tested in order against decoded constants, so the first match wins. Any
        // other type falls through to openPath with false.
        when (file.fileType) {
            StringDecoder.decode("") -> {
                MimeTypesActivity.launch(
                    activity,
                    StringDecoder.decode(""),
                    file.folderName,
                    file.folderPath
                )
            }
            StringDecoder.decode("") -> {
                AppUtils.gotoInstall(activity, File(file.filePath))
            }
            else -> {
                activity.openPath(file.filePath, false)
            }
        }
    }
}
