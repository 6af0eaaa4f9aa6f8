/*
 * Bridges the privacy agreement dialog's agree event to the first-start permission dialog, which
 * handles the agreement through handleAgree.
 */
package unnamed

import com.lorvaria.cleaner.module.permission.CompliancePrivacyAgreementDialog
import com.lorvaria.cleaner.module.permission.FirstStartPermissionStyle3Dialog

class PermissionDialogCallback(private val dialog: FirstStartPermissionStyle3Dialog) :
    CompliancePrivacyAgreementDialog.PrivacyAgreementListener {
    override fun onAgree() {
        dialog.handleAgree()
    }
}
