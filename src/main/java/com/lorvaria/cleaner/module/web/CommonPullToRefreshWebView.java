/*
 * Stops the pull-to-refresh spinner through the library's finishRefresh.
 * QuanWebView.onRefreshComplete forwards its call here.
 */
package com.lorvaria.cleaner.module.web;

import android.content.Context;

import unnamed.PullRefreshLayout;

/** The pull-to-refresh layout around the app's web view (QuanWebView). */
public class CommonPullToRefreshWebView extends PullRefreshLayout {

    public CommonPullToRefreshWebView(Context context) {
        super(context);
    }

    public void onRefreshComplete() {
        finishRefresh();
    }
}
