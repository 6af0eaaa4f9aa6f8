/*
 * Click handler for the outer close button; calling finish also reports the close to any stored
 * ad-click callback.
 */
package com.xm.ark.adcore.web;

import android.view.View;

public class CommonWebViewActivity$10 implements View.OnClickListener{

    public final CommonWebViewActivity activity;

    public CommonWebViewActivity$10(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
