/*
 * Runnable that builds an intent from PermissionListActivity to GuideOpenActivity carrying
 * permissionDesc under the "flag" extra. It adds FLAG_ACTIVITY_NEW_TASK and starts the intent
 * through ActivityUtils instead of the activity's own startActivity.
 */
package unnamed

import android.content.Intent
import com.lorvaria.cleaner.module.home.permission.activity.GuideOpenActivity
import com.lorvaria.cleaner.module.home.permission.activity.PermissionListActivity
import com.blankj.utilcode.util.ActivityUtils

class GuideOpenRunnable(
    private val activity: PermissionListActivity,
    private val permissionDesc: String
) : Runnable {
    override fun run() {
        activity.run {
            var intent = Intent(this, GuideOpenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("flag", permissionDesc)
            ActivityUtils.startActivity(intent)
        }
    }

}
