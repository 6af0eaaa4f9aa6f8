/*
 * Observes a path value and writes it, after a decoded prefix, into the DocumentFragment's path
 * bar; a null path appears as the text "null".
 */
package unnamed

import androidx.lifecycle.Observer
import com.noah.filemanager.databinding.FragmentDocumentBinding
import com.noah.filemanager.fragment.DocumentFragment

class PathTextObserver(val fragment: DocumentFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        val path = t as String?
        (fragment.binding as FragmentDocumentBinding).pathBar.tvPath.text = StringDecoder.decode("") + path
    }
}
