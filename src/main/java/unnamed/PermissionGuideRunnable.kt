/*
 * When run, it opens the permission guide screen from the application context and passes the
 * storage-permission tip text from the owner's home fragment.
 */
package unnamed

import android.content.Intent

import com.lorvaria.base.CommonApp
import com.noah.filemanager.R
import com.xmiles.tool.utils.permission.PermissionGuideActivity

class PermissionGuideRunnable(private val owner: StoragePermissionRequester) : Runnable {
    override fun run() {
        val context = CommonApp.holder.commonApp.context
        val intent = Intent(context, PermissionGuideActivity::class.java)
        // The start comes from a non-activity context, which requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If the home fragment is null, the extra is null.
        intent.putExtra("EXTRA_MESSAGE",
                owner.homeFragment?.resources?.getString(R.string.stroge_permission_tips))
        CommonApp.holder.commonApp.context?.startActivity(intent)
    }
}
