/*
 * Sets the toolbar's show or hidden menu item checked to match the showHiddenFile config.
 */
package unnamed

import androidx.appcompat.widget.Toolbar

import com.zp.z_file.R
import com.zp.z_file.ui.ZFileListFragment

class ZFileMenuUpdateTask(private val fragment: ZFileListFragment) : Runnable {
    override fun run() {
        val menu = (fragment.`_$_findCachedViewById`(R.id.zfile_list_toolBar) as Toolbar).menu
        val showItem = menu.findItem(R.id.menu_zfile_show)
        val hiddenItem = menu.findItem(R.id.menu_zfile_hidden)
        val showHidden = getFileConfig().showHiddenFile
        // Only one of the two items is set to checked here; the other item's state is not touched.
        if (showHidden) {
            showItem.isChecked = true
        } else {
            hiddenItem.isChecked = true
        }
    }
}
