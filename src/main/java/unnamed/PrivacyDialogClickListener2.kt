/*
 * On a click in FirstStartPermissionStyle3Dialog, marks the permission dialog skipped and the
 * agreement not given, opens a CompliancePrivacyAgreementDialog wired back to this dialog, clears
 * the protocol flag, stamps the check time, and reports a popup event.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.permission.CompliancePrivacyAgreementDialog
import com.lorvaria.cleaner.module.permission.FirstStartPermissionStyle3Dialog

class PrivacyDialogClickListener2(
    private val dialog: FirstStartPermissionStyle3Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(dialog) {
            // 保存用户选择状态
            AppPrefs.setPermissionDialogSkipped(true)
            AgreementPrefs.setAgreed(false)

            // 弹出隐私协议对话框
            CompliancePrivacyAgreementDialog(context).apply {
                // The callback gets the outer dialog, so the agreement dialog's result is routed
                // back to it.
                callback = PermissionDialogCallback2(dialog)
                show()
            }

            // 重置相关状态
            AppPrefs.setUserProtocolAccepted(context, false)
            AppPrefs.setAdStartPermissionCheckTime(
                null, System.currentTimeMillis()
            )

            // 上报事件
            StatEventReporter.reportPopup(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        }
    }
}
