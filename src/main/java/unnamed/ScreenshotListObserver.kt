/*
 * Observer that feeds each page of screenshot results into the activity's paging adapter. It also
 * toggles the list action view.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.noah.filemanager.activity.ScreenshotsPictureListActivity
import com.noah.filemanager.databinding.ActivityScreenshotsPictureListBinding

class ScreenshotListObserver(private val activity: ScreenshotsPictureListActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val list = it as List<AudioBean>
        // An empty page after data already exists turns off load-more. The list and action view
        // stay as they are.
        if (activity.adapter.getData().size > 0 && list.size <= 0) {
            activity.adapter.setEnableLoadMore(false)
        } else {
            activity.adapter.loadMoreComplete()
            // Page 0 replaces the adapter contents, and later pages append.
            if (activity.viewModel.pages == 0) {
                activity.adapter.setNewData(list)
            } else {
                activity.adapter.addData(list)
            }
            // The action view shows only when the page just received has items. An empty first
            // page hides it.
            if (list.isNotEmpty()) {
                (activity.binding as ActivityScreenshotsPictureListBinding).listActionView.setVisibility(View.VISIBLE)
            } else {
                (activity.binding as ActivityScreenshotsPictureListBinding).listActionView.setVisibility(View.GONE)
            }
        }
    }
}
