/*
 * On a click inside the adapter's data range, this takes that row's ZFileBean from the activity's
 * fileAdapter and opens its path without a menu; a null path becomes an empty string.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noah.filemanager.activity.MimeTypesActivity
import com.zp.z_file.content.ZFileBean

class MimeTypeItemClickListener(val activity: MimeTypesActivity) : BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (position <= adapter.data.size - 1) {
            val fileBean = activity.fileAdapter?.getItem(position) as ZFileBean?
            if (fileBean != null) {
                openFile(activity, fileBean.filePath ?: "", isShowMenu = false)
            }
        }
    }
}
