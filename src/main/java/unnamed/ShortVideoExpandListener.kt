/*
 * Toggles a title row in the short video list, collapsing it when expanded and expanding it
 * otherwise.
 */
package unnamed

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.cleaner.module.home.shortvideo.adapter.ShortVideoAdapter

class ShortVideoExpandListener(val holder: BaseViewHolder, val item: TitleItem, val adapter: ShortVideoAdapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The position is read at click time, so it follows rows that moved after binding, and it
        // is -1 when the holder is detached.
        val pos = holder.adapterPosition
        if (item.isExpanded()) {
            adapter.collapse(pos)
        } else {
            adapter.expand(pos)
        }
    }
}
