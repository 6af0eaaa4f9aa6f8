/*
 * Non-cancelable second-confirmation privacy dialog whose layout and description depend on
 * PrivacyManager's dialog style: style 0 uses one layout and fills tv_desc, and every other style
 * uses another and fills tv_detail. Each description is plain text with two click spans, one an
 * AgreementClickSpan and one a PrivacyPolicyClickSpan. agreementType picks the disagree label and
 * behaviour and is sent with every click track. Agree closes and runs onAgree, disagree runs
 * onDisagree and then either only dismisses or finishes all activities, and the close icon only
 * dismisses.
 */
package com.xm.ark.privacyAgreement;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;

import unnamed.AdLoaderFactory;
import unnamed.AdSdkManager;
import unnamed.AgreementClickSpan;
import unnamed.PrivacyManager;
import unnamed.PrivacyPolicyClickSpan;
import unnamed.StringDecoder;

/** 确认二次弹窗 */
public class PrivacyAgreementAgainDialog extends AnimationDialog {

    /** 同意回调 */
    public Runnable onAgree;

    /** 不同意回调 */
    public Runnable onDisagree;

    /**
     * Tracking category sent with each click. A value of 2 with a non-empty privacy category in
     * AdSdkManager.sceneParams changes the disagree label and stops disagree from finishing all
     * activities.
     */
    public int agreementType;

    public PrivacyAgreementAgainDialog(@NonNull Context context, int type) {
        super(context);
        this.agreementType = type;
    }

    @Override
    public int getLayoutResource() {
        // Style 0 picks the again layout and every other value picks the green one; init makes the
        // same choice, so the view ids it looks up exist.
        if (PrivacyManager.getInstance().getPrivacyDialogStyle() == 0) {
            return R.layout.dialog_privacy_agreement_again_layout;
        }
        return R.layout.dialog_privacy_agreement_v_change_green_layout;
    }

    @Override
    public void init() {
        setCancelable(false);
        if (PrivacyManager.getInstance().getPrivacyDialogStyle() == 0) {
            TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
            // The lead text is built with no view; the clickable parts are built against the
            // TextView that will show them.
            SpannableStringBuilder spannableStringBuilder = SpanUtils.with(null)
                    .append(StringDecoder.decode(""))
                    .create();
            // Pieces are joined in this order: lead text, agreement link, middle text,
            // privacy-policy link and trailing text.
            spannableStringBuilder.append(SpanUtils.with(tv_desc)
                    .append(StringDecoder.decode(""))
                    .setClickSpan(new AgreementClickSpan(this)).create())
                    .append(StringDecoder.decode(""))
                    .append(SpanUtils.with(tv_desc)
                            .append(StringDecoder.decode(""))
                            .setClickSpan(new PrivacyPolicyClickSpan(this)).create())
                    .append(StringDecoder.decode(""));
            tv_desc.setText(spannableStringBuilder);
        } else {
            // Same five-part text as the style-0 branch, written to tv_detail in the other layout.
            TextView tv_detail = (TextView) findViewById(R.id.tv_detail);
            SpannableStringBuilder agreementSpannableStringBuilder = SpanUtils.with(null)
                    .append(StringDecoder.decode(""))
                    .create();

            agreementSpannableStringBuilder.append(SpanUtils.with(tv_detail)
                    .append(StringDecoder.decode(""))
                    .setClickSpan(new AgreementClickSpan(this)).create())
                    .append(StringDecoder.decode(""))
                    .append(SpanUtils.with(tv_detail)
                            .append(StringDecoder.decode(""))
                            .setClickSpan(new PrivacyPolicyClickSpan(this)).create())
                    .append(StringDecoder.decode(""));
            tv_detail.setText(agreementSpannableStringBuilder);
        }

        TextView tv_disagree = findViewById(R.id.disagree);
        // Example: type 2 with a non-empty privacy category gets the first label, while type 2
        // with an empty category, or type 6, gets the other one.
        if (agreementType == 2 && !TextUtils.isEmpty(AdSdkManager.sceneParams.getPrivacyCategory())) {
            // 自定义运营商
            tv_disagree.setText(StringDecoder.decode(""));
        } else {
            tv_disagree.setText(StringDecoder.decode(""));
        }

        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Button code 1 means agree; disagree sends 2 and the close icon sends 3, each
                // with this dialog's agreementType.
                AdLoaderFactory.trackClick(agreementType, 1);
                // Dismissed before onAgree runs, so a callback that closes an outer dialog, as the
                // back-press dialog's does, finds this one already closed.
                dismissNoAnimation();
                if (onAgree != null) {
                    onAgree.run();
                }
            }
        });
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdLoaderFactory.trackClick(agreementType, 2);
                // onDisagree runs before the dismiss-or-exit decision, so it runs in both cases,
                // including before all activities are finished.
                if (onDisagree != null) {
                    onDisagree.run();
                }

                // Uses the same test as the label choice, so the disagree label and the action
                // always match.
                if (agreementType == 2 && !TextUtils.isEmpty(AdSdkManager.sceneParams.getPrivacyCategory())) {
                    // 如果自定义运营商隐私协议，则只关闭弹窗
                    dismiss();
                    return;
                }
                // 返回默认退出应用
                ActivityUtils.finishAllActivities();
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdLoaderFactory.trackClick(agreementType, 3);
                // The close icon only dismisses, and neither onAgree nor onDisagree runs, so a
                // caller waiting on either gets no callback.
                dismiss();
            }
        });
    }
}
