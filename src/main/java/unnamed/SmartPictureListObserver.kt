/*
 * Observer for the smart picture list that takes a page of entries and updates the activity's
 * adapter, bottom bar and action button. If the adapter already holds items and the page is empty,
 * it only turns off load-more. Otherwise it ends the load-more state, replaces the data when the
 * view model's page is 0 or appends it, shows or hides the bottom bar, and sets the button from
 * the view model's selection.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ConvertUtils
import com.noah.filemanager.activity.SmartPictureListActivity
import com.noah.filemanager.databinding.ActivitySmartPictureListBinding

class SmartPictureListObserver(val activity: SmartPictureListActivity) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Unchecked cast: a value that is not a List throws ClassCastException here.
        val entries = t as List<SmartEntryModel>
        // Example: 20 items shown and 0 new entries turns off load-more and leaves the bar and
        // button untouched; with 0 items shown, an empty page takes the else branch, so on page 0
        // it sets empty data and hides the bar.
        if (activity.pictureAdapter().data.size > 0 && entries.size <= 0) {
            activity.pictureAdapter().setEnableLoadMore(false)
        } else {
            activity.pictureAdapter().apply { loadMoreComplete() }
            if (activity.pictureViewModel().page == 0) {
                activity.pictureAdapter().apply { setNewData(entries) }
            } else {
                activity.pictureAdapter().apply { addData(entries) }
            }
            if (entries.isNotEmpty()) {
                (activity.binding as ActivitySmartPictureListBinding).bottomLayout.visibility = View.VISIBLE
            } else {
                (activity.binding as ActivitySmartPictureListBinding).bottomLayout.visibility = View.GONE
            }
            // Both count and size must be positive to enable the button; the label joins decoded
            // text, the count and the size at one decimal, e.g. 1536 bytes as 1.5KB.
            if (activity.pictureViewModel().selectedSize > 0 && activity.pictureViewModel().selectedCount > 0) {
                val smartPhotoStr = StringDecoder.decode("") + activity.pictureViewModel().selectedCount + StringDecoder.decode("") + ConvertUtils.byte2FitMemorySize(activity.pictureViewModel().selectedSize,1) + ")"
                (activity.binding as ActivitySmartPictureListBinding).actionButton.text = smartPhotoStr
                (activity.binding as ActivitySmartPictureListBinding).actionButton.isEnabled = true
            } else {
                (activity.binding as ActivitySmartPictureListBinding).actionButton.text = StringDecoder.decode("")
                (activity.binding as ActivitySmartPictureListBinding).actionButton.isEnabled = false
            }
        }
    }
}
