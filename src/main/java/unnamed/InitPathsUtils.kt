/*
 * Checks for, and asks for, broad file access. From Android 11 (R) on, the check is
 * Environment.isExternalStorageManager, and earlier versions always pass. The dialog sends the
 * user to the all-files-access page for this package on R and later, or to the app details page
 * before that.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

/** 各目录的读取权限：Android 11 起为“所有文件访问”，在系统设置里授予 */
class InitPathsUtils {

    /**
     * Below R the permission check is skipped and true is returned, because the all-files
     * permission exists only from R on.
     */
    fun hasAllFilesAccess(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()

    fun openAndroidRPermissionSettingActivity(activity: Activity) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
        else Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        activity.startActivity(intent)
    }

    /** 没有权限（或 force）时请用户去设置里授予 */
    fun showPermissionDialog(context: Context?, force: Boolean) {
        // A context that is not an Activity, including null, shows nothing, because both the
        // dialog and the settings page are started from an Activity.
        val activity = context as? Activity ?: return
        // force shows the dialog even when access is already granted. Without force, the dialog
        // appears only while access is missing.
        if (!force && hasAllFilesAccess()) return
        AlertDialog.Builder(activity).setMessage("需要“所有文件访问权限”才能统计各类文件")
            .setPositiveButton("去设置") { d, _ -> d.dismiss(); openAndroidRPermissionSettingActivity(activity) }
            .setNegativeButton("取消", null).show()
    }
}
