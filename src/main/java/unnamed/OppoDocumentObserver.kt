/*
 * Refreshes the fragment's documents on every String change and never reads the new value.
 */
package unnamed

import androidx.lifecycle.Observer
import com.noah.filemanager.fragment.OppoDocumentHomeFragment

class OppoDocumentObserver(val fragment:OppoDocumentHomeFragment) :Observer<String>{
    override fun onChanged(t: String?) {
        fragment.refreshDocuments()
    }
}
