/*
 * Passes clicks on a list row to the adapter's optional onItemClick callback; nothing happens when
 * it is null.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.cleaner.module.home.appmanager.adapter.InstallAppAdapter

class InstallAppItemClickListener(val adapter: InstallAppAdapter,
                                  val holder: BaseViewHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The position is read at click time, so later list moves are reflected.
        adapter.onItemClick?.invoke(holder.adapterPosition)
    }
}
