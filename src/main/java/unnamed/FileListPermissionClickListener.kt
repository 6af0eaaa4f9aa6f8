/*
 * On click, opens a pick intent when the permission check passes, and otherwise asks the fragment
 * to request storage permission.
 */
package unnamed

import android.view.View
import com.zp.z_file.ui.ZFileListFragment

class FileListPermissionClickListener(
    private val fragment: ZFileListFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.mActivity
        if (AppUtils2.checkPermissions(activity, fragment.storagePermissions)) {
            // Set before the launch, and stays set even when the host activity is null and nothing
            // starts. The result comes back to this fragment under request code 1025.
            fragment.hasOpenedSettings = true
            val currentActivity = fragment.activity
            if (currentActivity != null) {
                fragment.startActivityForResult(
                    AppUtils2.buildPickIntent(currentActivity, null),
                    1025
                )
            }
        } else {
            fragment.requestStoragePermission()
        }
    }
}
