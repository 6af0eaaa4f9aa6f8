/*
 * Both dialog buttons record in MMKV that the dialog was shown, so either choice counts;
 * confirming also requests the fragment's permissions through PermissionChecker with a
 * DocumentHomeCallback.
 */
package unnamed

import com.noah.filemanager.fragment.DocumentHomeFragment

class DocumentHomeDialogListener(
    private val fragment: DocumentHomeFragment
) : DialogCallbacks.Callback {
    override fun onCancel() {
        MmkvStore.mmkv.encode(AdFlags.KEY_DIALOG_SHOWN, true)
    }

    override fun onConfirm() {
        MmkvStore.mmkv.encode(AdFlags.KEY_DIALOG_SHOWN, true)
        PermissionChecker(fragment.activity).apply {
            setPermissions(fragment.permissions)
            request(DocumentHomeCallback(fragment))
        }
    }
}
