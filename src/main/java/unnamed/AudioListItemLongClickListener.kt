/*
 * Handles a long click on an audio list item. Outside edit mode it switches the activity into edit
 * mode and returns true to consume the click. In edit mode it returns false and leaves the state
 * unchanged.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noah.filemanager.activity.AudioListActivity

class AudioListItemLongClickListener(private val activity: AudioListActivity) : BaseQuickAdapter.oo00ooOo {
        override fun oo0o000O(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
            return if (!activity.viewState.isEditMode) {
                activity.enterEditMode()
                true
            } else false
        }
    }
