/*
 * Toolbar menu handler for the file list screen. The sort item opens a new ZFileSortDialog seeded
 * with the activity's current sort settings. The confirm item returns the adapter's selection as
 * the result, or leaves manage mode when nothing is selected. The two hidden-file items set the
 * shared showHiddenFile flag and reload the current path. Every click returns true, so each one is
 * reported as handled.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zp.z_file.R
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.ui.ZFileListActivity
import com.zp.z_file.ui.`ZFileListActivity$showSortDialog$1$1`
import com.zp.z_file.ui.dialog.ZFileSortDialog

// ZFileListActivity 工具栏菜单点击处理
class ZFileMenuItemClickListener(val activity: ZFileListActivity) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        var resultList: ArrayList<ZFileBean>?
        when (menuItem?.itemId) {
            R.id.menu_zfile_px -> {
                val className: String = ZFileSortDialog::class.java.simpleName
                // Any existing dialog with the same tag is removed first, so a second copy does
                // not stack on top.
                removeFragmentByTag(activity, className)
                val sort: Int = activity.sortordBy
                val sequence: Int = activity.sortord
                val dialog = ZFileSortDialog()
                val args = Bundle()
                args.putInt("sortSelectId", sort)
                args.putInt("sequenceSelectId", sequence)
                dialog.arguments = args
                dialog.onSortConfirm = `ZFileListActivity$showSortDialog$1$1`(activity)
                dialog.show(activity.supportFragmentManager, className)
            }

            R.id.menu_zfile_down -> {
                resultList = activity.adapter?.selectedList
                // A missing or empty selection does not finish the screen; instead it resets the
                // title, turns off manage mode in both adapter and activity, and redraws the menu.
                if (resultList == null || resultList.isEmpty()) {
                    activity.setBarTitle(getStringRes(activity, R.string.zfile_title))
                    activity.adapter?.setManage(false)
                    activity.isManage = false
                    activity.refreshMenu()
                } else {
                    val intent = Intent()
                    intent.putParcelableArrayListExtra("ZFILE_SELECT_RESULT_DATA", resultList)
                    // The caller gets the selection from the ZFILE_SELECT_RESULT_DATA extra with
                    // result code 4097.
                    activity.setResult(4097, intent)
                    activity.finish()
                }
            }

            R.id.menu_zfile_hidden -> {
                menuItem?.isChecked = true
                // The flag lives in the shared configuration, so the reload below and later
                // ZFileListLoader queries both use it.
                getFileConfiguration().showHiddenFile = false
                activity.loadPath(activity.nowPath)
            }

            R.id.menu_zfile_show -> {
                menuItem?.isChecked = true
                getFileConfiguration().showHiddenFile = true
                activity.loadPath(activity.nowPath)
            }
        }

        return true
    }
}
