/*
 * Forwards a click on an audio row to the adapter's itemClickListener with the holder's current
 * adapter position, if a listener is set.
 */
package unnamed

import android.view.View

import com.chad.library.adapter.base.BaseViewHolder
import com.noah.filemanager.adapter.AudioListAdapter

class AudioItemClickListener(
    private val adapter: AudioListAdapter,
    private val holder: BaseViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.run {
            itemClickListener?.invoke(holder.adapterPosition)
        }
    }
}
