/*
 * Passes a row click to the adapter's onItemClick callback, if one is set, with the holder's
 * position read at click time.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.adapter.ItemsAdapter

/** 列表项点击：把当前 ViewHolder 的位置回调给 adapter */
class AdapterItemClickListener(
    val adapter: ItemsAdapter,
    val viewHolder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onItemClick?.invoke(viewHolder.adapterPosition)
    }
}
