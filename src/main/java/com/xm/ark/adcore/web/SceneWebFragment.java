/*
 * Fragment that shows a SceneSdkWebView from its layout and, when data initialization runs, loads
 * a URL with ad entrance and source query parameters merged in. It forwards visibility changes,
 * pause and resume to the view so the page's pause and resume scripts follow what the user sees.
 * Back presses go to page script when the view allows it, and destroying the fragment releases the
 * view. url and adPath are public fields read by initData, so they must be set before it runs.
 */
package com.xm.ark.adcore.web;

import android.net.Uri;
import android.text.TextUtils;

import com.xm.ark.R;
import com.xm.ark.adcore.base.views.base.BaseFragment;
import com.xm.ark.base.common.ad.SceneAdPath;

import java.util.HashMap;
import java.util.Map;

import unnamed.BackPressHandler;
import unnamed.StringHelper2;
import unnamed.WebViewHelper;
import unnamed.StringDecoder;

public class SceneWebFragment extends BaseFragment implements BackPressHandler {

    public String url;
    public SceneSdkWebView webView;
    public SceneAdPath adPath;

    @Override
    public int getLayoutId() {
        return R.layout.sceneadsdk_sign_fuli_fragment;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.sign_fuli_webview);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before initData the page has not been loaded, so visibility changes are not forwarded.
        if (mIsInitData && webView != null) {
            if (isVisibleToUser) {
                webView.resumeWebView();
            } else {
                webView.pauseWebView();
            }
        }
    }

    @Override
    public void initData() {
        if (webView != null) {
            // The bridge must be set up first because loadPage is a no-op without it; passing true
            // makes the load carry phead and device headers.
            webView.setupJsInterface();
            webView.setAdPath(adPath);
            webView.loadUrl(appendAdParams(url, adPath), true);
        }
    }

    /**
     * Empty or null URLs come back unchanged; each of the two ad parameters whose query value is
     * missing or empty is appended through Uri.Builder, and each already present is rewritten in
     * place with replaceAll; for example a URL carrying only the entrance parameter gets its
     * entrance value replaced and the source parameter appended.
     */
    public final String appendAdParams(String url, SceneAdPath adPath) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (adPath == null) {
            // A null path is replaced by a default SceneAdPath so the getters below can still be
            // called.
            adPath = new SceneAdPath();
        }
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), adPath.getActivityEntrance());
        params.put(StringDecoder.decode(""), adPath.getActivitySource());
        Uri uri = Uri.parse(url);
        Map<String, String> repalceParams = new HashMap<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                repalceParams.put(key, entry.getValue());
                continue;
            }
            String value = entry.getValue();
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
                url = url.replaceAll(StringDecoder.decode("") + key + StringDecoder.decode(""), StringHelper2.newBuilderWith(key)
                        .append(StringDecoder.decode("")).append(value).toString());
            }
        }
        // The URL is rebuilt only when at least one parameter was missing, leaving fully populated
        // URLs untouched by Uri.Builder.
        if (repalceParams.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> entry : repalceParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }
        return url;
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
        // Resumes only when visible, matching setUserVisibleHint so a hidden page is not resumed
        // by the host's lifecycle.
        if (getUserVisibleHint()) {
            if (webView != null) {
                webView.resumeWebView();
            }
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null) {
            if (webView.backPressEnabled) {
                WebViewHelper.loadJavascript(webView.webView, StringDecoder.decode(""));
            }
            // True consumes the back press after the page script is sent; false lets the host
            // handle it, without falling back to the superclass.
            return (webView.backPressEnabled);
        } else {
            return super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases the view's WebView, bridge, handler and event-bus registration, then drops
            // the reference so later lifecycle calls skip it.
            webView.releaseResources();
            webView = null;
        }
    }

}
