/*
 * Reloads the document home fragment each time the observed value changes, and ignores the emitted
 * value, even null.
 */
package unnamed

import androidx.lifecycle.Observer
import com.noah.filemanager.fragment.OppoDocumentHomeFragment

class DocumentHomeRefreshObserver(
    private val fragment: OppoDocumentHomeFragment
) : Observer<Any> {

    override fun onChanged(o: Any?) {
        fragment.refreshData()
    }
}
