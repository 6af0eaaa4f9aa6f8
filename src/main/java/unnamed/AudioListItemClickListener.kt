/*
 * Handles a tap on an audio list row by taking the tapped file's path and passing it to checkFile
 * with preview turned off.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noah.filemanager.activity.AudioListActivity
import com.zp.z_file.content.ZFileBean

class AudioListItemClickListener(val activity: AudioListActivity): BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        activity.run {
            // Leaves early when the adapter is null or gives no item, so checkFile never runs.
            val item = audioAdapter?.getItem(position) as ZFileBean? ?: return@run

            //获取路径
            val path = item.filePath

            checkFile(this, path, isPreview = false)
        }
    }
}
