/*
 * Hosts a SceneSdkWebView inside a fragment. initView finds the web view in the layout and enables
 * pull-to-refresh. initData then wires the JS interface and the ad path, and loads a URL that
 * NetSeverUtils builds from a decoded prefix plus the URL-encoded startFrom. setAdPath and
 * setStartFrom must therefore be called before initData runs, or the page loads with the defaults.
 * The lifecycle callbacks and visibility hints pause and resume the web view, and onDestroy
 * releases it and clears the field so later callbacks skip it.
 */
package com.xm.ark.support.functions.sign_fuli.fragment;

import android.graphics.Rect;

import com.xm.ark.adcore.web.SceneSdkWebView;
import com.xm.ark.adcore.base.views.base.BaseFragment;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.support.R;

import java.net.URLEncoder;

import unnamed.StringDecoder;
import unnamed.WebViewHelper;

public class SceneSdkSignFragment extends BaseFragment {

    public static final String KEY_START_FROM;

    static {
        StringDecoder.decode("");
        KEY_START_FROM = StringDecoder.decode("");
    }

    private SceneSdkWebView webView;
    private String startFrom = StringDecoder.decode("");
    private SceneAdPath adPath;

    public SceneSdkSignFragment() {

    }

    public static SceneSdkSignFragment newInstance() {
        return new SceneSdkSignFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    public void initData() {
        // webView is only set in initView and is nulled in onDestroy, so each use is guarded.
        if (webView != null) {
            webView.setupJsInterface();
            webView.setAdPath(adPath);

            String startFromEncode = "";
            try {
                // If encoding throws, startFromEncode stays empty and the URL is built without the
                // start value.
                startFromEncode = URLEncoder.encode(startFrom, StringDecoder.decode(""));
            } catch (Exception e) {
            }

            String requestUrl = NetSeverUtils.getWebUrl(StringDecoder.decode("") + startFromEncode);
            webView.loadUrl(requestUrl, true);
        }
    }

    @Override
    public void initView() {
        webView = (SceneSdkWebView) findViewById(R.id.sign_fuli_webview);
        webView.enablePullToRefresh(true);
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            // When the page has enabled back handling, a script is injected into the inner web
            // view and true is returned, so the host does not also act on the back press.
            if (webView.backPressEnabled) {
                WebViewHelper.loadJavascript(webView.webView, StringDecoder.decode(""));
            }
            return webView.backPressEnabled;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.releaseResources();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseWebView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The web view resumes only while the fragment is visible, so a hidden page in a pager
        // stays paused until setUserVisibleHint(true) resumes it.
        if (getUserVisibleHint() && webView != null) {
            webView.resumeWebView();
        }
    }

    public void setAdPath(SceneAdPath pathId) {
        adPath = pathId;
    }

    private Rect rect = new Rect();

    public void setIsHideStatusBar(boolean isHide) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The web view is only toggled once the base fragment's mIsInitData flag is set, so a hint
        // that arrives before initData does nothing.
        if (mIsInitData && webView != null) {
            if (isVisibleToUser) {
                webView.resumeWebView();
            } else {
                webView.pauseWebView();
            }
        }
    }

    public void setStartFrom(String startFrom) {
        this.startFrom = startFrom;
    }
}
