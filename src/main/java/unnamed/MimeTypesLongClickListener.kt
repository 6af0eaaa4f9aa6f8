/*
 * Long-click handler for the MIME types list that switches the activity into edit mode on a long
 * press.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noah.filemanager.activity.MimeTypesActivity

class MimeTypesLongClickListener(mimeTypesActivity: MimeTypesActivity): BaseQuickAdapter.oo00ooOo {
    private val activity = mimeTypesActivity
    override fun oo0o000O(baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int): Boolean {
        // Already in edit mode: returns false, so the event is not consumed and goes on to other
        // handlers.
        if (activity.getMimeTypesAdapter().editMode) {
            return false
        } else {
            activity.enterEditMode()
            // True consumes the long press, so it is not also handled as a normal click.
            return true
        }
    }
}
