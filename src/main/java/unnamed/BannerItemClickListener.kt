/*
 * Passes a banner click to the adapter's listener with the item's type, and ignores it when no
 * listener is set.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.adapter.HomeBannerAdapter

internal class BannerItemClickListener(private val adapter: HomeBannerAdapter, private val item: TypedItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.listener != null) {
            adapter.listener!!.onItemClick(item.itemType)
        }
    }
}
