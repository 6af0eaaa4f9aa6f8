package unnamed

import android.widget.Toast
import com.noah.filemanager.fragment.DocumentHomeFragment

class DocumentHomeCallback(private val fragment: DocumentHomeFragment) : PermissionCallback2 {
    override fun onGranted(list: List<String>?, allGranted: Boolean) {
        Toast.makeText(
            fragment.context, StringDecoder.decode(""), Toast.LENGTH_SHORT
        ).show()
    }

    override fun onDenied(permissions: List<String>?, never: Boolean) {
        fragment.loadDocuments()
    }
}
