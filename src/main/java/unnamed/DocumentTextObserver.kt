/*
 * Shows each observed string in the document fragment's title bar, after a decoded prefix.
 */
package unnamed

import androidx.lifecycle.Observer
import com.noah.filemanager.fragment.DocumentFragment

class DocumentTextObserver(private val fragment: DocumentFragment) : Observer<String> {
    /**
     * A null value is appended as the text "null" by Kotlin string concatenation.
     */
    override fun onChanged(it: String?) {
        fragment.binding.titleBar.tvTitle.text = StringDecoder.decode("") + it
    }
}
