/*
 * Forwards a row click to the adapter's item-click callback with the row's current position, doing
 * nothing when no callback is set.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.adapter.AudioListAdapter

class AudioItemClickListener2(
    val adapter: AudioListAdapter,
    val item: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val itemClickFun = adapter.itemClickListener
        itemClickFun?.invoke(item.adapterPosition)
    }
}
