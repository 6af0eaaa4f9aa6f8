package unnamed

import com.noah.filemanager.fragment.DocumentHomeFragment
import com.permissionx.guolindev.PermissionX

class DocumentHomeDialogListener(
    private val fragment: DocumentHomeFragment
) : DialogCallbacks.Callback {
    override fun onCancel() {
        MmkvStore.mmkv.encode(AdFlags.KEY_DIALOG_SHOWN, true)
    }

    override fun onConfirm() {
        MmkvStore.mmkv.encode(AdFlags.KEY_DIALOG_SHOWN, true)
        val callback = DocumentHomeCallback(fragment)
        PermissionX.init(fragment.requireActivity()).permissions(fragment.permissions).request { allGranted, granted, denied ->
            if (granted.isNotEmpty()) callback.onGranted(granted, allGranted)
            if (denied.isNotEmpty()) callback.onDenied(denied, false)
        }
    }
}
