/*
 * Passes the click to the adapter's listener with header rows subtracted, e.g. position 3 with one
 * header gives index 2.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.adapter.ItemsAdapter

internal class ItemClickListener(val adapter: ItemsAdapter, val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.itemClickListener?.invoke(holder.adapterPosition - adapter.headerLayoutCount)
    }
}
