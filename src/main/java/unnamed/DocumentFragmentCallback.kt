/*
 * Permission result callback for DocumentFragment. When permission is granted it shows a short
 * toast whose text comes from StringDecoder.decode, and when permission is denied it calls the
 * fragment's loadDocuments.
 */
package unnamed

import android.widget.Toast
import com.noah.filemanager.fragment.DocumentFragment

class DocumentFragmentCallback(val fragment: DocumentFragment):
    PermissionCallback2 {
    override fun onGranted(plus: List<String>?, z: Boolean) {
        Toast.makeText(fragment.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
    }

    override fun onDenied(permissions: List<String>?, never: Boolean) {
        fragment.loadDocuments()
    }
}
