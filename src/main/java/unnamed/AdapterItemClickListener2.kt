/*
 * Forwards a view click to the adapter's optional item click callback with the holder position
 * minus the header count, so with one header, adapter position 3 reports index 2.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.adapter.ItemsAdapter

class AdapterItemClickListener2(val adapter: ItemsAdapter,
                                val holder: BaseViewHolder
                                ) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = adapter.itemClickListener
        if (listener != null) {
            listener(holder.adapterPosition - adapter.headerLayoutCount)
        }
    }
}
