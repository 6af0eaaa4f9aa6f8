/*
 * Handles clicks on the items of the audio list's filtrate popup. It picks an action from the
 * ordinal of the clicked item's type: 2 opens the view-layout dialog, 1 the filter dialog, 3 the
 * sort dialog, and 0 clears the list and reloads it. Each dialog is built the first time it is
 * needed and kept on the activity, so later clicks reuse the same instance and the same listeners.
 * The popup is dismissed after every handled click.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noah.filemanager.activity.AudioListActivity
import com.noah.filemanager.activity.FilterDataListener
import com.noah.filemanager.activity.FilterListener
import com.noah.filemanager.activity.FiltratePopListener
import com.noah.filemanager.activity.SortListener
import com.noah.filemanager.bean.FiltrateItem
import com.noah.filemanager.databinding.ActivityAudioListBinding
import com.noah.filemanager.dialog.FilterDialog
import com.noah.filemanager.dialog.SelectViewLayoutDialog
import com.noah.filemanager.dialog.SortDialog
import com.zp.z_file.content.ZFileBean
import java.util.ArrayList

class AudioFiltrateClickListener(private val activity: AudioListActivity) : BaseQuickAdapter.oO0OO {

    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // With no adapter the method returns at once, and the popup is then not dismissed.
        val data = adapter?.data ?: return
        // Every item in the adapter must be a FiltrateItem, or this cast throws.
        val item = data[position] as FiltrateItem
        // The choice depends on the ordinal, so reordering the enum constants changes which action
        // runs. Ordinals other than 0 to 3 only reach the dismissal below.
        when (item.type.ordinal) {
            2 -> {
                // 显示方式
                if (activity.selectViewLayoutDialog == null) {
                    // The dialog and its listener are created together only once; later clicks
                    // just show the cached dialog.
                    activity.selectViewLayoutDialog = SelectViewLayoutDialog(activity)
                    activity.selectViewLayoutDialog!!.onSelectedListener = FiltratePopListener(activity)
                }
                activity.selectViewLayoutDialog?.show()
            }
            1 -> {
                // 过滤
                activity.getAudioData().fileList?.let {
                    // This list reaches FilterDataListener only when the dialog is first built;
                    // later clicks reuse that listener with the same list.
                    val audios = it as ArrayList<ZFileBean>
                    if (activity.filterDialog == null) {
                        activity.filterDialog = FilterDialog(activity)
                        activity.filterDialog!!.confirmCallback = FilterListener(activity)
                        activity.filterDialog?.filterCallback = FilterDataListener(activity, audios)
                    }
                    activity.filterDialog?.show()
                }

                // This event fires even when fileList is null and no dialog was shown.
                EventTracker2.trackEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
            3 -> {
                // 排序
                if (activity.sortDialog == null) {
                    activity.sortDialog = SortDialog(activity)
                    activity.sortDialog!!.onSelectedListener = SortListener(activity)
                }
                activity.sortDialog?.show()

                EventTracker2.trackEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            }
            0 -> {
                val binding: ActivityAudioListBinding = activity.binding
                // The action button stays disabled until something else enables it again.
                binding.actionButton.setEnabled(false)
                if (activity.audioAdapter != null) {
                    // Clearing the adapter before refreshData empties the visible list while new
                    // data loads.
                    activity.audioAdapter!!.setNewData(null)
                }
                activity.refreshData()
            }
        }

        // This runs after every branch, including ordinals that match no case.
        if (activity.filtratePop != null)
            activity.filtratePop!!.dismiss()
    }
}
