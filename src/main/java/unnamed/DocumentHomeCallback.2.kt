package unnamed

import com.noah.filemanager.fragment.OppoDocumentHomeFragment

class DocumentHomeCallback(val fragment: OppoDocumentHomeFragment) :
    DialogCallbacks.Callback {
    override fun onCancel() {
        MmkvStore.mmkv.encode(AdFlags.KEY_ENTER_BTN_SWITCH_FLAG, true)
    }

    override fun onConfirm() {
        MmkvStore.mmkv.encode(AdFlags.KEY_ENTER_BTN_SWITCH_FLAG, true)

        DialogBuilder(fragment.activity).apply {
            setMessage(fragment.messageText)
            setPositiveListener(OppoDocumentHomeCallback(fragment))
        }
    }
}
