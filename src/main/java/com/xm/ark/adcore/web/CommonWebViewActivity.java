/*
 * Hosts a configurable web page. onCreate reads display and loading options from the launching
 * intent, wires the action bar, pull-to-refresh web view, JavaScript bridges and an optional daily
 * task view, then calls loadWebPage, which resets page state, re-arms a 30-second timeout on a
 * main-thread handler and loads the URL by GET with a header map or by POST with header JSON.
 * EventBus events carry key/value data into page JavaScript and decide which open page keeps
 * accepting it. Page file requests pass through a permission check, a gallery pick and
 * onActivityResult back to the stored callback; onDestroy releases what onCreate built.
 */
package com.xm.ark.adcore.web;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.R;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.IconImageView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.ad.view.WebTaskProgressView;
import com.xm.ark.adcore.ad.view.WebTaskView;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonBean;
import com.xm.ark.adcore.web.actionbarbutton.data.ActionBarButtonList;
import com.xm.ark.adcore.web.actionbarbutton.view.ActionBarButtonController$1;
import com.xm.ark.adcore.web.actionbarbutton.view.ActionBarButtonController$2;
import com.xm.ark.adcore.web.actionbarbutton.view.ActionBarButtonWindow$1;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.utils.StatusBarUtil;
import com.xm.ark.widget.CommonActionBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.CommonWebChromeClient;
import unnamed.CommonWebViewClient;
import unnamed.ActionBarButtonManager;
import unnamed.ActionBarSettingPopup;
import unnamed.AdSdkManager;
import unnamed.AdSdkManager2;
import unnamed.CodeMessageEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.FileChooserChromeClient;
import unnamed.GlobalLayoutHelper;
import unnamed.HdAdShowListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import unnamed.LaunchTimeKeys;
import unnamed.LaunchTimeTracker;
import unnamed.LoadRetryRunnable;
import unnamed.PermissionCallback;
import unnamed.PermissionRationaleListener2;
import unnamed.RefreshListener;
import unnamed.ScrollChangedListener;
import unnamed.SplashCountdown;
import unnamed.CountdownCallback;
import unnamed.BackButtonListener;
import unnamed.StringDecoder;
import unnamed.StringPair2;
import unnamed.UriPathUtils;
import unnamed.UserIdChangeEvent;
import unnamed.WebInterfaceRegistry;
import unnamed.WebMessageEvent;
import unnamed.HdAdClickWebCallback;
import unnamed.WebViewHelper;
import unnamed.WebViewShowRunnable;

public class CommonWebViewActivity extends BaseActivity implements IBaseWebViewContainer, FileChooserChromeClient.FileChooserCallback {
    public final boolean DEBUG = AdSdkManager.isDebug();
    public final String TAG = getClass().getSimpleName();

    /**
     * Intent option; value 1 hides the fade status view and makes the refresh container and web
     * view backgrounds fully transparent, while any other value keeps the default look.
     */
    public int pageType;

    public static final int emptyRequestCode = 0;

    /**
     * Request code for the gallery pick started by openFileChooser; onActivityResult resolves this
     * result from the Uri in the returned Intent.
     */
    private static final int REQUEST_UPLOAD_IMAGE = 10000;
    /**
     * Request code whose result onActivityResult resolves from a file under external storage
     * instead of from the returned Intent.
     */
    private static final int REQUEST_UPLOAD_FILE = 10001;

    public String title;
    public String url;
    /**
     * When true, loadWebPage adds the common request parameters and device info to both the header
     * map and the header JSON; the intent extra also defaults to true.
     */
    public boolean attachHeaders = true;
    /**
     * When true, loadWebPage posts to the URL with the header JSON through WebViewHelper.postUrl
     * instead of calling loadUrl.
     */
    public boolean postLoad;
    /**
     * Affects layout only: true hides the action bar and shows the guide bar, while the refresh
     * gesture itself stays off until enablePullToRefresh(true) is called.
     */
    public boolean pullToRefreshEnabled;
    public String fallbackUrl;
    /**
     * When true, and the page has loaded and is not loading, onBackPressed hands the back key to
     * page JavaScript instead of going back or closing.
     */
    public boolean onBackPressedEnabled;
    /**
     * When true, onPause and onResume each run a JavaScript snippet in the page.
     */
    public boolean resumeWebViewOnResume;
    /**
     * Requests a no-title full-screen window and hides the action bar, guide bar and fade status
     * view.
     */
    public boolean fullScreen;
    /**
     * Forced to true in onCreate whenever a non-empty title arrives, whatever its own intent extra
     * says.
     */
    public boolean titleVisible;
    /**
     * Optional JSON object whose top-level keys loadWebPage copies into the header JSON; malformed
     * text throws inside the load's try, so nothing is loaded.
     */
    public String extraParamsJson;
    /**
     * When true, the system back key first walks the web view's history and only falls through to
     * the default at the first page.
     */
    public boolean canGoBackInWebView;
    public String entranceTag;
    /**
     * Fully qualified class name created by reflection through its no-argument constructor and
     * added as an extra bridge; any failure is swallowed and the page loads without it.
     */
    public String jsInterfaceClassName;
    /**
     * Turns on the task view; even then it appears only when the once-per-day check in onCreate
     * passes.
     */
    public boolean taskEnabled = false;
    /**
     * Overwritten in onCreate by an extra that may be null; Color.parseColor then throws and
     * onCreate falls back to a built-in color, and the same handling applies to titleColor.
     */
    public String backgroundColor = StringDecoder.decode("");
    public String titleColor = StringDecoder.decode("");
    public boolean darkBackIcon = true;
    public boolean statusBarLight = true;

    /**
     * Together with webPageReady, cleared at the start of every loadWebPage; onBackPressed
     * forwards back to page JavaScript only while webPageReady is true and loadingInProgress is
     * false.
     */
    public boolean loadingInProgress = false;
    public boolean webPageReady = false;
    public boolean reloadPending = false;
    public boolean needsReload = false;

    /**
     * Main-looper handler that carries the load timeout; onDestroy removes every pending callback
     * and nulls it, which also stops later loads from rescheduling.
     */
    public Handler uiHandler;
    /**
     * WebViewShowRunnable scheduled 30 seconds after each load starts; each load removes the
     * previous post first, so at most one is pending.
     */
    public Runnable loadTimeoutRunnable;

    public SceneAdPath adPath;
    public CommonPullToRefreshWebView pullToRefreshWebView;
    public ObservableWebView webView;
    public SceneSdkBaseWebInterface jsInterface;
    public CommonPageLoading loadingView;
    public CommonActionBar actionBar;
    public View guideBar;
    public ProgressBar progressBar;
    public CommonErrorView errorView;
    /**
     * Holds a global layout listener and its root view; onDestroy detaches the listener from that
     * view's tree observer.
     */
    public GlobalLayoutHelper layoutListenerHelper;

    /**
     * Inflated from its ViewStub only when taskEnabled and the day check allow it, so it may stay
     * null for the whole lifetime; every use checks for null.
     */
    public WebTaskView webTaskView;
    /**
     * Tip overlays added by updateTipStatus to the content root of the current or top activity,
     * which need not be this one.
     */
    public View energyTip;
    public View energyCloseTip;

    /**
     * Created lazily by the first setActionButtons call and reused after that; onDestroy cuts its
     * links to views before dropping it.
     */
    public ActionBarButtonManager actionButtonManager;

    public ImageView backButton;
    public ImageView closeButton;
    public IconImageView menuButton;
    public TextView titleView;
    public View.OnClickListener backClickListener;
    public View.OnClickListener closeClickListener;
    /**
     * Pending file-chooser answers from the page, in single-Uri and array forms; a delivered Uri
     * clears its field, while a null answer leaves both set.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> filePathCallback;

    //Banner
    public ViewGroup bannerContainer;

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public ViewGroup nativeAdGroup;

    @Override
    public ViewGroup getNativeAdGroup() {
        return nativeAdGroup;
    }

    /**
     * Ad-click callback taken from WebInterfaceRegistry at the end of onCreate; finish walks its
     * holder chain to report the close, and onDestroy drops it.
     */
    public HdAdClickWebCallback webViewHolder;

    /**
     * Gate checked by onWebMessageEvent; starts open and is recomputed by every CodeMessageEvent
     * with what 0.
     */
    public boolean acceptMessages = true;

    public Runnable loadRetryRunnable;

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Writes the flag straight into the refresh view; a call made before onCreate finds that view
     * has no effect.
     */
    @Override
    public void enablePullToRefresh(boolean enable) {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.mEnableRefresh = enable;
        }
    }

    /**
     * Container close request; goes through finish so the ad-click close callback still fires.
     */
    @Override
    public void close() {
        finish();
    }

    /**
     * super.finish runs first, then the ad-click holder, if any, is told the page closed; close,
     * the outer close button and the outer back handler at the first page all end here.
     */
    @Override
    public void finish() {
        super.finish();
        HdAdClickWebCallback holder = this.webViewHolder;
        if (holder != null) {
            holder.callback.owner.clickCallback.onClose();
        }
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        reloadOnLogin = enable;
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        onBackPressedEnabled = enable;
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        resumeWebViewOnResume = enable;
    }


    public boolean reloadOnLogin;

    public long startTime = 0;

    /**
     * Delivered on the main thread by EventBus. Only events with what 0 are handled, and only
     * while the gate is open and the web view exists; the event's key and value become arguments
     * of a JavaScript call built by WebViewHelper.formatJsCall.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent event) {
        if (!acceptMessages) return;
        if (event != null && webView != null && event.getWhat() == 0) {
            StringPair2 info = event.getData();
            StringDecoder.decode("");
            WebViewHelper.loadJavascript(webView,
                    WebViewHelper.formatJsCall(StringDecoder.decode(""),
                            info.key,
                            info.value));
        }
    }

    /**
     * Every registered page receives the flag a resumed page posts and opens its gate only if that
     * flag equals its own bridge flag. Example: with pages A and B open, B resumes and posts flag
     * B, so A closes its gate and B opens; a null flag or a missing bridge reopens the gate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(CodeMessageEvent event) {
        CodeMessageEvent codeMessageEvent = event;
        if (codeMessageEvent != null && webView != null && codeMessageEvent.getWhat() == 0) {
            CodeMessageEvent event2 = codeMessageEvent;
            if (jsInterface == null || event2.getData() == null) {
                acceptMessages = true;
            } else {
                acceptMessages = jsInterface.getUniqueFlag().equals(event2.getData());
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * Reloads after a user change only when reload-on-login was enabled; ignored once the web view
     * has been destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        if (event == null || webView == null) {
            return;
        }
        if (reloadOnLogin) {
            loadWebPage();
        }
    }


    /**
     * Teardown also runs on window detach, not only in onDestroy; destroyWebView nulls the field,
     * so whichever runs second skips it. The task view is marked detached, its running animation
     * canceled and its pending retry callback removed.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroyWebView();
        WebTaskView taskView = this.webTaskView;
        if (taskView != null) {
            taskView.detached = true;
            WebTaskProgressView progressView = taskView.progressView;
            if (progressView != null) {
                ValueAnimator animator = progressView.animator;
                if (animator != null && animator.isRunning()) {
                    progressView.animator.cancel();
                }
            }
            Runnable progressRunnable = taskView.retryArmer;
            if (progressRunnable != null) {
                taskView.removeCallbacks(progressRunnable);
            }
        }

    }

    public boolean taskShown = false;

    /**
     * The first call only records that the task was shown. A later call switches awardOnComplete
     * on once and, if progress is already complete, requests the award right away. Example: call 1
     * sets taskShown; call 2 with progressComplete true calls requestAward; call 3 does nothing
     * because awardOnComplete is already set.
     */
    public final void updateTaskProgress() {
        if (!taskEnabled) return;
        WebTaskView taskView = this.webTaskView;
        if (taskView == null) return;
        if (taskShown) {
            boolean awardOnComplete = taskView.awardOnComplete;
            if (!awardOnComplete) {
                taskView.awardOnComplete = true;
                if (taskView.progressComplete) {
                    taskView.requestAward();
                }
            }
        }
        taskShown = true;
    }

    @Override
    public void pullToRefresh() {
        if (pullToRefreshWebView != null) {
            pullToRefreshWebView.autoRefresh();
        }
    }

    @Override
    public void hideLoadingDialog() {


    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showRewardView(AdModuleExcitationBean info) {

    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean info) {

    }

    // the title bar after a load: an alternate style and an overlay for the pages that ask for them
    public boolean alternateTitleBar;
    public boolean showOverlay;
    public View overlayView;

    /**
     * Shows the action bar only for a windowed page with a visible title and no pull-to-refresh;
     * in any other case the bar is left as it is.
     */
    public void initTitleBar() {
        if (!fullScreen && titleVisible && !pullToRefreshEnabled) {
            showActionBar();
        }
    }

    public void initAlternateTitleBar() {
        hideActionBar();
    }

    public void updateOverlay() {
        ViewUtils.hide(overlayView);
    }

    public final void hideActionBar() {
        StringDecoder.decode("");
        ViewUtils.hide(actionBar);
    }

    public final void showActionBar() {
        StringDecoder.decode("");
        ViewUtils.show(actionBar);
    }

    public void hideGuideBar() {
        StringDecoder.decode("");
        ViewUtils.hide(guideBar);
    }

    @Override
    public void showLoadingPage() {
        StringDecoder.decode("");
        ViewUtils.show(loadingView);
    }

    @Override
    public void hideLoadingPage() {
        StringDecoder.decode("");
        ViewUtils.hide(loadingView);
    }

    /**
     * Codes: 1 adds the wrap-content energy tip to the current activity's content root, 2 hides
     * it, 3 adds the match-parent close tip, which hides itself on tap, to the top activity's
     * root, 4 hides that, and any other code hides both. Views use this activity's context but may
     * be attached elsewhere; repeating 1 or 3 adds another view while the field tracks only the
     * newest.
     */
    @Override
    public void updateTipStatus(int statusCode) {
        try {
            switch (statusCode) {
                case 1:
                    View topView1 = AdSdkManager.getCurrentActivity().findViewById(android.R.id.content);
                    if (topView1 instanceof ViewGroup) {
                        this.energyTip = View.inflate(this, R.layout.scenesdk_common_energy_tip_layout, null);
                        ((ViewGroup) topView1).addView(this.energyTip, new ViewGroup.LayoutParams(-2, -2));
                        return;
                    }
                    return;
                case 2:
                    View view = this.energyTip;
                    if (view != null) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                case 3:
                    try {
                        View topView2 = ActivityUtils.getTopActivity().findViewById(android.R.id.content);
                        if (topView2 instanceof ViewGroup) {
                            this.energyCloseTip = View.inflate(this, R.layout.scenesdk_common_energy_close_tip_layout, null);
                            this.energyCloseTip.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    View energyCloseTip = CommonWebViewActivity.this.energyCloseTip;
                                    if (energyCloseTip != null) {
                                        energyCloseTip.setVisibility(8);
                                    }
                                }
                            });
                            ((ViewGroup) topView2).addView(this.energyCloseTip, new ViewGroup.LayoutParams(-1, -1));
                            return;
                        }
                        return;
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        return;
                    }
                case 4:
                    View view2 = this.energyCloseTip;
                    if (view2 != null) {
                        view2.setVisibility(8);
                        return;
                    }
                    return;
                default:
                    View view3 = this.energyTip;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    View view4 = this.energyCloseTip;
                    if (view4 != null) {
                        view4.setVisibility(8);
                        return;
                    }
                    return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The same full reset and load as a first load, including a fresh 30-second timeout.
     */
    @Override
    public void reload() {
        loadWebPage();
    }

    /**
     * Shared by onCreate, the retry button, reload and user-change reloads; each call resets page
     * state, shows the loading page and restarts the timeout before loading.
     */
    public void loadWebPage() {
        System.currentTimeMillis();
        needsReload = false;
        // After destroy the web view and bridge are null, so late reload requests stop here with
        // no visible change.
        if (webView == null || jsInterface == null) {
            return;
        }
        webPageReady = false;
        loadingInProgress = false;
        // Shows the loading page and ends any pull-to-refresh animation before the new load
        // starts.
        showLoadingPage();
        onRefreshComplete();
        StringDecoder.decode("");
        ViewUtils.hide(errorView);
        // Re-shows the action bar for windowed pages with a title, even when pull-to-refresh had
        // hidden it in onCreate.
        if (!fullScreen && titleVisible) {
            showActionBar();
        }
        // Remove-then-post keeps one pending timeout: reloading 10 seconds into a load restarts
        // the window, so it fires 40 seconds after the first start rather than at 30.
        if (uiHandler != null && loadTimeoutRunnable != null) {
            uiHandler.removeCallbacks(loadTimeoutRunnable);
            uiHandler.postDelayed(loadTimeoutRunnable, 30000);
        }
        try {
            JSONObject headJsonObject = new JSONObject();
            HashMap<String, String> headw = new HashMap<>();
            // The header JSON nests the common parameters (plus the logout UI style) and device
            // info as objects; the string map carries the same two as JSON text, and
            // buildDeviceInfo is called once for each.
            if (attachHeaders) {
                JSONObject pheaderJsonObject = NetSeverUtils.getPheadJson(getApplicationContext());

                pheaderJsonObject.put(StringDecoder.decode(""), AdSdkManager.getLogoutUiStyle().toString());
                headJsonObject.put(StringDecoder.decode(""), pheaderJsonObject);

                headw.put(StringDecoder.decode(""), pheaderJsonObject.toString());

                headJsonObject.put(StringDecoder.decode(""), AdSdkManager.buildDeviceInfo());
                headw.put(StringDecoder.decode(""), AdSdkManager.buildDeviceInfo().toString());

                StringDecoder.decode("");
                headw.get(StringDecoder.decode(""));
            }
            // Extra parameters go only into the header JSON, overwriting keys of the same name;
            // the GET header map never sees them.
            if (extraParamsJson != null && !TextUtils.isEmpty(this.extraParamsJson)) {
                JSONObject extraParams = new JSONObject(this.extraParamsJson);
                Iterator<String> paramsIter = extraParams.keys();
                while (paramsIter.hasNext()) {
                    String key = paramsIter.next();
                    headJsonObject.put(key, extraParams.get(key));
                }
            }
            // POST path: the whole header JSON, extras included, goes to WebViewHelper.postUrl and
            // the GET branch is skipped.
            if (postLoad) {
                WebViewHelper.postUrl(webView, url, headJsonObject);
                return;
            }
            // GET path: the string map is sent as extra headers only when the JSON text is
            // non-empty and differs from a fixed reference string; otherwise the URL loads with no
            // extra headers.
            String headersStr = headJsonObject.toString();
            if (!TextUtils.isEmpty(headersStr) && !headersStr.equals(StringDecoder.decode(""))) {
                webView.loadUrl(url, headw);
            } else {
                webView.loadUrl(url);
            }
        } catch (Exception e) {
            // A failure here leaves the loading page shown with the timeout still pending.
            e.printStackTrace();
        }
    }

    /**
     * Destroys through WebViewHelper and nulls the field, so later calls return at once and every
     * webView null check treats the page as gone.
     */
    private void destroyWebView() {
        if (webView != null) {
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }
    }

    @Override
    public void onRefreshComplete() {
        CommonPullToRefreshWebView commonPullToRefreshWebView = this.pullToRefreshWebView;
        if (commonPullToRefreshWebView != null) {
            commonPullToRefreshWebView.finishRefresh();
        }
    }

    /**
     * Order matters: options are read first, window features are requested before setContentView,
     * then views and bridges are wired, and loadWebPage runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        pageType = intent.getIntExtra(StringDecoder.decode(""), 0);
        title = intent.getStringExtra(StringDecoder.decode(""));
        url = intent.getStringExtra(StringDecoder.decode(""));
        attachHeaders = intent.getBooleanExtra(StringDecoder.decode(""), true);
        postLoad = intent.getBooleanExtra(StringDecoder.decode(""), false);
        pullToRefreshEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
        fallbackUrl = intent.getStringExtra(StringDecoder.decode(""));
        onBackPressedEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
        resumeWebViewOnResume = intent.getBooleanExtra(StringDecoder.decode(""), false);
        fullScreen = intent.getBooleanExtra(StringDecoder.decode(""), false);
        titleVisible = intent.getBooleanExtra(StringDecoder.decode(""), true);
        extraParamsJson = intent.getStringExtra(StringDecoder.decode(""));
        canGoBackInWebView = intent.getBooleanExtra(StringDecoder.decode(""), false);
        intent.getStringExtra(StringDecoder.decode(""));
        entranceTag = intent.getStringExtra(StringDecoder.decode(""));
        jsInterfaceClassName = intent.getStringExtra(StringDecoder.decode(""));
        taskEnabled = intent.getBooleanExtra(StringDecoder.decode(""), false);
        backgroundColor = intent.getStringExtra(StringDecoder.decode(""));
        titleColor = intent.getStringExtra(StringDecoder.decode(""));
        darkBackIcon = intent.getBooleanExtra(StringDecoder.decode(""), true);
        statusBarLight = intent.getBooleanExtra(StringDecoder.decode(""), true);

        adPath = new SceneAdPath();
        // Entrance and source fall back to a fixed default when their extras are absent; with no
        // extras at all the ad path stays unset.
        Bundle data = intent.getExtras();
        if (data != null) {
            String activityEntrance = data.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            String activitySource = data.getString(StringDecoder.decode(""), StringDecoder.decode(""));
            adPath.setActivityEntrance(activityEntrance);
            adPath.setActivitySource(activitySource);
        }

        EventBusUtil.register(this);

        // requestWindowFeature only takes effect before setContentView, so the full-screen setup
        // must stay above the layout call.
        if (fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        StatusBarUtil.setTranslate(this, !statusBarLight);
        setContentView(R.layout.scenesdk_web_activity_common_webview_fix);
        // Page type 1 hides the fade status view, which otherwise gets the status bar height set
        // below.
        if (pageType == 1) {
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        }

        layoutListenerHelper = new GlobalLayoutHelper(this);

        uiHandler = new Handler(Looper.getMainLooper());
        // Both runnables are bound to this activity and posted on uiHandler; onDestroy removes
        // them.
        loadTimeoutRunnable = new WebViewShowRunnable(this);
        loadRetryRunnable = new LoadRetryRunnable(this);

        actionBar = (CommonActionBar) findViewById(R.id.actionbar);
        View fadeStatus = findViewById(R.id.common_webview_fade_status);

        int backgroundColorInt = 0;
        try {
            backgroundColorInt = Color.parseColor(this.backgroundColor);
        } catch (Exception e) {
            backgroundColorInt = Color.parseColor(StringDecoder.decode(""));
        }

        actionBar.setBackgroundColor(backgroundColorInt);
        fadeStatus.setBackgroundColor(backgroundColorInt);
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), fadeStatus);

        actionBar.setTitle(this.title);
        int titleColorInt = 0;
        try {
            titleColorInt = Color.parseColor(this.titleColor);
        } catch (Exception e) {
            titleColorInt = Color.parseColor(StringDecoder.decode(""));
        }

        actionBar.getTitle().setTextColor(titleColorInt);
        actionBar.getMenu().setTextColor(titleColorInt);
        actionBar.getBackButton().setImageResource(darkBackIcon ? R.mipmap.icon_common_back_black : R.mipmap.icon_common_back_white);

        // Two sets of back controls exist: the action bar's uses BackButtonListener, while the
        // outer title bar's back and close buttons use the listeners built next.
        actionBar.setBackButtonOnClickListener(new BackButtonListener(this));
        backClickListener = new CommonWebViewActivity$9(this);
        closeClickListener = new CommonWebViewActivity$10(this);
        guideBar = findViewById(R.id.webview_guide_bar);
        titleView = (TextView) findViewById(R.id.outter_webview_title);
        titleView.setText(title);
        backButton = (ImageView) findViewById(R.id.outter_webview_back_bt);
        backButton.setOnClickListener(backClickListener);
        closeButton = (ImageView) findViewById(R.id.outter_webview_close_bt);
        closeButton.setOnClickListener(closeClickListener);
        menuButton = (IconImageView) findViewById(R.id.menu_img);
        menuButton.setOnClickListener(new CommonWebViewActivity$2(this));

        //处理界面
        if (!TextUtils.isEmpty(this.title)) {
            this.titleVisible = true;
        }
        // Full screen hides every bar; a windowed page shows the action bar only with a title and
        // no pull-to-refresh, and the guide bar only with pull-to-refresh.
        if (fullScreen) {
            hideActionBar();
            hideGuideBar();
            findViewById(R.id.common_webview_fade_status).setVisibility(View.GONE);
        } else {
            //是否显示actionbar
            if (titleVisible && !pullToRefreshEnabled) {
                showActionBar();
            } else {
                hideActionBar();
            }
            //是否显示顶部提示线
            if (pullToRefreshEnabled) {
                StringDecoder.decode("");
                ViewUtils.show(guideBar);
            } else {
                hideGuideBar();
            }
        }

        errorView = (CommonErrorView) findViewById(R.id.no_data_view);
        errorView.setRefrshBtClickListner(new CommonWebViewActivity$3(this));
        loadingView = (CommonPageLoading) findViewById(R.id.page_loading);
        pullToRefreshWebView = (CommonPullToRefreshWebView) findViewById(R.id.webView);
        // The refresh gesture starts disabled even when pull-to-refresh is requested; the refresh
        // listener is still installed for later enabling.
        enablePullToRefresh(false);
        CommonPullToRefreshWebView commonPullToRefreshWebView = pullToRefreshWebView;
        commonPullToRefreshWebView.mRefreshListener = new RefreshListener(this);
        webView = (ObservableWebView) commonPullToRefreshWebView.getRefreshableView();
        // Page type 1 makes both backgrounds transparent, alpha 0 included, so the layout behind
        // the web view shows through.
        if (pageType == 1) {
            pullToRefreshWebView.setBackgroundColor(0);
            webView.setBackgroundColor(0);
            webView.getBackground().setAlpha(0);
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (webView != null) {
            jsInterface = new SceneSdkBaseWebInterface(this, webView, this);
            webView.setJavascriptInterface(jsInterface);

            if (!TextUtils.isEmpty(jsInterfaceClassName)) {
                try {
                    Class<?> clazz = Class.forName(jsInterfaceClassName);
                    Object jsObj = clazz.newInstance();
                    webView.addJavascriptInterface(jsObj);
                } catch (Exception e) {
                    StringDecoder.decode("");
                }
            }


            // The pending interface is read and cleared together, so it attaches to this page only
            // and a later page does not pick it up. Its first is the JavaScript name, its second a
            // class built through its (Context, WebView, IBaseWebViewContainer) constructor;
            // failures are printed and skipped.
            WebInterfaceRegistry registry = WebInterfaceRegistry.getInstance();
            Pair<String, Class<? extends BaseWebInterface>> pending = registry.javascriptInterface;
            registry.javascriptInterface = null;

            if (pending != null && pending.second != null && pending.first != null) {
                try {
                    BaseWebInterface iface = pending.second.getDeclaredConstructor(
                            Context.class, WebView.class, IBaseWebViewContainer.class
                    ).newInstance(this, webView, this);
                    webView.addJavascriptInterface(iface, pending.first);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Settings are applied before the chrome and view clients are set, and all of this
        // precedes the first load.
        WebViewHelper.setupWebView(getApplicationContext(), webView, DEBUG);
        CommonWebChromeClient commonWebChromeClient = new CommonWebChromeClient(this, this);
        webView.setWebChromeClient(commonWebChromeClient);
        CommonWebViewClient commonWebViewClient = new CommonWebViewClient(this);
        webView.setWebViewClient(commonWebViewClient);

        progressBar = (ProgressBar) findViewById(R.id.common_webview_progressBar);
        bannerContainer = (ViewGroup) findViewById(R.id.fl_ad_container);
        nativeAdGroup = (ViewGroup) findViewById(R.id.native_ad_group);


        // the task view is shown at most once per day
        if (taskEnabled) {
            // Reads the last saved launch timestamp; a missing application or a stored 0 counts as
            // a new day.
            String sharedPreferences = LaunchTimeKeys.PREFS_NAME;
            Context application = AdSdkManager.getApplication2();
            boolean isSameDay = false;

            if (application != null) {
                long timestamp = application.getSharedPreferences(sharedPreferences, Context.MODE_PRIVATE).getLong(LaunchTimeKeys.KEY_TIMESTAMP, 0);

                if (timestamp != 0) {
                    Calendar lastLaunchCalendar = Calendar.getInstance();
                    lastLaunchCalendar.setTimeInMillis(timestamp);
                    Calendar currentCalendar = Calendar.getInstance();

                    // Only DAY_OF_MONTH is compared: a timestamp from the 5th matches any current
                    // date on a 5th, in any month.
                    if (currentCalendar.get(Calendar.DAY_OF_MONTH) == lastLaunchCalendar.get(Calendar.DAY_OF_MONTH)) {
                        isSameDay = true;
                    } else {
                        isSameDay = false;
                    }
                }
            }

            if (!isSameDay) {
                // The task view is inflated once; scroll events go to ScrollChangedListener and
                // web view clicks advance task progress, then a SplashCountdown starts with a
                // callback bound to this activity.
                if (webTaskView == null) {
                    webTaskView = (WebTaskView) ((ViewStub) findViewById(R.id.scenesdk_web_activity_webview_task_view_viewstub)).inflate();
                    this.webView.setOnScrollChangedCallback(new ScrollChangedListener(this));
                    this.webView.setCustomOncliclListener(new CommonWebViewActivity$15(this));
                }
                webTaskView.setVisibility(View.VISIBLE);
                new SplashCountdown(new CountdownCallback(this));
            }
        }

        // The first load runs after all bridges and clients are set; a standard WebView exposes
        // interfaces added with addJavascriptInterface only to pages loaded afterwards.
        loadWebPage();
        AdSdkManager2.getInstance(this.getApplicationContext()).registerListener(StringDecoder.decode(""), new HdAdShowListener(this));
        // The pending ad-click callback is taken and cleared, so only this page reports its close
        // through finish.
        WebInterfaceRegistry wr = WebInterfaceRegistry.getInstance();
        HdAdClickWebCallback webPageHolder = wr.callback;
        wr.callback = null;
        webViewHolder = webPageHolder;


    }




    /**
     * Only pages that enabled lifecycle forwarding run the pause JavaScript; super.onPause runs
     * regardless.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!resumeWebViewOnResume) {
            return;
        }
        WebViewHelper.loadJavascript(this.webView, StringDecoder.decode(""));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null flag posts nothing, so every page's gate stays as it was.
        if (jsInterface != null) {
            String uniqueFlag = jsInterface.getUniqueFlag();
            if (uniqueFlag != null) {
                // only the page in front keeps taking web messages
                CodeMessageEvent notifyEvent = new CodeMessageEvent(0, uniqueFlag);
                EventBus.getDefault().post(notifyEvent);
            }
        }
        if (resumeWebViewOnResume) {
            WebViewHelper.loadJavascript(this.webView, StringDecoder.decode(""));
        }
    }

    /**
     * Successful image or file results are resolved on a worker thread and answered on the UI
     * thread. RESULT_CANCELED for any request code answers both pending callbacks with null; any
     * other combination leaves them waiting.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_UPLOAD_IMAGE || requestCode == REQUEST_UPLOAD_FILE) && resultCode == RESULT_OK) {

            final int requestCode2 = requestCode;
            final Intent data2 = data;
            ThreadUtils.runInGlobalWorkThread(new Runnable() {

                @Override
                public void run() {
                    Uri uri = null;
                    try {
                        String path = null;
                        // An image pick resolves the returned Uri to a file path; a null Uri
                        // leaves the path null and the page gets null.
                        if (requestCode2 == REQUEST_UPLOAD_IMAGE) {
                            if (data2.getData() != null) {
                                path = UriPathUtils.getPath(getApplicationContext(), data2.getData());
                            }
                        } else {
                            // no capture file name is kept, so the name part is always "null"
                            String capturedFilePath = String.valueOf(Environment.getExternalStorageDirectory()) + (String) null;
                            File capturedFile = new File(capturedFilePath);
                            if (capturedFile != null && capturedFile.exists() && capturedFile.isFile()) {
                                path = capturedFile.getPath();
                            }
                        }
                        // The file is decoded with sampling bounded by 1280 x 1280 and inserted
                        // into MediaStore under a fixed prefix plus the current time; the page
                        // receives the new MediaStore Uri, not the picked file.
                        if (path != null) {
                            Bitmap bitmap = UriPathUtils.decodeSampledBitmap(path, 1280, 1280);
                            if (bitmap != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                                // A null return from insertImage makes Uri.parse throw, which
                                // lands in the catch below and answers null.
                                String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, StringDecoder.decode("") + System.currentTimeMillis(), null);
                                uri = Uri.parse(url);
                            }
                        }
                        final Uri result = uri;
                        // A Uri goes to the single-Uri callback if set, else to the array
                        // callback; with no Uri both get null.
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (uploadMessage != null || filePathCallback != null) {
                                        if (result != null) {
                                            if (uploadMessage != null) {
                                                uploadMessage.onReceiveValue(result);
                                                uploadMessage = null;
                                            } else {
                                                filePathCallback.onReceiveValue(new Uri[]{result});
                                                filePathCallback = null;
                                            }
                                        } else {
                                            if (uploadMessage != null) {
                                                uploadMessage.onReceiveValue(null);
                                            }
                                            if (filePathCallback != null) {
                                                filePathCallback.onReceiveValue(null);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });

                    } catch (Exception e) {
                        // a failed upload answers the page with no file
                        ThreadUtils.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (uploadMessage != null) {
                                        uploadMessage.onReceiveValue(null);
                                    }
                                    if (filePathCallback != null) {
                                        filePathCallback.onReceiveValue(null);
                                    }
                                } catch (Exception e1) {
                                }
                            }
                        });
                    }
                }
            });
        } else if (resultCode == RESULT_CANCELED) {
            // Cancel answers whichever callbacks are pending with null without clearing them.
            try {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Precedence: page JavaScript handles back when enabled and the page is ready, then web
     * history when canGoBackInWebView is set, otherwise super.onBackPressed runs.
     */
    @Override
    public void onBackPressed() {
        if (onBackPressedEnabled && webView != null && webPageReady && !loadingInProgress) {
            String event = StringDecoder.decode("");
            WebViewHelper.loadJavascript(this.webView, event);
            return;
        }
        if (canGoBackInWebView) {
            if (webView.canGoBack()) {
                webView.goBack();
                // After stepping back the close button is refreshed, since history may now be
                // empty.
                updateBackButton();
                return;
            }
        }
        if (fallbackUrl != null) {
            TextUtils.isEmpty(fallbackUrl.trim());
        }
        super.onBackPressed();
    }

    /**
     * super.onDestroy runs first, then the web view, bridge, views, handler callbacks, layout
     * listener, action-button links and ad callback are released, with the EventBus unregister
     * last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
        if (jsInterface != null) {
            jsInterface.destroy();
            jsInterface = null;
        }
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView = null;
        }
        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }

        // removeCallbacksAndMessages(null) clears every pending post, the two named runnables
        // included.
        if (uiHandler != null) {
            uiHandler.removeCallbacks(loadTimeoutRunnable);
            uiHandler.removeCallbacks(loadRetryRunnable);
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler = null;
        }
        loadTimeoutRunnable = null;

        // The listener is removed only when its root view is known; otherwise the helper is
        // dropped with the listener still attached.
        if (layoutListenerHelper != null) {
            if (layoutListenerHelper.globalLayoutListener != null) {
                View rootView = layoutListenerHelper.rootView;
                if (rootView != null) {
                    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListenerHelper.globalLayoutListener);
                    layoutListenerHelper.globalLayoutListener = null;
                }
            }
            layoutListenerHelper = null;
        }

        // Cuts the manager's and popup's links to the web view, menu container and each other
        // before dropping the manager.
        if (actionButtonManager != null) {
            actionButtonManager.webView = null;
            actionButtonManager.menuContainer = null;
            ActionBarSettingPopup popup = actionButtonManager.popup;
            if (popup != null) {
                popup.controller = null;
                actionButtonManager.popup = null;
            }
            actionButtonManager = null;
        }

        if (webViewHolder != null) {
            webViewHolder = null;
        }

        EventBusUtil.unregister(this);
    }

    /**
     * Stores the array callback; the chooser opens only when the page URL contains a fixed marker,
     * otherwise the callback stays stored and unanswered.
     */
    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> callback) {
        this.filePathCallback = callback;
        if (!url.contains(StringDecoder.decode(""))) return;
        openFileChooser();
    }

    /**
     * Stores the single-Uri callback only; no chooser opens and the accept type is ignored.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptTy) {
        this.uploadMessage = uploadMsg;
    }

    /**
     * With the permission granted the gallery opens at once; without it, if no earlier request
     * time is stored or 24 hours (86400000 ms) have passed, the permission dialog is requested;
     * otherwise pending callbacks get null. Example: a stored time 23 hours old takes the last
     * branch, one 25 hours old shows the dialog.
     */
    public void openFileChooser() {
        LaunchTimeTracker lt = LaunchTimeTracker.getInstance();
        final String taskName = StringDecoder.decode("");
        // Starts the gallery pick with REQUEST_UPLOAD_IMAGE so onActivityResult reads the returned
        // data Uri.
        Runnable openGallery = new Runnable() {
            @Override
            public void run() {
                Intent pickIntent = new Intent();
                pickIntent.setAction(StringDecoder.decode(""));
                pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, StringDecoder.decode(""));
                startActivityForResult(pickIntent, REQUEST_UPLOAD_IMAGE);
            }
        };
        // Answers both pending callbacks with null, leaving the fields set; any exception is
        // swallowed.
        Runnable cancel = new Runnable() {
            @Override
            public void run() {
            try{
                if (CommonWebViewActivity.this.uploadMessage != null) {
                    CommonWebViewActivity.this.uploadMessage.onReceiveValue(null);
                }
                if (CommonWebViewActivity.this.filePathCallback != null) {
                    CommonWebViewActivity.this.filePathCallback.onReceiveValue(null);
                }
            }catch (Exception e){

            }

            }
        };
        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            openGallery.run();
        } else if (lt.secondTimestamp == 0 || System.currentTimeMillis() - lt.secondTimestamp >= 86400000) {
            // The attempt is recorded with LaunchTimeTracker before the dialog; an empty task name
            // falls back to a fixed default.
            lt.saveTimestamp(StringDecoder.decode(""));
            lt.scheduleUpdate(TextUtils.isEmpty(taskName) ? StringDecoder.decode("") : taskName);

            long showDialogTime = System.currentTimeMillis();

            // PermissionCallback gets the gallery and cancel runnables, this activity and the
            // dialog start time; the theme callback makes the permission helper's activity full
            // screen.
            PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode("")))
                    .rationale(new PermissionRationaleListener2(lt))
                    .callback(new PermissionCallback(lt, openGallery, showDialogTime, this, cancel))
                    .theme(new PermissionUtils.ThemeCallback() {
                        @Override
                        public void onActivityCreate(Activity activity) {
                            ScreenUtils.setFullScreen(activity);
                        }
                    })
                    .request();
        } else {
            // asked less than a day ago: send the user to the app settings instead
            StringDecoder.decode("");
            cancel.run();
            ToastUtils.showLong(StringDecoder.decode(""));
            Intent intent = new Intent(StringDecoder.decode(""));
            Uri uri = Uri.fromParts(StringDecoder.decode(""), getPackageName(), null);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Shows the close button while the web view has history and hides it at the first page; it
     * runs after each back step.
     */
    public final void updateBackButton() {
        if (webView == null) {
            return;
        }
        if (webView.canGoBack()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Parses the JSON with fastjson and rebuilds the action bar menu from scratch on every call;
     * ignored once the activity is destroyed.
     */
    @Override
    public void setActionButtons(String json) {
        if (isDestroyed()) {
            return;
        }
        if (actionButtonManager == null) {
            actionButtonManager = new ActionBarButtonManager(getApplicationContext());
        }
        ActionBarButtonList list = JSON.parseObject(json, ActionBarButtonList.class);
        ActionBarButtonManager manager = this.actionButtonManager;
        LinearLayout menuContainer = actionBar.getMenuContainer();
        manager.buttonList = list;
        manager.webView = webView;
        manager.menuContainer = menuContainer;
        menuContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(manager.context);
        // either one entry per button, or a single "more" entry that opens a popup list
        if (!list.isMoreType()) {
            int index = 0;
            for (ActionBarButtonBean bean : list.getButtons()) {
                RelativeLayout buttonLayout = (RelativeLayout) inflater.inflate(R.layout.scenesdk_webview_action_bar_button, null);
                menuContainer.addView(buttonLayout);
                // Type 0 shows only the icon, type 1 only the text, and any other type shows the
                // icon with a caption from getText.
                if (bean.getType() == 0) {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    ImageView icon = (ImageView) buttonLayout.findViewById(R.id.icon);
                    imageLoader.displayImage(bean.getSrc(), new ImageViewAware(icon), null, null, null);
                    buttonLayout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                } else if (bean.getType() == 1) {
                    ((TextView) buttonLayout.findViewById(R.id.text)).setText(bean.getSrc());
                    buttonLayout.findViewById(R.id.text).setVisibility(View.VISIBLE);
                } else {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    ImageView icon = (ImageView) buttonLayout.findViewById(R.id.icon);
                    imageLoader.displayImage(bean.getSrc(), new ImageViewAware(icon), null, null, null);
                    buttonLayout.findViewById(R.id.icon).setVisibility(View.VISIBLE);
                    ((TextView) buttonLayout.findViewById(R.id.text2)).setText(bean.getText());
                    buttonLayout.findViewById(R.id.text2).setVisibility(View.VISIBLE);
                }
                if (bean.hasRedPoint()) {
                    buttonLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
                }
                // Each entry's tag is its 0-based position in getButtons(); the third button
                // carries 2.
                buttonLayout.setTag(Integer.valueOf(index));
                buttonLayout.setOnClickListener(new ActionBarButtonController$1(manager));
                index++;
            }
        } else {
            RelativeLayout moreLayout = (RelativeLayout) inflater.inflate(R.layout.scenesdk_webview_action_bar_button_more, null);
            menuContainer.addView(moreLayout);
            if (list.hasRedpoint()) {
                moreLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
            }
            // The popup is built once per manager: later calls with a more-type list keep the
            // first popup and its first button list, though the more entry itself is rebuilt.
            if (manager.popup == null) {
                ActionBarSettingPopup popup = new ActionBarSettingPopup(manager.context);
                manager.popup = popup;
                List<ActionBarButtonBean> buttons = list.getButtons();
                popup.contentView.removeAllViews();
                // Items are added only when both the button list and the item layout params exist;
                // the first item hides its divider line and each tag holds its 0-based index.
                if (buttons != null && popup.itemLayoutParams != null) {
                    popup.buttons = buttons;
                    popup.controller = manager;
                    LayoutInflater popupInflater = LayoutInflater.from(popup.context);
                    int index = 0;
                    for (ActionBarButtonBean bean : buttons) {
                        RelativeLayout itemLayout = (RelativeLayout) popupInflater.inflate(R.layout.scenesdk_webview_action_bar_button_more_item, null);
                        popup.contentView.addView(itemLayout, popup.itemLayoutParams);
                        ((TextView) itemLayout.findViewById(R.id.text)).setText(bean.getSrc());
                        if (index == 0) {
                            itemLayout.findViewById(R.id.line).setVisibility(View.INVISIBLE);
                        }
                        if (bean.hasRedPoint()) {
                            itemLayout.findViewById(R.id.redpoint).setVisibility(View.VISIBLE);
                        }
                        itemLayout.setTag(Integer.valueOf(index));
                        itemLayout.setOnClickListener(new ActionBarButtonWindow$1(popup));
                        index++;
                    }
                }
            }
            moreLayout.setOnClickListener(new ActionBarButtonController$2(manager, moreLayout));
        }
    }

}
