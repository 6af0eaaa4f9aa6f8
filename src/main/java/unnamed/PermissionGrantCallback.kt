/*
 * Handles the result of a permission request for PermissionListActivity. onGranted acts only when
 * permission is the storage-write or phone-state permission and Checks reports it as permanently
 * denied. In that case it opens the settings screen and then posts OpenGuidePermissionRunnable
 * with the activity and sourcePage. onDenied does nothing.
 */
package unnamed

import android.content.Intent
import com.lorvaria.cleaner.module.home.permission.activity.PermissionListActivity

class PermissionGrantCallback(
    val permission: String,
    val activity: PermissionListActivity,
    val sourcePage: String
) : PermissionCallback2 {
    override fun onGranted(permissions: MutableList<String>?, err: Boolean) {
        if (permission == "android.permission.WRITE_EXTERNAL_STORAGE" && Checks.isPermanentDenied(activity, "android.permission.WRITE_EXTERNAL_STORAGE") ||
            permission == "android.permission.READ_PHONE_STATE" && Checks.isPermanentDenied(activity, "android.permission.READ_PHONE_STATE")
        ) {
            val context = this.activity
            // With an owning activity, settings open for a result with request code 1025; without
            // one, FLAG_ACTIVITY_NEW_TASK is added because a start from a non-activity context
            // needs a new task.
            val owner = Checks.findActivity(context)
            if (owner != null) {
                owner.startActivityForResult(Checks.getSettingIntent(owner, null), 1025)
            } else {
                val intent = Checks.getSettingIntent(context, null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            // The guide runnable is posted with a delay of 300, so it follows the settings launch
            // rather than running with it.
            Checks.postDelayed(
                OpenGuidePermissionRunnable(this.activity, this.sourcePage), 300
            )
        }
    }

    override fun onDenied(permissions: MutableList<String>?, err: Boolean) {

    }

}
