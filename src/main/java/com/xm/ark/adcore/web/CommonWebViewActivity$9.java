/*
 * Outer back-button handler: steps back in web history and updates the close button, or finishes
 * when no history remains; does nothing once the web view is destroyed.
 */
package com.xm.ark.adcore.web;

import android.view.View;

public class CommonWebViewActivity$9 implements View.OnClickListener{

    public final CommonWebViewActivity activity;


    public CommonWebViewActivity$9(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView == null) {
            return;
        }
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
            activity.updateBackButton();
        } else {
            activity.finish();
        }
    }
}
