/*
 * Click handler bound to a single picture item. It passes its stored position and item to the
 * adapter's onItemClick callback and does nothing when that callback is null.
 */
package unnamed

import android.view.View
import com.noah.filemanager.adapter.SmartPictureItemAdapter
import com.noah.filemanager.bean.DatePictureItem

class PictureItemClickListener(@JvmField val adapter: SmartPictureItemAdapter, @JvmField val position: Int, @JvmField val item: DatePictureItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onItemClick?.invoke(position, item)
    }

}
