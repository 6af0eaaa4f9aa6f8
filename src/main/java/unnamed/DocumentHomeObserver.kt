/*
 * Refreshes the document home fragment on every emitted value; the string itself, null included,
 * is ignored.
 */
package unnamed

import androidx.lifecycle.Observer

import com.noah.filemanager.fragment.DocumentHomeFragment

class DocumentHomeObserver(private val mFragment: DocumentHomeFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        mFragment.refreshData()
    }
}
