/*
 * Sets DocumentFragment's title text to a prefix plus each new value, then reloads the fragment's
 * data.
 */
package unnamed

import androidx.lifecycle.Observer
import com.noah.filemanager.fragment.DocumentFragment

class DocumentTitleObserver(private val fragment: DocumentFragment) :
    Observer<String> {
    override fun onChanged(it: String?) {
        fragment.binding.titleBar.tvTitle.text = vg.oo0o000O("") + it
        fragment.refreshData()
    }
}
