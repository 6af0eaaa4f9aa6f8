/*
 * Forwards a row click to adapter.onItemClick, if set, as adapterPosition minus headerLayoutCount:
 * position 3 with one header gives 2.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.adapter.ItemsAdapter

class ItemsClickListener(val adapter: ItemsAdapter, val holder: BaseViewHolder) : View.OnClickListener{
    override fun onClick(v: View?) {
        adapter.onItemClick?.invoke(holder.adapterPosition - adapter.headerLayoutCount)
    }

}
