/*
 * A click toggles the view's selected flag and mirrors it into item.checked. It then sends the
 * size with the new state, and the item itself, to whichever adapter listeners are set.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.shortvideo.adapter.ShortVideoAdapter

/**
 * 切换条目的选中状态并通知 adapter
 */
class ShortVideoClickListener(private val item: FileItem, private val adapter: ShortVideoAdapter) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val selected = !v!!.isSelected
        v.isSelected = selected
        item.checked = selected

        adapter.selectSizeListener?.invoke(item.fileSize, selected)
        adapter.itemSelectListener?.invoke(item)
    }
}
