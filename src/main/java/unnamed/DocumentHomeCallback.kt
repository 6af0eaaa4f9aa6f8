/*
 * Serves permission results for a DocumentHomeFragment and dialog choices for the second fragment
 * type. The private constructor leaves exactly one fragment non-null, and each callback
 * dereferences only the fragment its role needs.
 */
package unnamed

import android.widget.Toast
import com.noah.filemanager.fragment.DocumentHomeFragment
import com.noah.filemanager.fragment.OppoDocumentHomeFragment

/**
 * The permission callback of DocumentHomeFragment, and the dialog callback of
 * OppoDocumentHomeFragment (the two pieces of this class).
 */
class DocumentHomeCallback private constructor(
    private val homeFragment: DocumentHomeFragment?,
    private val oppoFragment: OppoDocumentHomeFragment?
) : PermissionCallback2, DialogCallbacks.Callback {

    constructor(fragment: DocumentHomeFragment) : this(fragment, null)

    constructor(fragment: OppoDocumentHomeFragment) : this(null, fragment)

    /**
     * Throws NullPointerException when this instance was built for a DocumentHomeFragment.
     */
    val fragment: OppoDocumentHomeFragment get() = oppoFragment!!

    override fun onGranted(list: List<String>?, allGranted: Boolean) {
        Toast.makeText(
            homeFragment!!.context, StringDecoder.decode(""), Toast.LENGTH_SHORT
        ).show()
    }

    override fun onDenied(permissions: List<String>?, never: Boolean) {
        homeFragment!!.loadDocuments()
    }

    /**
     * Cancel and confirm both set the same flag to true, so either answer records it.
     */
    override fun onCancel() {
        MmkvStore.mmkv.encode(AdFlags.KEY_ENTER_BTN_SWITCH_FLAG, true)
    }

    override fun onConfirm() {
        MmkvStore.mmkv.encode(AdFlags.KEY_ENTER_BTN_SWITCH_FLAG, true)

        // Builds the follow-up dialog on the fragment's activity, with the fragment's message and
        // a positive listener that wraps the same fragment.
        DialogBuilder(fragment.activity).apply {
            setMessage(fragment.messageText)
            setPositiveListener(OppoDocumentHomeCallback(fragment))
        }
    }
}
