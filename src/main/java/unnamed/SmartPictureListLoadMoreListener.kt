/*
 * When the adapter asks for more items, loads the next page with 1000 for the default type and
 * 2000 for any other type.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.noah.filemanager.activity.SmartPictureListActivity

internal class SmartPictureListLoadMoreListener(private val activity: SmartPictureListActivity) :
    BaseQuickAdapter.oOO0O0OO {
    override fun oo0OOo() {
        activity.loader.loadPage(if (activity.type == SmartPictureListActivity.DEFAULT_TYPE) 1000 else 2000)
    }
}
