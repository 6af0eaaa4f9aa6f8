/*
 * A modal privacy-consent dialog that shows the app's terms and reports each show and button press
 * to AdLoaderFactory and StatsReporter, tagged with the PrivacyManager session id.
 * showWithCallbacks stores the caller's agree and disagree actions and then shows the dialog; init
 * fills the text and wires the buttons. Agreeing, here or in the follow-up
 * PrivacyAgreementAgainDialog, goes through checkPrivacyAndProceed, which either schedules a
 * DelayedAgreeTask or runs agreeCallback at once. Declining twice runs disagreeCallback and closes
 * the dialog.
 */
package com.xm.ark.privacyAgreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;
import java.util.Objects;

import unnamed.AdLoaderFactory;
import unnamed.AdSdkManager;
import unnamed.DelayedAgreeTask;
import unnamed.PrivacyManager;
import unnamed.StatsReporter;
import unnamed.StringDecoder;

public class PrivacyAgreementDialog extends AnimationDialog {
    /**
     * Set by showWithCallbacks; checkPrivacyAndProceed runs it on the immediate path and skips it
     * when null.
     */
    public Runnable agreeCallback;
    /**
     * Runs only after the user also declines in the follow-up dialog; when it is null that path
     * just dismisses.
     */
    public Runnable disagreeCallback;

    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutResource() {
        // Style 0 picks the default layout and any other value the green one; init branches on the
        // same value, so the ids it looks up (tv_desc only for style 0) must exist in the chosen
        // layout.
        if (PrivacyManager.getInstance().getPrivacyDialogStyle() == 0) {
            return R.layout.dialog_privacy_agreement_layout;
        } else {
            return R.layout.dialog_privacy_agreement_green_layout;
        }
    }

    @SuppressLint("")
    @Override
    public void init() {
        // Back presses and outside touches cannot close it, so one of the two buttons must decide.
        setCancelable(false);
        if (PrivacyManager.getInstance().getPrivacyDialogStyle() == 0) {
            TextView mTvDesc = findViewById(R.id.tv_desc);
            AppUtils.getAppName(getContext(), getContext().getPackageName());
            TextView mTvTitle = findViewById(R.id.tv_title);
            mTvTitle.setText(StringDecoder.decode(""));
            TextView mTvDetail = findViewById(R.id.tv_detail);
            mTvDetail.setText(buildPrivacyText(mTvDetail, StringDecoder.decode("")));
            mTvDesc.setText(StringDecoder.decode(""));
        } else {
            AppUtils.getAppName(getContext(), getContext().getPackageName());
            TextView mTvTitle = findViewById(R.id.tv_title);
            mTvTitle.setText(StringDecoder.decode(""));
            TextView mTvDetail = findViewById(R.id.tv_detail);
            mTvDetail.setText(buildPrivacyText(mTvDetail, StringDecoder.decode("")));
        }

        findViewById(R.id.agree).setOnClickListener(v -> {
            AdLoaderFactory.trackButtonClick(1, 1);
            StatsReporter.Holder.INSTANCE.report(StringDecoder.decode(""), StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());

            // The dialog closes without animation before the proceed step, so any delayed task
            // starts with the dialog already gone.
            dismissNoAnimation();
            checkPrivacyAndProceed(this);
        });
        findViewById(R.id.disagree).setOnClickListener(v -> {
            AdLoaderFactory.trackButtonClick(1, 2);
            StatsReporter.Holder.INSTANCE.report(StringDecoder.decode(""), StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());

            // Declining here does not close this dialog; a second dialog of agreement type 2 asks
            // again, and its two actions decide the outcome.
            PrivacyAgreementAgainDialog dialog = new PrivacyAgreementAgainDialog(v.getContext(), 2);
            dialog.onAgree = new Runnable() {
                @Override
                public void run() {
                    StatsReporter.Holder.INSTANCE.report(StringDecoder.decode(""), StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());

                    dismissNoAnimation();
                    // Agreeing in the second dialog takes the same path as the first agree button,
                    // so both routes share one delay rule.
                    checkPrivacyAndProceed(PrivacyAgreementDialog.this);
                }
            };
            dialog.onDisagree = new Runnable() {
                @Override
                public void run() {
                    StatsReporter.Holder.INSTANCE.report(StringDecoder.decode(""), StringDecoder.decode(""), PrivacyManager.getInstance().getSessionId());

                    if (disagreeCallback != null) {
                        disagreeCallback.run();
                    }
                    // disagreeCallback runs before dismiss, while the dialog is still showing.
                    dismiss();
                }
            };
            dialog.show();
            AdLoaderFactory.trackDialogShow(dialog.agreementType);
        });
    }

    public void showWithCallbacks(Runnable agreeCallback, Runnable disagreeCallback) {
        this.agreeCallback = agreeCallback;
        this.disagreeCallback = disagreeCallback;

        // The callbacks are stored before show so the button listeners and checkPrivacyAndProceed
        // read the caller's values rather than earlier ones.
        show();
        AdLoaderFactory.trackDialogShow(1);

        StatsReporter.Holder.INSTANCE.report(StringDecoder.decode(""), null, PrivacyManager.getInstance().getSessionId());
    }

    // Channels configured for delayed callback run the agree task after a second; others call back at once.
    public static void checkPrivacyAndProceed(PrivacyAgreementDialog dialog) {
        // Fails fast on a null dialog, because the code below reads its agreeCallback field.
        Objects.requireNonNull(dialog);
        if (AdSdkManager.getChannelCode().equals(StringDecoder.decode(""))) {
            ThreadUtils.runInUIThreadDelayed(new DelayedAgreeTask(dialog), 1000);
        } else {
            List<String> privacyDelayCallbackChannels = AdSdkManager.sdkParams.getPrivacyDelayCallbackChannels();
            String channelCode = AdSdkManager.getChannelCode();
            boolean needToDelay = false;

            // A null channel list means no delay. Example: with a list of "a" and "b" and channel
            // "b", the loop finds a match and breaks early; with channel "c", agreeCallback runs
            // at once.
            if (privacyDelayCallbackChannels != null) {
                for (String configChannels : privacyDelayCallbackChannels) {
                    if (configChannels.equals(channelCode)) {
                        needToDelay = true;
                        break;
                    }
                }
            }

            if (needToDelay) {
                ThreadUtils.runInUIThreadDelayed(new DelayedAgreeTask(dialog), 1000);
            } else {
                // On the immediate path a missing callback is skipped silently.
                if (dialog.agreeCallback != null) {
                    dialog.agreeCallback.run();
                }
            }
        }
    }

    /**
     * Builds the consent text in order: a lead line with the app name, an optional company clause,
     * any stored instructions read from MMKV, fixed text, then two tappable links (agreement, then
     * policy) joined and followed by fixed text. appColor is parsed with Color.parseColor on every
     * draw, so an unparsable value throws when the links are drawn.
     */
    public final CharSequence buildPrivacyText(TextView container, final String appColor) {
        String appName = AppUtils.getAppName(getContext(), getContext().getPackageName());
        String appSafeInstructions = MMKVUtils.mmkvWithID(StringDecoder.decode("")).decodeString(StringDecoder.decode(""), null);

        SpannableStringBuilder spannableStringBuilder = SpanUtils.with(null)
                .append(StringDecoder.decode("") + appName + StringDecoder.decode(""))
                .create();
        // The company clause is formatted with the app name first and the company name second, and
        // is added only when a company name is set.
        if (!TextUtils.isEmpty(AdSdkManager.sdkParams.getCompanyName())) {
            spannableStringBuilder.append(String.format(StringDecoder.decode(""), appName, AdSdkManager.sdkParams.getCompanyName()));
        }
        if (!TextUtils.isEmpty(appSafeInstructions)) {
            // The stored instructions get their own trailing newline so the text after them starts
            // on a new line.
            spannableStringBuilder.append(appSafeInstructions).append("\n");
        }
        spannableStringBuilder.append(StringDecoder.decode(""));

        return spannableStringBuilder.append(
                SpanUtils.with(container).append(StringDecoder.decode(""))
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                AdLoaderFactory.trackLinkClick(1, 1);
                                ModuleService.getService(ISupportService.class).launchAgreementPage(getContext());
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint paint) {
                                super.updateDrawState(paint);
                                paint.setColor(Color.parseColor(appColor));
                            }
                        }).create())
                .append(StringDecoder.decode("")).append(
                        SpanUtils.with(container).append(StringDecoder.decode(""))
                                .setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // Tracked as link 2, so analytics can tell the policy link
                                        // from the agreement link.
                                        AdLoaderFactory.trackLinkClick(1, 2);
                                        ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                                    }

                                    @Override
                                    public void updateDrawState(@NonNull TextPaint paint) {
                                        super.updateDrawState(paint);
                                        paint.setColor(Color.parseColor(appColor));
                                    }
                                }).create()).append(StringDecoder.decode(""))
                .append(StringDecoder.decode(""));
    }
}
