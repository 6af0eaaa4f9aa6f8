/*
 * Builds a full-width, untitled dialog that back and outside touches cannot cancel, so one of its
 * two buttons must be used. Agreeing dismisses the dialog, then calls onAgree on the listener if
 * one was set with setCallback. Refusing goes to ExitClickListener. The listener interface has
 * only default methods: onAgree forwards to onPrivacyAgreed, which does nothing, so an implementer
 * overrides whichever name it uses.
 */
package com.lorvaria.cleaner.module.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.lorvaria.cleaner.R;

import unnamed.ExitClickListener;

/**
 * 隐私协议弹窗: "同意" tells the listener, "不同意并退出" ends the app (ExitClickListener).
 */
public class CompliancePrivacyAgreementDialog extends Dialog {

    public PrivacyAgreementListener listener;

    public CompliancePrivacyAgreementDialog(Context context) {
        super(context);
        // setCancelable(false) blocks back and, through the same flag, cancelling by touching
        // outside.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.start_dialog_privacy_agreement);
        Window window = getWindow();
        if (window != null) {
            // Widening is applied after setContentView, and only when the dialog has a window.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.start_privacy_agree).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onAgree();
            }
        });
        findViewById(R.id.start_privacy_exit).setOnClickListener(new ExitClickListener(this));
    }

    public PrivacyAgreementListener getCallback() {
        return listener;
    }

    public void setCallback(PrivacyAgreementListener callback) {
        listener = callback;
    }

    /**
     * Told when the user agrees; its users name the call onAgree or onPrivacyAgreed.
     */
    public interface PrivacyAgreementListener {
        default void onAgree() {
            onPrivacyAgreed();
        }

        default void onPrivacyAgreed() {
        }
    }
}
