/*
 * Reacts to a permission request made for the fragment: a grant only shows a short toast, while a
 * denial passes control to the fragment's handlePermissionResult.
 */
package unnamed

import android.widget.Toast
import com.noah.filemanager.fragment.OppoDocumentHomeFragment

/** OppoDocumentHomeFragment 权限回调 */
class OppoDocumentHomeCallback(
    val fragment: OppoDocumentHomeFragment
) : PermissionCallback2 {

    override fun onGranted(list: List<String>?, all: Boolean) {
        Toast.makeText(fragment.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
    }

    override fun onDenied(list: List<String>?, all: Boolean) {
        fragment.handlePermissionResult()
    }
}
