/*
 * Both choices go into the shared file config before the reload, so loadPath sees the new order;
 * the path stays the fragment's current one.
 */
package unnamed

import com.zp.z_file.ui.ZFileListFragment

/** 排序对话框确认：记下排序方式与升降序，重新读取当前目录 */
class SortDialogListener(private val fragment: ZFileListFragment) : (Int, Int) -> Unit {
    override fun invoke(sortBy: Int, sequence: Int) {
        getFileConfig().sortordBy = sortBy
        getFileConfig().sortord = sequence
        fragment.loadPath(fragment.nowPath)
    }
}
