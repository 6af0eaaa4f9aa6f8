package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.privacyAgreement.PrivacyAgreementAgainDialog;

public class PrivacyTermsClickSpan extends ClickableSpan {
    public final PrivacyAgreementAgainDialog dialog;

    public PrivacyTermsClickSpan(PrivacyAgreementAgainDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        AdLoaderFactory.trackLinkClick(dialog.agreementType, 1);
        ModuleService.getService(ISupportService.class).launchAgreementPage(dialog.getContext());
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor(StringDecoder.decode("")));
    }
}
