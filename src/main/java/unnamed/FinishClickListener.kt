/*
 * Click listener that finishes the ImageFolderActivity it was built with, whichever view is
 * clicked.
 */
package unnamed

import android.view.View

import com.noah.filemanager.activity.ImageFolderActivity

class FinishClickListener(private val activity: ImageFolderActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val activity2 = activity
        val folderIndex = ImageFolderActivity.folderIndex
        activity2.finish()
    }
}
