/*
 * Click handler for the privacy agreement dialog. It closes the dialog and then ends the whole
 * process with System.exit(0).
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.permission.CompliancePrivacyAgreementDialog;

public final class ExitClickListener implements View.OnClickListener {
    public final CompliancePrivacyAgreementDialog dialog;

    @Override
    public final void onClick(final View view) {
        // Dismisses before exiting, because nothing after System.exit runs.
        this.dialog.dismiss();

        System.exit(0);
    }

    public ExitClickListener(CompliancePrivacyAgreementDialog compliancePrivacyAgreementDialog) {
        this.dialog = compliancePrivacyAgreementDialog;
    }
}
