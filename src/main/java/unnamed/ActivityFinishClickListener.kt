/*
 * Click handler that closes the given recent-files screen by finishing the activity it holds.
 */
package unnamed

import android.view.View
import com.noah.filemanager.activity.RecentFilesActivity

class ActivityFinishClickListener(val activity: RecentFilesActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }

}
