/*
 * Sends any click, whichever view it came from, to the list fragment's permission check and load.
 */
package unnamed

import android.view.View

import com.zp.z_file.ui.ZFileListFragment

class FileListClickListener(val fragment: ZFileListFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.checkPermissionAndLoad()
    }

}
