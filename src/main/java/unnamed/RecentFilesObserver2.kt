/*
 * Replaces the activity's file list and adapter data with each emitted list, and shows the empty
 * view only when that list is empty.
 */
package unnamed

import android.view.View

import androidx.lifecycle.Observer

import com.noah.filemanager.activity.RecentFilesActivity
import com.noah.filemanager.databinding.ActivityRecentFilesBinding

class RecentFilesObserver2(
    private val mContext: RecentFilesActivity
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val list = value as List<Nothing>
        // Clearing before adding keeps fileList equal to the latest emission instead of
        // accumulating earlier ones.
        mContext.fileList.clear()
        mContext.fileList.addAll(list)
        mContext.adapter.setNewData(list)
        // 列表为空时显示空页面
        (mContext.binding as ActivityRecentFilesBinding).includeEmpty.emptyView.visibility =
            if (list.isEmpty()) View.VISIBLE else View.GONE
    }
}
