/*
 * Expands or collapses one group of the junk scan result list on click, then logs an analytics
 * event.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkScanFinishView
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo

class GroupItemClickListener(
    private val groupInfo: OneLevelGarbageInfo,
    private val adapter: NewJunkScanFinishView.GarbageAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The group's current isExpanded state picks the call, and the position is the one
        // captured when this listener was built.
        if (groupInfo.isExpanded) {
            adapter.collapse(position, false)
        } else {
            adapter.expand(position, false)
        }

        EventTracker.trackEvent(
            "app_activity",
            "activity_name",
            "\u6e05\u7406\u6d41\u7a0b",
            "activity_state",
            "\u626b\u63cf\u7ed3\u679c\u9875_\u70b9\u51fb\u4e8c\u7ea7\u5206\u7c7b"
        )
    }
}
