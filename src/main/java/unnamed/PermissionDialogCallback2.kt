/*
 * Relays agreement from a CompliancePrivacyAgreementDialog listener to the given
 * FirstStartPermissionStyle3Dialog by calling its handlePrivacyAgreed.
 */
package unnamed

import com.lorvaria.cleaner.module.permission.CompliancePrivacyAgreementDialog
import com.lorvaria.cleaner.module.permission.FirstStartPermissionStyle3Dialog

class PermissionDialogCallback2(val dialog: FirstStartPermissionStyle3Dialog) : CompliancePrivacyAgreementDialog.PrivacyAgreementListener {
    override fun onPrivacyAgreed() {
        dialog.run {
            handlePrivacyAgreed()
        }
    }
}
