/*
 * On click, calls the dialog listener's onConfirm if one is set, dismisses the dialog, then logs a
 * pop_click event for the camera-permission popup.
 */
package unnamed

import android.view.View
import com.lorvaria.base.dialog.ScanPermissionDialog

class PermissionDialogClickListener(val permissionDialog: ScanPermissionDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // 先通知弹窗的回调，再关闭弹窗
        permissionDialog.listener?.onConfirm()
        permissionDialog.dismiss()

        EventTracker2.trackEvent(
                "pop_click",
                "pop_title", "摄像头权限说明",
                "ck_module", "开启权限"
        )
    }

}
