/*
 * A click handler that records trackClick(3, 3) through AdLoaderFactory, then dismisses the
 * privacy agreement change dialog.
 */
package unnamed;

import android.view.View;

import com.xm.ark.privacyAgreement.PrivacyAgreementVChangeDialog;

public final class VChangeCloseClickListener implements View.OnClickListener {
    public final PrivacyAgreementVChangeDialog dialog;

    public VChangeCloseClickListener(PrivacyAgreementVChangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AdLoaderFactory.trackClick(3, 3);
        dialog.dismiss();
    }
}
