/*
 * Hosts a pull-to-refresh WebView inside a RelativeLayout, finds its loading, error and banner
 * views when the layout inflates, and implements the page-host callbacks that its web clients and
 * JS bridge call back into. loadPage builds a JSON body and matching headers from the ad path and,
 * when enabled, the phead and device info, then posts or loads firstUrl while a 30-second timeout
 * runnable waits on a main-thread handler. loadPage does nothing until jsInterface exists, which
 * setupJsInterface creates. The view registers on the event bus at inflation, and releaseResources
 * tears everything down and unregisters. Resume events carry the bridge's unique flag so that only
 * views whose flag matches forward web messages into their page.
 */
package com.xm.ark.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.CusWebLoadListener;
import unnamed.SceneWebChromeClient;
import unnamed.SceneWebViewClient;
import unnamed.WebRefreshListener;
import unnamed.LoadTimeoutRunnable;
import unnamed.FileChooserChromeClient;
import unnamed.UserIdChangeEvent;
import unnamed.WebViewHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.AdSdkManager;
import unnamed.StringPair2;
import unnamed.WebMessageEvent;
import unnamed.WebViewClickListener;
import unnamed.CodeMessageEvent;
import unnamed.StringDecoder;
import unnamed.WebPageHost;

public class SceneSdkWebView extends RelativeLayout implements WebPageHost, FileChooserChromeClient.FileChooserCallback {
    public ViewGroup bannerContainer;
    public CommonErrorView errorView;
    public CommonPageLoading loadingPage;
    public CommonPullToRefreshWebView pullToRefreshWebView;

    /**
     * Main-looper handler created in onFinishInflate; it only schedules timeoutRunnable and is
     * cleared and nulled in releaseResources.
     */
    public Handler handler;
    /**
     * 是否在用户数据更新后刷新页面
     */
    public boolean reloadWhenLogin;
    public boolean backPressEnabled;
    public final String simpleName = getClass().getSimpleName();
    public ObservableWebView webView;
    public LoadListener loadListener;
    /**
     * Read once in onFinishInflate by WebViewHelper.setupWebView, because field initializers run
     * before inflation finishes; changing it later does not reconfigure the WebView.
     */
    public boolean secureMode = AdSdkManager.isDebug();
    public boolean loadInProgress = false;
    public boolean loadFailed = false;
    /**
     * When true, loadPage adds the phead JSON and device info to both the body and the headers;
     * loadUrl overwrites it with its second argument.
     */
    public boolean pheadEnabled = true;
    /**
     * True makes loadPage POST the JSON body through WebViewHelper.postUrl; loadUrl sets it false,
     * so later loads become plain loads with headers.
     */
    public boolean useDefaultUrl = true;
    public String firstUrl;
    public boolean loadTimedOut = false;
    public Runnable timeoutRunnable;
    public boolean resumeOnPauseEnabled = true;
    public FileChooserChromeClient.FileChooserCallback fileChooserCallBack;
    /**
     * Kept so a callback set before inflation can still be applied to the WebView in
     * onFinishInflate.
     */
    public ObservableWebView.OnScrollChangedCallback scrollChangedCallback;

    public SceneAdPath adPath = null;

    public CusWebLoadListener webLoadListener;

    @Override
    public Activity getActivity() {
        Context ctx = getContext();

        // Returns null when the view was inflated with a non-Activity context, in which case close
        // does nothing.
        return ctx instanceof Activity ? (Activity) ctx : null;
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        // Looked up lazily on first call and cached, so later calls skip findViewById.
        if (nativeAdGroup == null) {
            nativeAdGroup = findViewById(R.id.native_ad_group);
        }
        return nativeAdGroup;
    }

    public ViewGroup nativeAdGroup;

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showLoadingPage() {
        ViewUtils.show(loadingPage);
    }

    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(loadingPage);
    }

    @Override
    public void showRewardView(AdModuleExcitationBean moduleViewData) {

    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean moduleViewData) {

    }

    @Override
    public void reload() {
        // Reruns the full loadPage, so headers are rebuilt and the timeout is restarted.
        loadPage();
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }
    }

    @Override
    public void onRefreshComplete() {
        // loadPage also calls this, so any running pull refresh is finished when a new load
        // starts, and the proxy listener is notified either way.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.finishRefresh();
        }
        if (refreshProxyListener != null) {
            refreshProxyListener.onComplete();
        }
    }

    @Override
    public void updateTipStatus(int dotStatus) {

    }

    @Override
    public void setActionButtons(String buttons) {

    }

    public String getFirstUrl() {
        return firstUrl;
    }

    @Override
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void enableOnResumeOnPause(boolean enabled) {
        this.resumeOnPauseEnabled = enabled;
    }

    public JSONObject getPostData() {
        return null;
    }

    public void loadPage() {
        loadTimedOut = false;
        System.currentTimeMillis();

        // Without both the WebView and the bridge nothing happens, so nothing loads before
        // setupJsInterface or after releaseResources has nulled them.
        if (webView != null && jsInterface != null) {
            loadInProgress = false;
            showLoadingPage();
            onRefreshComplete();
            ViewUtils.hide(errorView);
            // The page shows only the loading view here; nothing in this method makes the WebView
            // or error view visible again.
            ViewUtils.hide(webView);
            if (handler != null && timeoutRunnable != null) {
                // Removing before posting leaves at most one pending timeout, so each reload
                // restarts the 30000 ms window instead of stacking runnables.
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, 30 * 1000);
            }
            try {
                JSONObject postData = new JSONObject();

                HashMap<String, String> headers = new HashMap<>();
                // Entrance and source go into one JSON object that is added to the body and,
                // serialized, to the headers.
                if (adPath != null) {
                    JSONObject adJson = new JSONObject();
                    adJson.put(StringDecoder.decode(""), adPath.getActivityEntrance());
                    adJson.put(StringDecoder.decode(""), adPath.getActivitySource());
                    postData.put(StringDecoder.decode(""), adJson);
                    headers.put(StringDecoder.decode(""), adJson.toString());
                }
                if (pheadEnabled) {
                    // 添加 phead 头
                    JSONObject pheadJsonObject = NetSeverUtils.getPheadJson(getContext());
                    postData.put(StringDecoder.decode(""), pheadJsonObject);
                    headers.put(StringDecoder.decode(""), pheadJsonObject.toString());
                    postData.put(StringDecoder.decode(""), AdSdkManager.buildDeviceInfo());
                    headers.put(StringDecoder.decode(""), AdSdkManager.buildDeviceInfo().toString());
                }
                // In POST mode the headers map is built but not sent; only the body reaches the
                // server.
                if (useDefaultUrl) {
                    WebViewHelper.postUrl(webView, firstUrl, postData);
                } else {
                    String data = postData.toString();
                    // Headers are attached only when the serialized body is non-empty and differs
                    // from a decoded comparison string; otherwise the URL is loaded without extra
                    // headers.
                    if (!TextUtils.isEmpty(data) && !data.equals(StringDecoder.decode(""))) {
                        webView.loadUrl(firstUrl, headers);
                    } else {
                        webView.loadUrl(firstUrl);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    public boolean uploadAdSdkStatistic;

    @Override
    public void enableUploadAdSdkStatistic(boolean enable) {
        uploadAdSdkStatistic = enable;
    }

    @Override
    public void updateCoveredTitleBar(JSONObject data) {
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        // Stays {0, 0} when the WebView has been released.
        int[] location = new int[2];
        if (webView != null) {
            webView.getLocationOnScreen(location);
        }
        return location;
    }

    @Override
    public void enableOnBackPressed(boolean enabled) {
        this.backPressEnabled = enabled;
    }

    @Override
    public void enableReloadWhenLogin(boolean flag) {
        reloadWhenLogin = flag;
    }

    @Override
    public void enablePullToRefresh(boolean enabled) {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.mEnableRefresh = enabled;
        }
    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
        if (fileChooserCallBack != null) {
            fileChooserCallBack.onShowFileChooser(filePathCallback);
        }
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        if (fileChooserCallBack != null) {
            fileChooserCallBack.openFileChooser(uploadMsg, acceptType);
        }
    }

    /**
     * 页面加载的监听器
     */
    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * 设置文件上传的监听，用于触发上传回调
     */
    public void setFileChooserCallBack(FileChooserChromeClient.FileChooserCallback fileChooserCallBack) {
        this.fileChooserCallBack = fileChooserCallBack;
    }

    /**
     * 滚动回调监听器
     */
    public void setOnScrollChangedCallback(ObservableWebView.OnScrollChangedCallback scrollChangedCallback) {
        // Applied immediately when the WebView exists; otherwise onFinishInflate applies the
        // stored callback.
        this.scrollChangedCallback = scrollChangedCallback;
        if (webView != null) {
            webView.setOnScrollChangedCallback(scrollChangedCallback);
        }
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }

    public void setCusWebLoadListener(CusWebLoadListener webLoadListener) {
        this.webLoadListener = webLoadListener;
    }

    public interface LoadListener {
        void onLoad();
    }

    public SceneSdkWebView(Context context) {
        super(context);
    }

    public SceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers on the event bus first, then expects the layout to contain the no_data_view,
     * page_loading, share_order_webView and fl_ad_container ids; a layout without them fails here.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        EventBusUtil.register(this);

        errorView = findViewById(R.id.no_data_view);
        errorView.setRefrshBtClickListner(new WebViewClickListener(this));

        loadingPage = findViewById(R.id.page_loading);

        pullToRefreshWebView = findViewById(R.id.share_order_webView);
        pullToRefreshWebView.mEnableLoadmore = true;
        pullToRefreshWebView.mDisableContentWhenLoading = false;
        // Pull refresh starts disabled even though load-more is on; callers enable it through
        // enablePullToRefresh.
        enablePullToRefresh(false);

        bannerContainer = findViewById(R.id.fl_ad_container);

        // The real WebView is the refreshable child of the pull-to-refresh view and must be an
        // ObservableWebView for the cast to succeed.
        webView = (ObservableWebView) pullToRefreshWebView.getRefreshableView();
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        WebViewHelper.setupWebView(getContext(), webView, secureMode);
        // This view is passed as both page host and file-chooser callback; its file-chooser
        // methods then forward to fileChooserCallBack when one is set.
        webView.setWebChromeClient(new SceneWebChromeClient(this, this));
        webView.setWebViewClient(new SceneWebViewClient(this));
        webView.setOnScrollChangedCallback(scrollChangedCallback);

        pullToRefreshWebView.mRefreshListener = new WebRefreshListener(this);

        handler = new Handler(Looper.getMainLooper());
        // Created after the WebView clients so the runnable and handler exist before the first
        // loadPage can schedule them.
        timeoutRunnable = new LoadTimeoutRunnable(this);
    }

    /**
     * The secureMode argument sets pheadEnabled, not the WebView's secure setup; for example
     * loadUrl(u, true) loads u with headers carrying ad path, phead and device info.
     */
    public void loadUrl(String url, boolean secureMode) {
        useDefaultUrl = false;
        this.firstUrl = url;
        this.pheadEnabled = secureMode;
        loadPage();
    }

    /**
     * Gates onWebMessageEvent; starts true and is recomputed on each resume notification.
     */
    public boolean flagMatched = true;
    public SceneSdkBaseWebInterface jsInterface;

    /**
     * 建立JS通信的接口
     */
    public void setupJsInterface() {
        if (webView != null) {
            // Each call builds a new bridge and replaces the previous one on the WebView.
            jsInterface = new SceneSdkBaseWebInterface(getContext(), webView, this);
            webView.setJavascriptInterface(jsInterface);
        }
    }

    /**
     * 当界面onPause的时候，通知WebView暂停
     */
    public void pauseWebView() {
        // The pause script is sent only while resumeOnPauseEnabled is true, which the page can
        // turn off through enableOnResumeOnPause.
        if (resumeOnPauseEnabled) {
            WebViewHelper.loadJavascript(webView, StringDecoder.decode(""));
        }
    }

    /**
     * 当界面onResume的时候，通知WebView恢复
     */
    public void resumeWebView() {
        // 设置专门的唯一标识去固定不相同webview的唯一性，防止多次发消息
        if (jsInterface != null) {
            String flag = jsInterface.getUniqueFlag();
            if (flag != null) {
                // Every registered view receives this in onWebNotifyEvent and compares the flag
                // with its own; for example when view A resumes, view B sees flag A, sets
                // flagMatched false and ignores web messages until it resumes itself.
                EventBus.getDefault().post(new CodeMessageEvent(0, flag));
            }
        }
        if (resumeOnPauseEnabled) {
            WebViewHelper.loadJavascript(webView, StringDecoder.decode(""));
        }
    }

    /**
     * 释放资源，最好在界面销毁时调用一次
     */
    public void releaseResources() {
        // Release order is refresh view, WebView, bridge, auxiliary views and listeners, then the
        // handler and event bus; afterwards loadPage and the event handlers do nothing because
        // webView is null.
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.finishRefresh();
            pullToRefreshWebView.clearAnimation();
            pullToRefreshWebView = null;
        }

        if (webView != null) {
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }

        if (jsInterface != null) {
            jsInterface.destroy();
            jsInterface = null;
        }

        if (loadingPage != null) {
            loadingPage.clearAnimation();
            loadingPage = null;
        }

        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }

        if (webLoadListener != null) {
            webLoadListener = null;
        }

        setLoadListener(null);
        setFileChooserCallBack(null);

        if (handler != null) {
            // A null token removes every pending callback, including a scheduled load timeout.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        timeoutRunnable = null;

        EventBusUtil.unregister(this);
    }

    public RefreshProxyListener refreshProxyListener;

    public void setOnRefreshProxyListener(RefreshProxyListener listener) {
        refreshProxyListener = listener;
    }

    public interface RefreshProxyListener {
        void onComplete();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        // Reloads only when enableReloadWhenLogin(true) was called, and only while the WebView has
        // not been released.
        if (event != null && webView != null && reloadWhenLogin) {
            loadPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(CodeMessageEvent event) {
        if (event != null && webView != null && event.getWhat() == 0) {
            if (jsInterface != null && event.getData() != null) {
                final String pageUnique = jsInterface.getUniqueFlag();
                final String noticeUnique = event.getData();
                flagMatched = pageUnique.equals(noticeUnique);
            } else {
                // With no bridge or no flag in the event, matching falls back to true so messages
                // keep flowing.
                flagMatched = true;
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent event) {
        if (flagMatched && event != null && webView != null && event.getWhat() == 0) {
            StringPair2 messagePair = event.getData();
            StringDecoder.decode("");
            // The event's key and value are formatted into a JavaScript call and run in this page.
            String execCmd = WebViewHelper.formatJsCall(StringDecoder.decode(""), messagePair.key, messagePair.value);
            WebViewHelper.loadJavascript(webView, execCmd);
        }
    }

}
