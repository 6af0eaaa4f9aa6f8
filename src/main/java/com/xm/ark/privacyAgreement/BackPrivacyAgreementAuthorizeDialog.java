/*
 * Non-cancelable dialog that asks again for privacy consent with agree and disagree buttons; each
 * click is tracked through AdLoaderFactory under category 5. Agree opens a
 * PrivacyAgreementAgainDialog of type 6 on top and keeps this one open. Agreeing there dismisses
 * this dialog and runs onConfirmed, while disagreeing there runs onDeclined. Disagree here
 * dismisses without animation and runs onConfirmed. Either Runnable may be null, and both are
 * null-checked.
 */
package com.xm.ark.privacyAgreement;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.xm.ark.R;
import com.xm.ark.base.dialog.AnimationDialog;

import unnamed.AdLoaderFactory;

/**
 * 返回再次获取隐私授权
 *
 */
public class BackPrivacyAgreementAuthorizeDialog extends AnimationDialog {


    /**
     * 关闭弹窗后回调
     */
    public Runnable onConfirmed;

    /**
     * 已拒绝回调
     */
    public Runnable onDeclined;

    public BackPrivacyAgreementAuthorizeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_back_privacy_agreement_authorize_layout;
    }

    @Override
    public void init() {
        // The back key cannot cancel this dialog, so the buttons are the way out.
        setCancelable(false);
        // 同意埋点
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arguments are tracking category 5 and button 1 (agree); the disagree handler
                // sends button 2.
                AdLoaderFactory.trackClick(5, 1);

                // 再次确认弹窗
                PrivacyAgreementAgainDialog dialog = new PrivacyAgreementAgainDialog(view.getContext(), 6);
                dialog.onAgree = new Runnable() {
                    @Override
                    public void run() {
                        // This outer dialog closes only after the inner dialog's agree, and that
                        // dialog dismisses itself before calling onAgree.
                        dismissNoAnimation();
                        if (onConfirmed != null) {
                            onConfirmed.run();
                        }
                    }
                };
                dialog.onDisagree = new Runnable() {
                    @Override
                    public void run() {
                        // 已拒绝
                        if (onDeclined != null) {
                            onDeclined.run();
                        }
                    }
                };

                // The inner dialog is shown, then its show event is tracked with its own
                // agreementType, 6, rather than this dialog's category 5.
                dialog.show();
                // 展示埋点
                AdLoaderFactory.trackShow(dialog.agreementType);
            }
        });
        //不同意埋点
        findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disagree runs onConfirmed, the same callback as the inner agree path; onDeclined
                // is reached only through the inner dialog.
                AdLoaderFactory.trackClick(5, 2);
                dismissNoAnimation();

                if (onConfirmed != null) {
                    onConfirmed.run();
                }
            }
        });
    }
}
