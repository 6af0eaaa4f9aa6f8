/*
 * Opens the permission guide screen from the web interface's activity, with a message string
 * resource as EXTRA_MESSAGE; does nothing when that activity is null.
 */
package unnamed

import android.content.Intent

import com.corpu.gtsdehyd.R
import com.lorvaria.cleaner.web.CustomWebInterface
import com.xmiles.tool.utils.permission.PermissionGuideActivity

class OpenPermissionGuideTask(
        @JvmField val webInterface: CustomWebInterface
) : Runnable {

    override fun run() {
        if (webInterface.mActivity != null) {
            val permissionGuideIntent = Intent(webInterface.mActivity, PermissionGuideActivity::class.java)
            // Assigning flags replaces any existing flags with NEW_TASK alone.
            permissionGuideIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            permissionGuideIntent.putExtra(
                    "EXTRA_MESSAGE", webInterface.mActivity!!.resources
                    .getString(R.string.fboj)
            )
            webInterface.mActivity!!.startActivity(permissionGuideIntent)
        }
    }
}
