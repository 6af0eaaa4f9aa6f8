/*
 * Receives the sort dialog's choice and stores the sort key and order in the shared file
 * configuration. It then reloads the activity's current directory so the new listing uses them.
 */
package com.zp.z_file.ui

import unnamed.getFileConfig

/** ZFileListActivity 的排序对话框确认（ZFileMenuItemClickListener 交给 ZFileSortDialog）：记下排序方式与升降序，重新读取当前目录 */
class `ZFileListActivity$showSortDialog$1$1`(private val activity: ZFileListActivity) : (Int, Int) -> Unit {
    override fun invoke(sortBy: Int, sequence: Int) {
        getFileConfig().sortordBy = sortBy
        getFileConfig().sortord = sequence
        activity.loadPath(activity.nowPath)
    }
}
