/*
 * Observer that rewrites the document screen's title bar text each time a value arrives.
 */
package unnamed

import androidx.lifecycle.Observer
import com.noah.filemanager.databinding.FragmentDocumentBinding
import com.noah.filemanager.fragment.DocumentFragment

//将界面的title设置为前缀加上收到的文本
class DocumentTitleObserver3(private val fragment: DocumentFragment) : Observer<Any?> {
    /**
     * A null value appends the text "null", and a non-String value throws ClassCastException.
     */
    override fun onChanged(o: Any?) {
        (fragment.binding as FragmentDocumentBinding).titleBar.tvTitle.setText(
            StringDecoder.decode("") + o as String?
        )
    }

}
