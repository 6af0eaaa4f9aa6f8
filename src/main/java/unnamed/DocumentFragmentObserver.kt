/*
 * On each change, casts the value to a nullable String, shows it after a decrypted prefix in the
 * header info text, then refreshes the fragment's content.
 */
package unnamed

import androidx.lifecycle.Observer
import com.noah.filemanager.fragment.DocumentFragment

class DocumentFragmentObserver(private val fragment: DocumentFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as String?).run {
            fragment.binding.headerLayout.infoText.text = StringDecryptor.decrypt("") + this
            fragment.refreshContent()
        }

    }
}
