/*
 * A load-more request passes DELAY_TIME (3000) to the refresh layout's finishLoadMore, and this
 * listener loads no pictures itself.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.noah.filemanager.activity.ScreenshotsPictureListActivity

/**
 * 屏幕截图列表的回调
 */
class ScreenshotLoadMoreListener(private val activity: ScreenshotsPictureListActivity) : BaseQuickAdapter.oOO0O0OO {
    override fun oo0OOo() {
        activity.getRefreshLayout().finishLoadMore(DELAY_TIME)
    }

    companion object {
        const val DELAY_TIME = 3000
    }
}
