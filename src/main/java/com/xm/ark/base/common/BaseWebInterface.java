/*
 * Holds the context strongly but the WebView and container only weakly, so the interface doesn't
 * keep a closed page alive. getWebView and getContainer return null once their objects are
 * collected.
 */
package com.xm.ark.base.common;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * 网页 JS 接口的基类：持有上下文、WebView 与容器
 */
public class BaseWebInterface {

    /**
     * A strong reference, so an activity passed here stays reachable for as long as this object
     * does.
     */
    public final Context mContext;
    private final WeakReference<WebView> webViewRef;
    private final WeakReference<IBaseWebViewContainer> containerRef;

    public BaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        mContext = context;
        webViewRef = new WeakReference<>(webView);
        containerRef = new WeakReference<>(container);
    }

    public WebView getWebView() {
        return webViewRef.get();
    }

    public IBaseWebViewContainer getContainer() {
        return containerRef.get();
    }
}
