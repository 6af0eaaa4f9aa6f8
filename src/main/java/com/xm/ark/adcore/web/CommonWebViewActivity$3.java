/*
 * Retry handler for the error view's refresh button: each click runs loadWebPage, which resets
 * loading state first.
 */
package com.xm.ark.adcore.web;

import android.view.View;

public class CommonWebViewActivity$3 implements View.OnClickListener{

    public final CommonWebViewActivity activity;

    public CommonWebViewActivity$3(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.loadWebPage();
    }
}
