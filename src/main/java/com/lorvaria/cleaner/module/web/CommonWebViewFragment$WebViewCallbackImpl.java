/*
 * Ties a QuanWebView back to the CommonWebViewFragment that built it by holding that fragment in
 * this$0, which is set once and never changed.
 */
package com.lorvaria.cleaner.module.web;

/** The fragment's part in its web view's pull-to-refresh (WebViewRefreshListener reads the fragment from it). */
public class CommonWebViewFragment$WebViewCallbackImpl implements QuanWebView.WebViewCallback {
    public final CommonWebViewFragment this$0;

    public CommonWebViewFragment$WebViewCallbackImpl(CommonWebViewFragment fragment) {
        this.this$0 = fragment;
    }
}
