/*
 * Observes title strings and writes each one into the document fragment's title view after a
 * decoded prefix; a null title is appended as the text "null".
 */
package unnamed

import androidx.lifecycle.Observer
import com.noah.filemanager.databinding.FragmentDocumentBinding
import com.noah.filemanager.fragment.DocumentFragment

/**
 * Observer for document title updates.
 */
class DocumentTitleObserver2(
    @JvmField val fragment: DocumentFragment
) : Observer<String?> {

    override fun onChanged(title: String?) {
        (fragment.binding as FragmentDocumentBinding).includeTitle.titleView.text = StringDecoder.decode("") + title
    }
}
