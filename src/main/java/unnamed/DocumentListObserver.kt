/*
 * Observer that casts each emitted value to a list of DocumentBean and replaces the fragment
 * adapter's data with it. Nothing happens while the adapter is null.
 */
package unnamed

import androidx.lifecycle.Observer
import com.noah.filemanager.fragment.DocumentHomeFragment

class DocumentListObserver(private val fragment: DocumentHomeFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // Unchecked cast, so a null or non-list value throws here.
        val list = it as List<DocumentBean>
        if (fragment.adapter != null) {
            fragment.adapter!!.setNewData(list)
        }
    }
}
