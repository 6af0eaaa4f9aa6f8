/*
 * Long-click handler for a picture item that passes the position and item to the adapter's
 * listener, but only outside selection mode.
 */
package unnamed

import android.view.View
import com.noah.filemanager.adapter.SmartPictureItemAdapter
import com.noah.filemanager.bean.DatePictureItem

class PictureLongClickListener(
    @JvmField val adapter: SmartPictureItemAdapter,
    @JvmField val position: Int,
    @JvmField val item: DatePictureItem
) : View.OnLongClickListener {
    
    override fun onLongClick(v: View?): Boolean {
        if (!adapter.isSelectionMode) {
            adapter.longClickListener?.invoke(position, item)
        }
        // The event is always consumed.
        return true
    }
}
