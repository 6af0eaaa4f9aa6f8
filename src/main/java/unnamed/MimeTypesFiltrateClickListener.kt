/*
 * Handles a tap on an entry in the activity's filter popup: the ordinal of the entry's type picks
 * refresh, filter, layout choice or sort, and the popup is dismissed afterwards. The filter,
 * layout and sort dialogs are created on first use, stored on the activity and reused on later
 * taps, so their listeners are bound only once. Refresh clears the list and reloads data for the
 * path passed in the launching intent.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noah.filemanager.activity.MimeTypesActivity
import com.noah.filemanager.activity.`MimeTypesActivity$filter$1`
import com.noah.filemanager.activity.`MimeTypesActivity$filter$2`
import com.noah.filemanager.activity.`MimeTypesActivity$showFiltratePop$1$1`
import com.noah.filemanager.activity.`MimeTypesActivity$sort$1`
import com.noah.filemanager.bean.FiltrateItem
import com.noah.filemanager.databinding.ActivityMimetypesBinding
import com.noah.filemanager.dialog.FilterDialog
import com.noah.filemanager.dialog.SelectViewLayoutDialog
import com.noah.filemanager.dialog.SortDialog

class MimeTypesFiltrateClickListener(
    val activity: MimeTypesActivity
) : BaseQuickAdapter.oO0OO {
    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast expects the adapter's data to be an ArrayList of filter entries; a null adapter
        // skips both the action and the dismissal.
        val data: ArrayList<FiltrateItem>? = adapter?.getData() as ArrayList<FiltrateItem>?
        data?.let {
            // Ordinals outside 0 to 3 run no action but still dismiss the popup.
            when (it.get(position).type.ordinal) {
                0 -> refresh()
                1 -> filter()
                2 -> show()
                3 -> sort()
            }
            this.activity.popupWindow?.dismiss()
        }
    }

    /**
     * 筛选点击事件
     */
    private fun filter() {
        val fileList = activity.viewModel.files
        // The data listener keeps the file list that was read when the dialog was first built, and
        // later taps reuse that dialog unchanged.
        activity.filterDialog ?: run {
            activity.filterDialog = FilterDialog(activity).apply {
                listener = `MimeTypesActivity$filter$1`(this@MimeTypesFiltrateClickListener.activity)
                dataListener = `MimeTypesActivity$filter$2`(this@MimeTypesFiltrateClickListener.activity, fileList)
            }
        }
        activity.filterDialog?.show()
        activity.trackClick(StringDecoder.decode(""))
    }

    /**
     * 显示点击事件
     */
    private fun show() {
        activity.selectViewLayoutDialog ?: run {
            activity.selectViewLayoutDialog = SelectViewLayoutDialog(activity).apply {
                listener = `MimeTypesActivity$showFiltratePop$1$1`(this@MimeTypesFiltrateClickListener.activity)
            }
        }
        activity.selectViewLayoutDialog?.show()
    }

    /**
     * 排序点击事件
     */
    private fun sort() {
        activity.sortDialog ?: run {
            activity.sortDialog = SortDialog(activity).apply {
                listener = `MimeTypesActivity$sort$1`(this@MimeTypesFiltrateClickListener.activity)
            }
        }
        activity.sortDialog?.show()
        activity.trackClick(StringDecoder.decode(""))
    }

    /**
     * 刷新点击事件
     */
    private fun refresh() {
        (activity.binding as ActivityMimetypesBinding).actionButton.isEnabled = false
        // A missing path extra falls back to an empty string, which is still passed to loadData.
        var path = this.activity.intent.getStringExtra(MimeTypesActivity.EXTRA_PATH)
        if (path == null) {
            path = ""
        }
        // Clearing the adapter first leaves the list empty while the loading dialog shows and the
        // new data loads.
        activity.listAdapter?.setNewData(null)
        activity.viewModel.loadData(path)
        activity.loadingDialog().show()
    }
}
