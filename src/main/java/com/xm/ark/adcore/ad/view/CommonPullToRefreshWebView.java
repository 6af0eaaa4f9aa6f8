package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * 包着 ObservableWebView 的下拉刷新容器
 */
public class CommonPullToRefreshWebView extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh(CommonPullToRefreshWebView view);
    }

    public boolean mEnableRefresh = true;
    public boolean mEnableLoadmore;
    public boolean mDisableContentWhenLoading;
    public boolean refreshing;
    public OnRefreshListener mRefreshListener;
    private final ObservableWebView webView;

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new ObservableWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getRefreshableView() {
        return webView;
    }

    /**
     * 触发一次刷新
     */
    public void autoRefresh() {
        if (mEnableRefresh && !refreshing && mRefreshListener != null) {
            refreshing = true;
            mRefreshListener.onRefresh(this);
        }
    }

    public void finishRefresh() {
        refreshing = false;
    }
}
