/*
 * A version-change notice dialog that shows caller-supplied HTML and a link to the privacy policy.
 * It cannot be cancelled by back or outside touch; the close icon's click is handled by a
 * VChangeCloseClickListener that receives this dialog. Each show is tracked as dialog type 3.
 */
package com.xm.ark.privacyAgreement;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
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

import unnamed.AdLoaderFactory;
import unnamed.StringDecoder;
import unnamed.VChangeCloseClickListener;

public class PrivacyAgreementVChangeDialog extends AnimationDialog {
    public String htmlContent;

    public PrivacyAgreementVChangeDialog(@NonNull Context context, String htmlContent) {
        super(context);
        this.htmlContent = htmlContent;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_privacy_agreement_v_change_layout;
    }

    @Override
    public void init() {
        setCancelable(false);
        TextView mTvDesc = findViewById(R.id.tv_desc);
        TextView mTvTitle = findViewById(R.id.tv_title);
        mTvTitle.setText(StringDecoder.decode(""));
        TextView mTvDetail = findViewById(R.id.tv_detail);
        // With null or empty content, tv_detail keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(htmlContent)) {
            mTvDetail.setText(Html.fromHtml(htmlContent));
        }
        SpannableStringBuilder spannableStringBuilder = SpanUtils.with(null)
                .append(StringDecoder.decode(""))
                .create();
        // Only the link part is clickable; it is tracked as dialog 3, link 2 and then opens the
        // policy page.
        spannableStringBuilder.append(SpanUtils.with(mTvDesc).append(StringDecoder.decode(""))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        AdLoaderFactory.trackLinkClick(3, 2);
                        ModuleService.getService(ISupportService.class).launchPolicyPage(getContext());
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint paint) {
                        super.updateDrawState(paint);
                        // The link colour is parsed again on every draw rather than once.
                        paint.setColor(Color.parseColor(StringDecoder.decode("")));
                    }
                }).create());

        mTvDesc.setText(spannableStringBuilder);
        findViewById(R.id.iv_close).setOnClickListener(new VChangeCloseClickListener(this));
    }

    @Override
    public void show() {
        // Tracking follows super.show, so each show counts once, even through callers that never
        // pass through init again.
        super.show();
        AdLoaderFactory.trackDialogShow(3);
    }
}
