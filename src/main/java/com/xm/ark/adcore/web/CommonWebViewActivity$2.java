/*
 * Menu button click listener; it ignores the activity passed in and does nothing on click.
 */
package com.xm.ark.adcore.web;

import android.view.View;

public class CommonWebViewActivity$2 implements View.OnClickListener{

    public CommonWebViewActivity$2(CommonWebViewActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }

}
