/*
 * On click, records the permission dialog as skipped and permission as not agreed, opens the
 * compliance privacy dialog with a callback bound to the original dialog, marks the user protocol
 * unaccepted, stores the check time and reports a popup event.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.permission.CompliancePrivacyAgreementDialog
import com.lorvaria.cleaner.module.permission.FirstStartPermissionStyle3Dialog

class PrivacyDialogClickListener(private val dialog: FirstStartPermissionStyle3Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        AppPrefs.setPermissionDialogSkipped(true)
        PrivacyPrefs.setAgreePermission(false)
        val dialog1 = CompliancePrivacyAgreementDialog(dialog.context)
        dialog1.listener = PermissionDialogCallback(dialog)
        dialog1.show()
        AppPrefs.setUserProtocolAccepted(dialog.context, false)
        AppPrefs.setAdStartPermissionCheckTime(null, System.currentTimeMillis())
        StatEventReporter.reportPopup(decrypt(""), decrypt(""), decrypt(""))
    }
}
