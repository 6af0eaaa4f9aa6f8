/*
 * Click listener for an installed-app row that passes the holder's current adapter position to the
 * adapter's optional onItemClick callback.
 */
package unnamed

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.cleaner.module.home.appmanager.adapter.InstallAppAdapter

class InstallAppClickListener (adapter: InstallAppAdapter, holder: BaseViewHolder): View.OnClickListener {
    private val viewHolder = holder
    private val appAdapter = adapter
    override fun onClick(v: View?) {
        // The position is read at click time, so it reflects moves since binding; it can be
        // RecyclerView.NO_POSITION (-1) once the item is gone.
        appAdapter.onItemClick?.invoke(viewHolder.adapterPosition)
    }
}
