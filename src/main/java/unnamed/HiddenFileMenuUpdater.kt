/*
 * Syncs the file list toolbar menu with the hidden-file config: when hidden files are shown the
 * show item is checked, otherwise the hidden item is.
 */
package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zp.z_file.R
import com.zp.z_file.ui.ZFileListActivity

class HiddenFileMenuUpdater(private val activity: ZFileListActivity) : Runnable {
    override fun run() {
        val toolBar: Toolbar = activity.findViewById(R.id.zfile_list_toolBar)
        val menu = toolBar.menu
        // Both items must already exist in the toolbar menu, since a missing one makes the
        // non-null MenuItem assignment throw.
        val showItem: MenuItem = menu.findItem(R.id.menu_zfile_show)
        val hiddenItem: MenuItem = menu.findItem(R.id.menu_zfile_hidden)
        if (getFileConfig().showHiddenFile) {
            showItem.isChecked = true
        } else {
            hiddenItem.isChecked = true
        }
    }
}
