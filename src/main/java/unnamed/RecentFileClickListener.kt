/*
 * Handles clicks on the home fragment's recent-file list by the file type of the clicked entry.
 * Image folders open the app service's folder activity, with the images mimetype and the folder's
 * name and path. APK files go to the system installer. Anything else is passed to the app
 * service's openFile with false.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorvaria.home.fragment.HomeFragment
import com.xm.ark.base.utils.device.AppUtils
import java.io.File

class RecentFileClickListener(private val fragment: HomeFragment) : BaseQuickAdapter.ooOOooOo {
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Position indexes fragment.recentFiles directly, so the adapter's data must stay in step
        // with that list.
        val recentFile = fragment.recentFiles[position]
        when(recentFile.getFileType()) {
            // 图片形式
            "image_folder" -> {
                val intent = Intent(fragment.context, AppServiceProvider.getInstance().getAppService().getFolderActivityClass())
                intent.putExtra("show_mimetype", "images")
                intent.putExtra("folder_name", recentFile.getFolderName())
                intent.putExtra("folder_path", recentFile.getFolderPath())
                // If the fragment has no context, for example once detached, nothing is started.
                fragment.context?.startActivity(intent)
            }
            // apk形式
            "APK" -> {
                fragment.context?.run { AppUtils.gotoInstall(this, File(recentFile.getFilePath())) }
            }
            else -> {
                AppServiceProvider.getInstance().getAppService().openFile(recentFile.getFilePath(), false)
            }
        }
    }
}
