/*
 * Holds a permission list activity and a permission description and, when run, opens the guide
 * screen with them, so the launch can be passed wherever a Runnable is accepted.
 */
package unnamed

import com.lorvaria.cleaner.module.home.permission.activity.GuideOpenActivity
import com.lorvaria.cleaner.module.home.permission.activity.PermissionListActivity

/**
 * 前往引导页面的任务
 */
class OpenGuidePermissionRunnable(
    private val activity: PermissionListActivity,
    private val permissionDesc: String
) : Runnable {
    override fun run() {
        GuideOpenActivity.start(activity, permissionDesc)
    }
}
