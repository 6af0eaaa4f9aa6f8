/*
 * Binds a position and picture item when created and forwards both to the adapter's optional
 * onItemClick callback on click.
 */
package unnamed

import android.view.View
import com.noah.filemanager.adapter.SmartPictureItemAdapter
import com.noah.filemanager.bean.DatePictureItem

// SmartPictureItemAdapter 中图片项的点击监听器
class PictureItemClickListener(
    val adapter: SmartPictureItemAdapter,
    val position: Int,
    val item: DatePictureItem
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // If onItemClick is null, the click is ignored.
        adapter.onItemClick?.invoke(position, item)
    }
}
