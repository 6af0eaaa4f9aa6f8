/*
 * Opens the tool at the clicked position through ARouter, using that item's router URI. The item
 * titled for network speed testing gets a different title and two extra boolean flags.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorvaria.cleaner.cleanbox.toolpage.data.HomeToolsItem

 class ToolItemClickListener(val items: List<HomeToolsItem>?) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // A null list or a missing routerUri ends the click quietly, but an out-of-range position
        // still throws from get.
        val routerUri = items?.get(i)?.routerUri ?: return
        val path = routerUri.toString()
        // An empty URI string is ignored without navigating.
        if (!TextUtils.isEmpty(path)) {
            val title = items?.get(i)?.title ?: ""
            // Exact title match: the target page then receives the replacement title, with
            // showScreenAd and showTitle set to true.
            if (title == "网络测速") {
                ARouter.getInstance().build(items?.get(i)?.routerUri).withString("title", "网络优化")
                        .withBoolean("showScreenAd", true)
                        .withBoolean("showTitle", true)
                        .navigation()
            } else {
                // Every other item is routed by the URI's string form, with no extras.
                ARouter.getInstance().build(path).navigation()
            }
        }
    }
}
