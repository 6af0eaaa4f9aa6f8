/*
 * Handles the file-list toolbar menu by item id and always reports the event as consumed.
 * Finishing with nothing selected just leaves manage mode. With a selection, the files go to
 * fileListCallback, or back to the calling activity as a result when no callback is set. The sort
 * item opens ZFileSortDialog seeded from the current config, and the two hidden-file items set the
 * shared showHiddenFile flag and reload the current path.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zp.z_file.R
import com.zp.z_file.ui.ZFileListFragment
import com.zp.z_file.ui.dialog.ZFileSortDialog

/**
 * 菜单项点击监听
 */
class ZFileMenuClickListener(private val fragment: ZFileListFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_zfile_down -> {
                // 完成选择
                val adapter = fragment.adapter
                var selectList = adapter?.selectedList
                // Leaving manage mode resets the title, the adapter and the fragment flag
                // together. refreshMenu is then called so the menu reflects isManage being false.
                if (selectList == null || selectList.isEmpty()) {
                    fragment.setBarTitle(fragment.mActivity.getStringById(R.string.zfile_title))
                    adapter?.setManage(false)
                    fragment.isManage = false
                    fragment.refreshMenu()
                } else {
                    val bean = fragment.fileListCallback
                    if (bean == null) {
                        // 没有监听时通过 setResult 返回选中的文件
                        val activity = fragment.mActivity
                        val intent = Intent()
                        intent.putParcelableArrayListExtra("ZFILE_SELECT_RESULT_DATA", selectList)
                        // The caller must match result code 4097 and the ZFILE_SELECT_RESULT_DATA
                        // key to read the selection.
                        activity.setResult(4097, intent)
                        fragment.mActivity.finish()
                    } else {
                        bean.onFilesLoaded(selectList)
                    }
                }
            }
            R.id.menu_zfile_px -> {   // 打开排序对话框
                val dialog = ZFileSortDialog()
                // Any earlier dialog with the same tag is removed first, so only one sort dialog
                // stays attached.
                fragment.mActivity.removeFragmentByTag(ZFileSortDialog::class.java.simpleName)
                dialog.arguments = Bundle().apply {
                    putInt("sortSelectId", fragment.config.sortordBy)
                    putInt("sequenceSelectId", fragment.config.sortord)
                }
                dialog.onSortConfirm = SortDialogListener(fragment)
                dialog.show(
                    fragment.mActivity.supportFragmentManager,
                    ZFileSortDialog::class.java.simpleName
                )
            }
            R.id.menu_zfile_show -> {
                // 显示隐藏文件
                item?.setChecked(true)
                getFileConfig().showHiddenFile = true
                fragment.loadPath(fragment.nowPath)
            }
            R.id.menu_zfile_hidden -> {
                // 不显示隐藏文件
                item?.setChecked(true)
                getFileConfig().showHiddenFile = false
                fragment.loadPath(fragment.nowPath)
            }
        }

        return true
    }
}
