package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.WebViewTouchListener;
import wendu.dsbridge.DWebView;

/**
 * 可监听滚动与点击的 WebView，JS 对象经 dsbridge 注入
 */
public class ObservableWebView extends DWebView {
    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);
    }

    private OnScrollChangedCallback onScrollChangedCallback;
    public View.OnClickListener onClickListener;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.onScrollChangedCallback = callback;
    }

    public void setCustomOncliclListener(View.OnClickListener listener) {
        this.onClickListener = listener;
        setOnTouchListener(new WebViewTouchListener(this));
    }

    public void setJavascriptInterface(Object jsInterface) {
        addJavascriptObject(jsInterface, null);
    }

    public void addJavascriptInterface(Object jsInterface) {
        addJavascriptObject(jsInterface, null);
    }
}
