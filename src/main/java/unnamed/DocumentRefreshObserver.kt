/*
 * LiveData observer that ignores the emitted string, even null, and refreshes the document home
 * fragment on each change.
 */
package unnamed

import androidx.lifecycle.Observer
import com.noah.filemanager.fragment.DocumentHomeFragment

class DocumentRefreshObserver(private val fragment: DocumentHomeFragment) : Observer<String> {

    override fun onChanged(it: String?) {
        fragment.refresh()
    }
}
