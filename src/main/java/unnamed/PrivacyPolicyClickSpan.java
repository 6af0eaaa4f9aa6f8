/*
 * Builds the policy link in the privacy dialog's text. A tap records the click and opens the
 * policy page, and the link is drawn in its own color.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.privacyAgreement.PrivacyAgreementAgainDialog;

public class PrivacyPolicyClickSpan extends ClickableSpan {
    public final PrivacyAgreementAgainDialog dialog;

    public PrivacyPolicyClickSpan(PrivacyAgreementAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The click is tracked before the page opens, using the dialog's agreementType and the
        // fixed value 2.
        AdLoaderFactory.trackLinkClick(dialog.agreementType, 2);
        ModuleService.getService(ISupportService.class).launchPolicyPage(dialog.getContext());
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // super has already set the underline and link color; this replaces the color with one
        // parsed from a decoded string. Color.parseColor throws IllegalArgumentException on text
        // it cannot read as a color.
        ds.setColor(Color.parseColor(StringDecoder.decode("")));
    }
}
