/*
 * Callbacks that run after a long-press operation finishes in ZFileListActivity: a rename result,
 * a chosen destination folder for copy or move, and a delete result. Each one holds the activity
 * and reacts by showing a toast, by reloading activity.nowPath, or by removing the row at the
 * given position from the adapter.
 */
package com.zp.z_file.ui

import android.widget.Toast
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.ZFileUtil

// ZFileListActivity 长按操作（FileOperateClickListener）完成后的回调

/** 重命名完成：提示并重新读取当前目录 */
class `ZFileListActivity$jumpByWhich$1`(
    private val item: ZFileBean, private val activity: ZFileListActivity, private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        Toast.makeText(activity, if (success) "重命名成功" else "重命名失败", Toast.LENGTH_SHORT).show()
        if (success) activity.loadPath(activity.nowPath)
    }
}

/** 选好目标文件夹：复制或移动，成功后重新读取当前目录 */
class `ZFileListActivity$jumpByWhich$2$1`(
    private val activity: ZFileListActivity, private val item: ZFileBean, private val which: Int, private val position: Int
) : (String) -> Unit {
    override fun invoke(target: String) {
        val done: (Boolean) -> Unit = { if (it) activity.loadPath(activity.nowPath) }
        // The operation is chosen by comparing the title at index which with "移动". Any other title
        // copies, and so does a null title list.
        if (activity.operateTitles()?.get(which) == "移动") ZFileUtil.moveFile(item.filePath, target, activity, done)
        else ZFileUtil.copyFile(item.filePath, target, activity, done)
    }
}

/** 删除完成：从列表中移除该项 */
class `ZFileListActivity$jumpByWhich$3`(private val activity: ZFileListActivity, private val position: Int) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) activity.adapter?.remove(position)
        Toast.makeText(activity, if (success) "删除成功" else "删除失败", Toast.LENGTH_SHORT).show()
    }
}
