/*
 * Set as the web view's click listener along with the daily task view; each click advances task
 * progress by 1000.
 */
package com.xm.ark.adcore.web;

import android.view.View;

public class CommonWebViewActivity$15 implements View.OnClickListener{

    public final CommonWebViewActivity activity;

    public CommonWebViewActivity$15(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webTaskView.advanceProgress(1000L);
    }
}
