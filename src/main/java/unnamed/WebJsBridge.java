/*
 * Gives the H5 page in a DSBridge DWebView access to native Android features. Each
 * @JavascriptInterface method reads the page's JSON argument and acts through the hosting
 * WebPageHost, system services or SDK helpers. It answers through the CompletionHandler, through a
 * return value, or by calling a global JavaScript function such as adViewListener, sdkAdListener
 * or onNetworkStatusChanged in the web view. The web view and the page are held only weakly, so
 * every path fetches them again and skips the work when they are gone. Android runs
 * JavascriptInterface methods off the main thread, so view work is posted with Checks.runOnMain.
 * Ad workers are cached per position string, each with a loaded flag that the show methods read;
 * destroy releases the workers, drops the maps and sets destroyed, which queued main-thread tasks
 * check.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.bean.mine.account.ILoginCallBack;
import com.lorvaria.base.bean.mine.account.UserInfoBean;
import com.lorvaria.base.bean.mine.account.weixin.AliPayLoginCallback;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginCallback;
import com.lorvaria.base.router.main.IMainServiceOld;
import com.lorvaria.base.view.NewAdTipView;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.activity.PaySuccessActivity;
import com.lorvaria.cleaner.ad.VideoAdWorker;
import com.lorvaria.cleaner.data.ResultPageBean;
import com.lorvaria.cleaner.module.home.index.bean.HomeDataBean;
import com.lorvaria.cleaner.web.CleanerCommonWebActivity;
import com.lorvaria.cleaner.utils.CommonSettingConfig;
import com.lorvaria.cleaner.view.AdTipView;
import com.lorvaria.cleaner.view.dialog.NoInstallWechatActivity;
import com.quavafen.base_clean.core.CleanEngine;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.SecureVerifier;
import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.encode.EncodeUtils;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.support.functions.setting.SettingBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * 为 WebView 提供本地能力
 *
 */
public class WebJsBridge {
    /**
     * Kept as a strong reference and used for system services, starting activities and Glide.
     * destroy sets it to null, which is why several main-thread runnables test it before use.
     */
    public Context context;
    /**
     * Only a weak reference, so the bridge does not keep the web view alive. destroy also nulls
     * the reference itself, after which getWebView returns null and every JavaScript callback is
     * skipped.
     */
    public WeakReference<DWebView> webViewRef;
    /**
     * Weak reference to the hosting page, fetched again on each call through getPage. destroy does
     * not clear it, so page calls that do not check destroyed can still reach a live page.
     */
    public WeakReference<WebPageHost> pageRef;
    /**
     * Checked as a set by cleanJunk before any cleaning starts. The call completes at once without
     * cleaning unless PermissionChecker reports these permissions granted.
     */
    public String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Set to true only by destroy. Runnables queued before destroy may run after it, so
     * updateCoveredTitleBar, showAdView, hideAdView and showAd test this flag first and then do
     * nothing.
     */
    public boolean destroyed = false;

    /**
     * The context is stored directly, while the web view and page are wrapped in weak references.
     * Any path that needs them must cope with null.
     */
    public WebJsBridge(Context context, DWebView webView, WebPageHost page) {
        this.context = context;
        this.webViewRef = new WeakReference<>(webView);
        this.pageRef = new WeakReference<>(page);
    }

    /**
     * Full-screen ad workers keyed by the page's position string. loadAdSdk creates one on first
     * use and only swaps its listener on later loads. showAd shows from this map, and destroy
     * releases every entry and sets the map to null.
     */
    public HashMap<String, AdWorker> sdkAdWorkers = new HashMap<>();
    /**
     * Loaded flag per position for sdkAdWorkers. loadAdSdk resets it to FALSE before each load and
     * onAdLoaded sets it to TRUE. showAd does nothing unless the flag is present and TRUE.
     */
    public HashMap<String, Boolean> sdkAdLoaded = new HashMap<>();


    /**
     * Banner ad workers keyed by position. Each is created once by loadAdView with params bound to
     * the page's banner container, and its listener, together with the JSON captured by that first
     * call, stays with the worker for later loads.
     */
    public HashMap<String, AdWorker> bannerAdWorkers = new HashMap<>();
    /**
     * Banner loaded flag per position. loadAdView sets it to FALSE and the banner onAdLoaded sets
     * it to TRUE. showAdView moves and reveals the container only for a worker that exists and has
     * this flag TRUE.
     */
    public HashMap<String, Boolean> bannerAdLoaded = new HashMap<>();
    // 是否正在加载bannerAd
    public boolean bannerAdLoading = false;


    /**
     * 关闭当前页面
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void close(JSONObject data) throws JSONException {
        // Unlike most page calls in this class, this one runs on the calling bridge thread rather
        // than going through Checks.runOnMain. The data argument is ignored.
        WebPageHost page = getPage();
        if (page != null) {
            page.close();
        }
    }

    /**
     * 设置当前页面是否拦截后退按键
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void enableOnBackpressed(JSONObject data) throws JSONException {
        if (data == null) {
            return;
        }
        // optBoolean falls back to false when the key is missing or cannot be read as a boolean,
        // so a bare call turns back-press interception off.
        final boolean enable = data.optBoolean("enable", false);
        // The page is fetched inside the runnable because the weak reference can be cleared
        // between queuing the task and the main thread running it.
        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                WebPageHost page = getPage();
                if (page != null) {
                    page.enableOnBackPressed(enable);
                }
            }
        }, false);
    }

    /**
     * 显示加载页
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void showLoadingPage(JSONObject data) throws JSONException {
        // No null check on data is needed because the argument is never read. The host decides
        // what the loading page looks like.
        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                WebPageHost page = getPage();
                if (page != null) {
                    page.showLoadingPage();
                }
            }
        }, false);
    }

    /**
     * 隐藏加载页
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void hideLoadingPage(JSONObject data) throws JSONException {
        // Mirrors showLoadingPage: the host hides its loading overlay on the main thread, and a
        // collected page turns the call into a no-op.
        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                WebPageHost page = getPage();
                if (page != null) {
                    page.hideLoadingPage();
                }
            }
        }, false);
    }

    /**
     * 设置当前页面可刷新
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void enablePullToRefresh(JSONObject data) throws JSONException {
        if (data == null) {
            return;
        }

        // The flag is read on the bridge thread and captured as a final local, so the runnable
        // does not touch the JSON object later.
        final boolean enable = data.optBoolean("enable", false);

        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                WebPageHost page = getPage();
                if (page != null) {
                    page.enablePullToRefresh(enable);
                }
            }
        }, false);
    }

    /**
     * 完成刷新
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void onRefreshComplete(JSONObject data) throws JSONException {
        // The page calls this when its own refresh work has finished, so the host can end the
        // pull-to-refresh indicator it started.
        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                WebPageHost page = getPage();
                if (page != null) {
                    page.onRefreshComplete();
                }
            }
        }, false);
    }

    /**
     * 触发下拉刷新
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void pullToRefresh(JSONObject data) throws JSONException {
        // Starts a refresh from the page side, the reverse direction of onRefreshComplete. The
        // host runs it on the main thread.
        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                WebPageHost page = getPage();
                if (page != null) {
                    page.pullToRefresh();
                }
            }
        }, false);
    }

    /**
     * H5页面登录后是否需要刷新
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void enableReloadWhenLogin(JSONObject data) throws JSONException {
        if (data == null) {
            return;
        }
        // Null data returns without touching the page, and a missing enable key switches
        // reload-on-login off.
        final boolean enable = data.optBoolean("enable", false);
        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                WebPageHost page = getPage();
                if (page != null) {
                    page.enableReloadWhenLogin(enable);
                }
            }
        }, false);
    }

    /**
     * Forwards an enable flag that tells the host whether to pass its resume and pause events to
     * the page. Null data is ignored and a missing flag means false.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void enableOnResumeOnPause(JSONObject data) throws JSONException {
        if (data == null) {
            return;
        }
        final boolean enable = data.optBoolean("enable", false);
        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                WebPageHost page = getPage();
                if (page != null) {
                    page.enableOnResumeOnPause(enable);
                }
            }
        }, false);
    }

    /**
     * Forwards an enable flag for ad SDK statistic upload to the host page on the main thread.
     * Null data is ignored and a missing flag means false.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void enableUploadAdSdkStatistic(JSONObject data) throws JSONException {
        if (data == null) {
            return;
        }
        final boolean enable = data.optBoolean("enable", false);
        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                WebPageHost page = getPage();
                if (page != null) {
                    page.enableUploadAdSdkStatistic(enable);
                }
            }
        }, false);
    }

    /**
     * 更新标题栏展示状态
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void updateCoveredTitleBar(JSONObject data, final CompletionHandler handler) throws JSONException {
        // With null data the handler is never completed, so the page's pending call gets no
        // answer.
        if (data == null) {
            return;
        }

        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                // After destroy the context is null, so the runnable stops here before it would
                // read resources from it, and the handler stays unanswered.
                if (destroyed) {
                    return;
                }
                WebPageHost page = getPage();
                if (page != null) {
                    page.updateCoveredTitleBar(data);
                }

                // Both heights are converted with DensityUtils.pxToDp so the page can lay out its
                // content in CSS units under a covered title bar.
                JSONObject json = new JSONObject();
                try {
                    //状态栏高度
                    int statusBarHeight = DeviceInfo.getStatusBarHeight(context);
                    json.put("statusBarHeight", DensityUtils.pxToDp(statusBarHeight));

                    //标题栏高度
                    int height = context.getResources().getDimensionPixelSize(R.dimen.business_common_actionbar_height);
                    json.put("titleBarHeight", DensityUtils.pxToDp(height));

                    // Reached only if both height lookups and puts succeed; any exception is
                    // printed and the page gets no reply.
                    handler.complete(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    /**
     * 更新顶部提示状态
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void updateTipStatus(JSONObject data) throws JSONException {
        if (data == null) {
            return;
        }

        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                WebPageHost page = getPage();
                if (page != null) {
                    // optInt returns 0 when tipType is missing, so an empty object still calls the
                    // host with type 0.
                    int tipType = data.optInt("tipType");
                    page.updateTipStatus(tipType);
                }
            }
        }, false);
    }

    /**
     * 设置自定义按钮
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void setActionButtons(JSONObject data) throws JSONException {
        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                WebPageHost page = getPage();
                if (page != null) {
                    // The host receives the whole argument serialized to a string and parses the
                    // button definitions itself.
                    page.setActionButtons(data.toString());
                }
            }
        }, false);
    }

    /**
     * 刷新H5页面
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void reload(JSONObject data) throws JSONException {
        // Unlike the other page calls, this one passes true as the second argument to
        // Checks.runOnMain.
        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                WebPageHost page = getPage();
                if (page != null) {
                    page.reload();
                }
            }
        }, true);
    }

    /**
     * 获取顶部状态栏高度
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void getStatusBarHeight(JSONObject data, CompletionHandler handler) {
        // BarUtils reports raw pixels, while updateCoveredTitleBar reports the status bar height
        // in dp. The reply is completed at once on the bridge thread.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        JSONObject json = new JSONObject();
        try {
            json.put("statusBarHeight", statusBarHeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(json.toString());
    }


    /**
     * Returns null when the page has been collected. Callers treat that as a reason to return
     * early, but some pass the null straight on.
     */
    public Activity getActivity() {
        WebPageHost page = getPage();
        if (page != null) {
            return page.getActivity();
        }
        return null;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void getLaunchStatus(JSONObject data, CompletionHandler handler) {

    }

    /**
     * 获取设备硬件名称
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void getDeviceName(JSONObject data, final CompletionHandler handler) {
        // Posted with ThreadUtils.runInUIThread instead of Checks.runOnMain, and the reply is
        // completed from the UI thread.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                JSONObject json = new JSONObject();
                try {
                    json.put("deviceName", DeviceInfo.getDeviceModel());
                    handler.complete(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void getNoGrantNumber(JSONObject data, CompletionHandler handler) {

    }


    /**
     * SDK拉起
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void launchSceneSdkPage(JSONObject data) throws JSONException {
        // The whole argument is handed to SchemeRouter as its JSON text, so the page's keys go
        // straight to the router.
        SchemeRouter.route(context, data.toString());
    }

    /**
     * 获取公共头信息
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public String getPheadString(JSONObject data) throws JSONException {
        // A synchronous bridge call: the returned string becomes the JavaScript return value,
        // built fresh by AdRequestParams on each call.
        JSONObject json = AdRequestParams.buildRequestParams(context);
        return json.toString();
    }

    /**
     * 获取场景sdk的公共头信息
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public String getSceneSDKPheadString(JSONObject data) throws JSONException {
        // Builds the common head, adds the current time, signs the head including that time, adds
        // the signature, and then passes the head to SecureVerifier. The order matters: the
        // signature is computed before its own key is added. A JSONException is swallowed, and the
        // head is returned as far as it was built.
        JSONObject head = NetSeverUtils.getPheadJson(context);
        try {
            long time = System.currentTimeMillis();
            String sign;
            head.put(StringDecoder.decode(""), time);
            sign = EncodeUtils.buildSign(head);
            head.put(StringDecoder.decode(""), sign);
            SecureVerifier.SecureVerifyAdHead(head);
        } catch (JSONException e) {
        }
        return head.toString();
    }

    /**
     * 获取场景sdk的状态
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public String getSceneSDKStatusString(JSONObject data) throws JSONException {
        // Returns the same fixed notice text for any input and reads nothing from data.
        return "方法已经废弃不在使用";
    }



    /**
     * 分享
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void share(JSONObject data, CompletionHandler handler) {
        int type = data.optInt("type");
        JSONObject content = data.optJSONObject("content");
    }

    /**
     * 分享
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void shareText(JSONObject data, CompletionHandler handler) {
        int type = data.optInt("type");
        JSONObject content = data.optJSONObject("content");
    }

    /**
     * 展示分享页
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void showSharePage(JSONObject data) {
        // The whole argument is URI-encoded into the sharecontent query parameter. For example,
        // {"a":1} becomes %7B%22a%22%3A1%7D, so the share screen receives the original JSON after
        // decoding.
        String url = "clean://com.maizhi.clear.housekeeper/business/share/ShareActivity?sharecontent=" + Uri.encode(data.toString());
        ARouter.getInstance()
                .build(Uri.parse(url))
                .navigation();
    }

    /**
     * 拉起应用
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void launchApp(JSONObject data, CompletionHandler handler) {
        // Every exit answers with {"status":n}: 0 for null data, an empty pkgname, or any failure
        // while launching, and 1 only after startActivity returns.
        JSONObject object = new JSONObject();
        if (data == null) {
            try {
                object.put("status", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(object.toString());
            return;
        }
        String pkgname = data.optString("pkgname");
        if (TextUtils.isEmpty(pkgname)) {
            try {
                object.put("status", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.complete(object.toString());
            return;
        }
        boolean res = false;
        try {
            PackageManager manager = context.getPackageManager();
            // Any exception from looking up or starting the launch intent is caught, so res stays
            // false and the page gets status 0.
            Intent intent = manager.getLaunchIntentForPackage(pkgname);
            context.startActivity(intent);
            res = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            object.put("status", res ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(object.toString());
    }

    /**
     * 打开通知权限设置页面
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void openNotification(JSONObject data) throws JSONException {
        // Picks a settings screen by device model and API level. One model string is sent to the
        // app details screen. On API 26 and up the app notification screen gets the package
        // through the provider extras. On API 22 to 25 it gets the app_package and app_uid extras.
        // Older levels fall back to app details.
        Context context = this.context;
        Intent intent = new Intent();
        int i = Build.VERSION.SDK_INT;
        // NEW_TASK is needed because the stored context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if ("MI 6".equals(Build.MODEL)) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        } else {
            if (i >= 26) {
                // android 8.0引导
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                intent.putExtra("android.provider.extra.CHANNEL_ID", context.getApplicationInfo().uid);
            } else if (i > 21) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
            } else {
                // 其他
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
            }
        }
        // When no activity handles the intent, the exception is only printed and the page is told
        // nothing.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 微信支付下单
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void wechartPay(final JSONObject data, final CompletionHandler handler) {
        // When an activity exists and isCamouflageActive returns false, the prompt screen opens,
        // no order is placed and the handler is left unanswered. Without an activity this check is
        // skipped.
        final Activity activity = getActivity();
        if (activity != null && !CommonUtils.isCamouflageActive(CommonApp.getInstance().getAppContext())) {
            activity.startActivity(new Intent(activity, NoInstallWechatActivity.class));
            return;
        }
        try {
            FunctionInnerBuy.OrderConfig config = new FunctionInnerBuy.OrderConfig();
            // getInt and getString throw when num or commodityId is missing or of the wrong type.
            // The catch below then prints it, no order is placed and the page gets no reply.
            int num = data.getInt("num");
            String commodityId = data.getString("commodityId");
            config.setCommodityNum(num);
            config.setCommodityID(commodityId);
            // Both callbacks hold the handler, so success and failure are reported to the page
            // from them and not from this method.
            AdSdkManager.getInnerBuyService().orderWithCommodity(config, new VipPurchaseCallback(handler),new OrderErrorCallback(handler));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转支付成功页面
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void jumpVipPaySuccess(final JSONObject data, final CompletionHandler handler) {
        // The argument is ignored. Without a live activity the success screen is not opened and
        // nothing is reported.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        activity.startActivity(intent);
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void closeAdDialog(final JSONObject data) {
    }

    /**
     * 检查是否开启usage state权限
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void isOpenUsageState(final JSONObject data, final CompletionHandler handler) {
        // A missing or destroyed activity returns with no reply. Otherwise the reply goes through
        // sendResult, for example {"status":1,"msg":"","data":"{\"isOpen\":true}"}, with the inner
        // object nested as a string that the page must parse again.
        final Activity activity = getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            boolean isOpen = CommonUtils.hasUsageStatsPermission(activity);
            json.put("isOpen", isOpen);
            sendResult(handler, true, json.toString(), "");
        } catch (JSONException e) {
            e.printStackTrace();
            sendResult(handler, false, null, e.getMessage());
        }
    }

    /**
     * 打开usage settings 界面
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void gotoUsageSettingPage(final JSONObject data, final CompletionHandler handler) {
        final Activity activity = getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        // Opens the system usage access screen from the activity. The page gets no reply and must
        // ask isOpenUsageState again to see the result.
        CommonUtils.openUsageAccessSettings(activity);
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void getTopUsageAppList(final JSONObject data, final CompletionHandler handler) {
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void gotoFloatWindowsSettingPage(final JSONObject data, final CompletionHandler handler) {
        final Activity activity = getActivity();
        if (activity == null || activity.isDestroyed()) {
            return;
        }
    }


    /**
     * 是否能显示浮窗
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public boolean canFloatWindowOpen(final JSONObject data) {
        return false;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void addBatteryStateListener(final JSONObject data, final CompletionHandler handler) {

    }


    @SuppressWarnings("unused")
    @JavascriptInterface
    public void resetBatteryTime(final JSONObject data) {

    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public long getBatteryTime(final JSONObject data) {
        return 0;
    }

    /**
     * 加载并播放视频广告
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void seeFreeVideo(final JSONObject data, final CompletionHandler handler) {
        // The tracking event is sent before the activity checks, so it is recorded even when no
        // video ad is loaded.
        EventTracker.trackEvent("DeepClean", "activity_state", "清理结果页展示");

        final Activity activity = getActivity();
        // The video fields live on CleanerCommonWebActivity, so any other host activity makes this
        // call a no-op.
        if (activity == null || !(activity instanceof CleanerCommonWebActivity)) {
            return;
        }

        CleanerCommonWebActivity oActivity = (CleanerCommonWebActivity) activity;

        // The tip view is created once and kept on the activity for later calls.
        if (oActivity.newAdTipView == null) {
            oActivity.newAdTipView = new NewAdTipView(oActivity);
        }

        String adPosition;
        // The ad position is chosen only by the StatisticsFlags group check.
        if (StatisticsFlags.isGroupA()) {
            adPosition = "30011";
        } else {
            adPosition = "30012";
        }

        // A new VideoAdWorker is created on every call and stored on the activity. Its events go
        // to WebViewAdListener, not to this call's handler.
        oActivity.videoAdWorker = new VideoAdWorker(oActivity, adPosition);
        oActivity.videoAdWorker.setAdListener(new WebViewAdListener(oActivity));
        // The same two calls, oO0oo0o and then trackMGet, follow worker setup in loadAdView and
        // loadAdSdk as well.
        oActivity.videoAdWorker.oO0oo0o();
        oActivity.videoAdWorker.trackMGet();
    }


    /**
     * 获取当前应用版本号
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void currentAppVersion(final JSONObject data, final CompletionHandler handler) {

        JSONObject json = new JSONObject();
        try {
            // The version name comes from AppUtils and is sent back as {"appVersion":...}.
            json.put("appVersion", AppUtils.getAppVersionName());
            handler.complete(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开隐私设置页面
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void openPrivacySecurityPage(final JSONObject data, final CompletionHandler handler) {
        // 隐私设置页面
        FunctionEntrance.launchSettingActivity(context, new SettingBean());
    }


    /**
     * 打开用户协议页面
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void openUserAgreement(final JSONObject data, final CompletionHandler handler) {
        // A stat event is reported before the agreement page opens. The argument and handler are
        // not used.
        StatEventReporter.reportActivityState("用户协议页");
        FunctionEntrance.launchAgreementPage(context);
    }

    /**
     * 打开隐私政策页面
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void openPrivacyPage(final JSONObject data, final CompletionHandler handler) {
        FunctionEntrance.launchPolicyPage(context);
    }

    /**
     * 打开用户反馈页
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void userFeedback(final JSONObject data, final CompletionHandler handler) {
        // Reports the same stat label as openUserAgreement, then passes the activity from
        // getActivity, which may be null, to the feedback launcher.
        StatEventReporter.reportActivityState("用户协议页");
        Activity activity = getActivity();
        FunctionEntrance.launchUserFeedBackActivity(activity);
    }

    /**
     * 退出登录 / 注销账号
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void deactivatingAccount(final JSONObject data, final CompletionHandler handler) {
        // The event is reported first. If AdSdkManager already marks the account deactivated, only
        // a toast is shown. Otherwise the deactivation page opens with the current activity.
        StatEventReporter.reportEvent("设置", "退出登录");
        if (AdSdkManager.isAccountDeactivated()) {
            ToastUtils.showShort("");
        } else {
            AdSdkManager.openDeactivateAccountPage(getActivity());
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void openWheelPage(final JSONObject data, final CompletionHandler handler) throws JSONException {
    }

    /**
     * 标记手机加速任务已展示
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void finishTask(final JSONObject data) {
        // Reads the cached speed task, sets its shown flag from showed (default true), and writes
        // the whole task back under phoneSpeedTaskKey so the change persists. A missing task or
        // value does nothing. Null data throws inside the try and is only printed.
        try {
            HomeDataBean.PhoneSpeedTask phoneSpeedTask = CommonSettingConfig.getInstance().getPhoneSpeedTask();
            if (phoneSpeedTask != null) {
                HomeDataBean.PhoneSpeedTask.PhoneSpeedTaskValue value = phoneSpeedTask.getPhoneSpeedTaskValue();
                if (value != null) {
                    value.setShowEd(data.optBoolean("showed", true));
                    CommonSettingConfig config = CommonSettingConfig.getInstance();
                    config.cache.put(config.phoneSpeedTaskKey, phoneSpeedTask);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询手机加速任务状态
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void hasFinishTask(final JSONObject data, final CompletionHandler handler) {
        // status starts false and becomes true only when the task and its value exist, the value
        // is not yet shown, and it is not harvested. For example, showEd false and harvest false
        // give true; showEd true keeps false. data, holding taskId and title, is added whenever
        // the task exists.
        JSONObject json = new JSONObject();
        try {
            HomeDataBean.PhoneSpeedTask phoneSpeedTask = CommonSettingConfig.getInstance().getPhoneSpeedTask();
            json.put("status", false);
            if (phoneSpeedTask != null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("taskId", phoneSpeedTask.getId());
                jsonObject.put("title", phoneSpeedTask.getTitle());
                json.put("data", jsonObject);
                HomeDataBean.PhoneSpeedTask.PhoneSpeedTaskValue phoneSpeedTaskValue = phoneSpeedTask.getPhoneSpeedTaskValue();
                if (phoneSpeedTaskValue != null) {
                    if (!phoneSpeedTaskValue.isShowEd()) {
                        json.put("status", !phoneSpeedTaskValue.isHarvest());
                    }
                }
            }
            handler.complete(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void showAdDialog(final JSONObject data, final CompletionHandler handler) {


    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void preloadAdDialog(final JSONObject data) throws JSONException {
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void refreshWebViewSize(final JSONObject data) {

    }


    /**
     * 是否为调试模式
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public boolean idDebugMode(final JSONObject data) {
        // Returns the DebugConfig.DEBUG constant synchronously and ignores data.
        return DebugConfig.DEBUG;
    }


    /**
     * 通过路由跳转页面
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void launch(final JSONObject data) throws JSONException {
        // Null data or an empty param returns quietly. param is parsed as a route URI and source
        // defaults to "native". For example, {"param":"/a/b","closeSelf":true} builds /a/b with
        // source native and closes this page only on arrival.
        if (data == null) {
            return;
        }
        final String param = data.optString("param");
        final boolean closeSelf = data.optBoolean("closeSelf");
        String source = data.optString("source");

        if (TextUtils.isEmpty(source)) {
            source = "native";
        }

        if (TextUtils.isEmpty(param)) {
            return;
        }
        String url = param;

        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(url))
                    .withString("source", source);
            // With closeSelf the page is closed only from onArrival, so a route that is not found
            // leaves the web page open.
            if (closeSelf) {
                postcard.navigation(null, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        WebPageHost page = getPage();
                        if (page != null) {
                            page.close();
                        }
                    }
                });
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 按结果页数据跳转路由
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void arouterJump(JSONObject data, CompletionHandler handler) {
        if (data == null) {
            return;
        }
        // The argument is mapped onto ResultPageBean by Checks.fromJson. A bean with an empty path
        // is ignored, and navigation runs in ArouterJumpTask on the UI thread.
        ResultPageBean bean = Checks.fromJson(data.toString(), ResultPageBean.class);
        if (TextUtils.isEmpty(bean.getPath())) {
            return;
        }
        ThreadUtils.runInUIThread(new ArouterJumpTask(this, bean));
    }

    /**
     * 关闭当前页面
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void closeCurrentPage(final JSONObject data, final CompletionHandler handler) {
        // Finishes the activity directly instead of going through WebPageHost.close as close does.
        Activity context = getActivity();
        if (context != null) {
            context.finish();
        }
    }

    /**
     * 拉起微信小程序
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void launchMini(final JSONObject data) throws JSONException {
        // 获取跳转到微信小程序需要的路径
        String path = data.optString("path");
        // The page supplies the mini program's original id here. A missing sourceId becomes an
        // empty string.
        String sourceId = data.optString("sourceId", "");
        // 获取小程序的版本类型 正式版:0，测试版:1，体验版:2
        int version = data.optInt("miniprogramType");
        // Only 0, which is also what optInt returns when the key is missing, is mapped to the SDK
        // release constant. Other values pass through unchanged.
        if (version == 0) {
            version = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, "");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = sourceId;// 填写微信小程序原始id
        // path is set only when given, so an empty path opens the mini program's default page.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = version;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 对剪贴板进行操作 写入文本内容
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void copyToClipboard(JSONObject data) throws JSONException {
        if (data == null) {
            return;
        }
        // An empty or missing content returns early, so this call cannot be used to clear the
        // clipboard.
        final String content = data.optString("content");
        if (TextUtils.isEmpty(content)) {
            return;
        }

        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread because destroy may have nulled the context after the
                // task was queued.
                if (context == null) {
                    return;
                }

                ClipboardManager cmb = (ClipboardManager) context.getSystemService(
                        Context.CLIPBOARD_SERVICE);
                cmb.setText(content);
            }
        }, false);
    }

    /**
     * 读取剪贴板文本内容
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void getClipboardText(JSONObject data, final CompletionHandler handler) throws JSONException {
        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                try {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(
                            Context.CLIPBOARD_SERVICE);
                    JSONObject json = new JSONObject();
                    // If the clipboard holds no text, getText returns null, and JSONObject.put
                    // with a null value leaves the key out, so the reply is {}.
                    json.put("clipboardText", cmb.getText());
                    handler.complete(json.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, false);
    }

    /**
     * 弹出 toast
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void toast(JSONObject data) throws JSONException {
        if (data == null) {
            return;
        }
        // An empty text returns early, so no blank toast is shown.
        final String text = data.optString("text");
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                // The toast is built on the main thread with the SDK ToastUtils and the bridge
                // context.
                com.xm.ark.base.utils.toast.ToastUtils.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }


    /**
     * 显示广告view
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void showAdView(JSONObject data) throws JSONException {
        // When all ads are hidden the container is never revealed, whatever the page asks.
        if (CommonSettingConfig.getInstance().isHideAllAd()) {
            return;
        }
        if (data == null) {
            return;
        }
        // The page sends dp offsets from the web view's origin; they are converted to pixels here.
        // For example, where dpToPx turns 10 into 30, an x of 10 puts the container 30 px right of
        // the web view's left edge.
        final int x = DensityUtils.dpToPx(data.optInt("x"));
        final int y = DensityUtils.dpToPx(data.optInt("y"));
        String position = data.optString("position");
        // Acts only when a banner worker exists for this position and its loaded flag is TRUE. A
        // banner that is still loading, or that failed, leaves the container untouched.
        if (bannerAdWorkers != null && bannerAdLoaded != null && bannerAdWorkers.get(position) != null
                && bannerAdLoaded.get(position).booleanValue()) {
            Checks.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        return;
                    }
                    WebPageHost page = getPage();
                    if (page == null) {
                        return;
                    }
                    ViewGroup bannerContainer = page.getBannerContainer();
                    if (bannerContainer == null) {
                        return;
                    }
                    // A zero-duration animation moves the container at once to the page offset
                    // plus the web view's screen location, index 0 for x and index 1 for y.
                    bannerContainer.animate().setDuration(0L).x(x + page.getWebViewLocationOnScreen()[0])
                            .y(y + page.getWebViewLocationOnScreen()[1]).start();
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            }, false);
        }
    }

    /**
     * Only one layout listener is installed on the banner container at a time; loadAdView removes
     * the previous one before adding its own.
     */
    public View.OnLayoutChangeListener layoutChangeListener;
    /**
     * Taken from the container on the first load, with height set to WRAP_CONTENT once. Later
     * loads change only its width.
     */
    public ViewGroup.LayoutParams bannerLayoutParams;
    /**
     * Latch so the size report runs once per shown banner. It is cleared only by hideAdView, so a
     * second load without a hide sends no new size.
     */
    public boolean bannerLaidOut;

    /**
     * 加载banner广告
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void loadAdView(final JSONObject data) throws JSONException {
        // The guards run in order: no activity, a load already running, ads hidden, then null
        // data. Each returns without any report to the page.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (bannerAdLoading) {
            return;
        }
        if (CommonSettingConfig.getInstance().isHideAllAd()) {
            return;
        }
        if (data == null) {
            return;
        }
        final String position = data.optString("position");
        // width is given in dp and may be fractional, so it is read as a double before being
        // converted to pixels.
        final int width = DensityUtils.dpToPx((float) data.optDouble("width"));
        // Shared and changed by every callback of this load. status is overwritten on each event:
        // 1 loaded, 2 failed, 3 clicked, 4 showed, 5 show failed, 6 closed, 7 video finished, 8
        // stimulate success, 9 laid out or reward finished, 10 skipped. After layout, width and
        // height stay in later reports.
        final JSONObject json = new JSONObject();
        json.put("position", position);
        WebPageHost page = getPage();
        if (page == null) {
            return;
        }
        final ViewGroup bannerContainer = page.getBannerContainer();
        if (bannerContainer == null) {
            return;
        }
        try {
            // Old banner views are removed on the main thread before a new ad is requested into
            // the same container.
            Checks.runOnMain(new Runnable() {
                @Override
                public void run() {
                    bannerContainer.removeAllViewsInLayout();
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The previous load's listener is detached so an earlier width and JSON cannot report a
        // size for this load.
        if (layoutChangeListener != null) {
            bannerContainer.removeOnLayoutChangeListener(layoutChangeListener);
            layoutChangeListener = null;
        }
        layoutChangeListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Reports only once, and only when the requested width is positive and the
                // container is taller than 50 px, so an empty container does not count as laid
                // out. The size is sent in dp with status 9.
                if (!bannerLaidOut) {
                    int height = view.getHeight();
                    if (width > 0 && height > 50) {
                        bannerLaidOut = true;
                        try {
                            json.put("status", 9);
                            json.put("width", DensityUtils.pxToDp(width));
                            json.put("height", DensityUtils.pxToDp(height));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        DWebView webView = getWebView();
                        if (webView != null) {
                            // The JSON is passed to the page's global adViewListener through
                            // StringHelper2 on the web view.
                            StringBuilder builder = StringHelper2.newBuilderWith("javascript:adViewListener(");
                            StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                        }
                    }
                }
            }
        };
        bannerContainer.addOnLayoutChangeListener(layoutChangeListener);
        // Width is applied through the layout params and also set directly through setLeft and
        // setRight, so the container has the target bounds before requestLayout finishes.
        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (bannerLayoutParams == null) {
                    bannerLayoutParams = bannerContainer.getLayoutParams();
                    bannerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                bannerLayoutParams.width = width;
                bannerContainer.setLeft(0);
                bannerContainer.setRight(width);
                bannerContainer.requestLayout();
            }
        }, true);
        // The flag is reset before any reload so showAdView cannot reveal an ad from an earlier
        // load while this one is pending.
        AdWorker worker = bannerAdWorkers.get(position);
        bannerAdLoaded.put(position, Boolean.FALSE);
        if (worker == null) {
            // Params built around the banner container, so the SDK renders the ad into that view.
            AdWorkerParams params = StringHelper2.bannerAdParams(bannerContainer);
            SceneAdRequest request = new SceneAdRequest(position);
            // The stored context is cast to Activity, so the bridge must have been built with an
            // activity context for banners.
            worker = new AdWorker((Activity) context, request, params, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    // Marks the position loaded, tells the page with status 1, and keeps the
                    // container INVISIBLE, which keeps its space, until showAdView makes it
                    // VISIBLE.
                    HashMap<String, Boolean> loaded = bannerAdLoaded;
                    if (loaded != null) {
                        loaded.put(position, Boolean.TRUE);
                    }
                    try {
                        json.put("status", 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DWebView webView = getWebView();
                    if (webView != null) {
                        StringBuilder builder = StringHelper2.newBuilderWith("javascript:adViewListener(");
                        StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                    }
                    bannerContainer.setVisibility(View.INVISIBLE);
                    HashMap<String, AdWorker> workers = bannerAdWorkers;
                    // The cached worker's oO0O0O0 is called with the activity, and loading is
                    // cleared only when the worker is still in the map.
                    if (workers != null && workers.get(position) != null) {
                        bannerAdWorkers.get(position).oO0O0O0(activity);
                        bannerAdLoading = false;
                    }
                }

                @Override
                public void onAdClicked() {
                    try {
                        json.put("status", 3);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DWebView webView = getWebView();
                    if (webView != null) {
                        StringBuilder builder = StringHelper2.newBuilderWith("javascript:adViewListener(");
                        StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                    }
                }

                @Override
                public void onAdClosed() {
                    try {
                        json.put("status", 6);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DWebView webView = getWebView();
                    if (webView != null) {
                        StringBuilder builder = StringHelper2.newBuilderWith("javascript:adViewListener(");
                        StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    // A failed load clears the loading flag so the page may call loadAdView again.
                    bannerAdLoading = false;
                    try {
                        json.put("status", 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DWebView webView = getWebView();
                    if (webView != null) {
                        StringBuilder builder = StringHelper2.newBuilderWith("javascript:adViewListener(");
                        StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                    }
                }

                @Override
                public void onAdShowFailed() {
                    bannerAdLoading = false;
                    try {
                        json.put("status", 5);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DWebView webView = getWebView();
                    if (webView != null) {
                        StringBuilder builder = StringHelper2.newBuilderWith("javascript:adViewListener(");
                        StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                    }
                }

                @Override
                public void onAdShowed() {
                    bannerAdLoading = false;
                    try {
                        json.put("status", 4);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DWebView webView = getWebView();
                    if (webView != null) {
                        StringBuilder builder = StringHelper2.newBuilderWith("javascript:adViewListener(");
                        StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                    }
                }

                @Override
                public void onRewardFinish() {
                    try {
                        json.put("status", 9);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DWebView webView = getWebView();
                    if (webView != null) {
                        StringBuilder builder = StringHelper2.newBuilderWith("javascript:sdkAdListener(");
                        StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                    }
                }

                @Override
                public void onSkippedVideo() {
                    try {
                        json.put("status", 10);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DWebView webView = getWebView();
                    if (webView != null) {
                        StringBuilder builder = StringHelper2.newBuilderWith("javascript:sdkAdListener(");
                        StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    try {
                        json.put("status", 8);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DWebView webView = getWebView();
                    if (webView != null) {
                        StringBuilder builder = StringHelper2.newBuilderWith("javascript:adViewListener(");
                        StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                    }
                }

                @Override
                public void onVideoFinish() {
                    try {
                        json.put("status", 7);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    DWebView webView = getWebView();
                    if (webView != null) {
                        StringBuilder builder = StringHelper2.newBuilderWith("javascript:adViewListener(");
                        StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                    }
                }
            });
            // The map is re-read because destroy may have set it to null while this method ran.
            HashMap<String, AdWorker> workers = bannerAdWorkers;
            if (workers != null) {
                workers.put(position, worker);
            }
        }
        // Runs for both new and cached workers. The loading flag is set last, after the load has
        // been started.
        worker.oO0oo0o();
        worker.trackMGet();
        bannerAdLoading = true;
    }

    /**
     * 隐藏广告view
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void hideAdView(JSONObject data) throws JSONException {
        // With all ads hidden nothing is changed, matching showAdView, which never reveals the
        // container in that case.
        if (CommonSettingConfig.getInstance().isHideAllAd()) {
            return;
        }


        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }

                WebPageHost page = getPage();
                if (page == null) {
                    return;
                }

                ViewGroup bannerContainer = page.getBannerContainer();
                if (bannerContainer == null) return;

                // Clearing the latch lets the next layout after a new load report the banner size
                // again.
                bannerLaidOut = false;
                try {
                    bannerContainer.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, false);
    }

    /**
     * 加载广告
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void loadAdSdk(final JSONObject data, final CompletionHandler handler) throws JSONException {
        // Null data returns with no reply, so the page's call stays open.
        if (data == null) {
            return;
        }
        final String position = data.optString("position");
        final JSONObject json = new JSONObject();
        json.put("position", position);
        // With all ads hidden no worker is created. The page is told status 1, loaded, through
        // both the handler and sdkAdListener, and showAd then answers with status 9 for the same
        // position.
        if (CommonSettingConfig.getInstance().isHideAllAd()) {
            try {
                json.put("status", 1);
                // setProgressData keeps the bridge call open. Only the terminal events, closed
                // (6), failed (2) and show failed (5), call complete and end it.
                handler.setProgressData(json.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            DWebView webView = getWebView();
            if (webView != null) {
                StringHelper2.loadUrlWithJson(json, StringHelper2.newBuilderWith("javascript:sdkAdListener("), ")", webView);
            }
            return;
        }
        // The loaded flag is reset before the load starts, so showAd ignores this position until
        // onAdLoaded sets it.
        AdWorker worker = sdkAdWorkers.get(position);
        sdkAdLoaded.put(position, Boolean.FALSE);
        SceneAdRequest request = new SceneAdRequest(position);
        IAdListener listener = new IAdListener() {
            @Override
            public void onAdLoaded() {
                HashMap<String, Boolean> loaded = sdkAdLoaded;
                if (loaded != null) {
                    loaded.put(position, Boolean.TRUE);
                }
                try {
                    json.put("status", 1);
                    handler.setProgressData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    StringBuilder builder = StringHelper2.newBuilderWith("javascript:sdkAdListener(");
                    StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                }
            }

            @Override
            public void onAdClicked() {
                try {
                    json.put("status", 3);
                    handler.setProgressData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    StringBuilder builder = StringHelper2.newBuilderWith("javascript:sdkAdListener(");
                    StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                }
            }

            @Override
            public void onAdClosed() {
                // The tip view is read from the field when the ad closes, so it hides whichever
                // tip showAd created last.
                FrameLayout tipView = adTipView;
                if (tipView != null) {
                    tipView.setVisibility(View.GONE);
                }
                try {
                    json.put("status", 6);
                    handler.complete(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    StringBuilder builder = StringHelper2.newBuilderWith("javascript:sdkAdListener(");
                    StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                }
            }

            @Override
            public void onAdFailed(String msg) {
                try {
                    json.put("status", 2);
                    handler.complete(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    StringBuilder builder = StringHelper2.newBuilderWith("javascript:sdkAdListener(");
                    StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                }
            }

            @Override
            public void onAdShowFailed() {
                try {
                    json.put("status", 5);
                    handler.complete(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    StringBuilder builder = StringHelper2.newBuilderWith("javascript:sdkAdListener(");
                    StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                }
            }

            @Override
            public void onAdShowed() {
                try {
                    json.put("status", 4);
                    handler.setProgressData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    StringBuilder builder = StringHelper2.newBuilderWith("javascript:sdkAdListener(");
                    StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                }
                // Marks the tip for this position as shown once the ad is on screen.
                AdTipView tipView = adTipView;
                if (tipView != null) {
                    tipView.markShown(position);
                }
            }

            @Override
            public void onRewardFinish() {
                try {
                    json.put("status", 9);
                    handler.setProgressData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    StringBuilder builder = StringHelper2.newBuilderWith("javascript:sdkAdListener(");
                    StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                }
            }

            @Override
            public void onSkippedVideo() {
                try {
                    json.put("status", 10);
                    handler.setProgressData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    StringBuilder builder = StringHelper2.newBuilderWith("javascript:sdkAdListener(");
                    StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                }
            }

            @Override
            public void onStimulateSuccess() {
                try {
                    json.put("status", 8);
                    handler.setProgressData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    StringBuilder builder = StringHelper2.newBuilderWith("javascript:sdkAdListener(");
                    StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                }
            }

            @Override
            public void onVideoFinish() {
                try {
                    json.put("status", 7);
                    handler.setProgressData(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    StringBuilder builder = StringHelper2.newBuilderWith("javascript:sdkAdListener(");
                    StringHelper2.loadUrlWithJson(json, builder, ")", webView);
                }
            }
        };
        // A new worker is cached by position. An existing worker only gets this call's listener,
        // so events from now on reach this call's handler and not an older one.
        if (worker == null) {
            // Unlike banners, no AdWorkerParams are given, and the stored context must be an
            // Activity.
            worker = new AdWorker((Activity) context, request, null, listener);
            sdkAdWorkers.put(position, worker);
        } else {
            worker.setAdListener(listener);
        }
        worker.oO0oo0o();
        worker.trackMGet();
    }


    /**
     * 保存网络图片到本地相册
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void savePicture(final JSONObject data) throws JSONException {
        Checks.runOnMain(new Runnable() {
            @Override
            public void run() {
                // url is read inside the main-thread task because Glide requires into() to be
                // called on the main thread.
                final String url = data.optString("url");
                if (context == null) {
                    return;
                }
                if (!TextUtils.isEmpty(url)) {
                    RequestBuilder<Bitmap> request = Glide.with(context).asBitmap();
                    request.load(url);
                    // A raw SimpleTarget is used, so the loaded resource is cast back to Bitmap.
                    request.into(new SimpleTarget() {
                        @Override
                        public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                            Bitmap bitmap = (Bitmap) resource;
                            // The url is passed on so saveBitmap can pick PNG for a .png ending. A
                            // success toast is requested.
                            WebJsBridge.saveBitmap(WebJsBridge.this, bitmap, url, true);
                        }
                    });
                }
            }
        }, false);
    }

    /**
     * 保存 base64 格式的图片
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void saveBase64Picture(final JSONObject data, final CompletionHandler handler) throws JSONException {
        // Decoding and writing run in the background. An empty picData gives no reply at all.
        Checks.runInBackground(new Runnable() {
            @Override
            public void run() {
                String base64Pic = data.optString("picData");
                if (context == null) {
                    return;
                }

                JSONObject jsonObject = new JSONObject();

                if (!TextUtils.isEmpty(base64Pic)) {
                    try {
                        // Invalid Base64, or bytes that are not an image, end in the catch below
                        // and the page gets status 2.
                        byte[] bytes = Base64.decode(base64Pic, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        // An empty url means JPEG and no toast, which also keeps toast calls off
                        // this background thread.
                        boolean saved = WebJsBridge.saveBitmap(WebJsBridge.this, bitmap, "", false);

                        jsonObject.put("status", saved ? 1 : 2);
                        handler.complete(jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            jsonObject.put("status", 2);
                            handler.complete(jsonObject.toString());
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 保存bitmap到相册
     */
    public static boolean saveBitmap(WebJsBridge bridge, Bitmap bitmap, String url, boolean showTip) {
        // The file name is the current millisecond count, and the extension follows the url: for
        // example a/b.png gives PICTURE_DIR/<millis>.png as PNG, and a/b.webp gives <millis>.jpg
        // as JPEG.
        if (bridge.context == null) {
            return false;
        }
        String fileName = System.currentTimeMillis() + "";
        String filePath = StoragePaths.PICTURE_DIR + File.separator + fileName;
        Bitmap.CompressFormat format;

        if (url.endsWith(".png")) {
            filePath += ".png";
            format = Bitmap.CompressFormat.PNG;
        } else {
            filePath += ".jpg";
            format = Bitmap.CompressFormat.JPEG;
        }
        Context context = bridge.context;
        // 根据各个手机的不同, 创建不同的路径,否则在有的手机上看不到图片
        String brand = Build.BRAND;
        // For the two brand strings tested, the path moves under DCIM on external storage and
        // always ends in .jpg, even when PNG was chosen above.
        String picPath = brand.equals("xiaomi")
                ? Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName + ".jpg" : filePath;
        picPath = brand.equals("OPPO")
                ? Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName + ".jpg" : picPath;
        File file = new File(picPath);
        // Failures while creating the folder or file are only printed. The FileOutputStream below
        // then throws and the method returns false.
        try {
            // 获取文件的父目录, 并创建相关的目录
            File fileFolder = file.getParentFile();
            if (!fileFolder.exists()) {
                fileFolder.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            boolean success = false;
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100. success depends only on compress, not on the flush or close that
            // follow.
            if (bitmap.compress(format, 100, out)) {
                success = true;
            }
            try {
                out.flush();
                out.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The toast is shown only for a successful save when the caller asked for it.
            if (success && showTip) {
                Toast.makeText(context, "已保存到本地相册，请打开相册查看哦", Toast.LENGTH_SHORT).show();
            }
            try {
                // The image is registered with MediaStore by file path under the image/jpeg type,
                // whatever the format. A failure here is printed and does not change the result.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The scanner broadcast asks the system to index the new file so gallery apps can list
            // it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                    .fromFile(new File(file.getPath()))));
            return success;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 展示已加载的广告
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void showAd(JSONObject data) throws JSONException {
        // Without a live activity nothing is shown and the page is not told.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        final String position = data.optString("position");

        // With all ads hidden the page receives status 9, the same code onRewardFinish sends, so
        // its flow can go on without an ad.
        if (CommonSettingConfig.getInstance().isHideAllAd()) {
            JSONObject json = new JSONObject();
            json.put("position", position);

            try {
                json.put("status", 9);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            DWebView webView = getWebView();
            if (webView != null) {
                StringBuilder builder = StringHelper2.newBuilderWith("javascript:sdkAdListener(");
                StringHelper2.loadUrlWithJson(json, builder, ")", webView);
            }
            return;
        }


        // Needs both a cached worker and a loaded flag for this position. A flag that is FALSE,
        // meaning the load is still pending, does nothing and sends no reply.
        final AdWorker sdkWorker = sdkAdWorkers.get(position);
        final Boolean adLoaded = sdkAdLoaded.get(position);
        if (sdkAdLoaded == null || adLoaded == null || sdkWorker == null) {
            return;
        }
        if (adLoaded) {
            Checks.runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        return;
                    }

                    // The previous tip view is dropped first, and a new one is made only when tip
                    // text is given, so an ad without a tip never shows an old tip.
                    adTipView = null;

                    if (!TextUtils.isEmpty(data.optString("tip"))) {
                        adTipView = new AdTipView(activity);
                        adTipView.bindTip(position, data.optString("tip"), data.optString("imgUrl"));
                    }

                    // The show call runs on the main thread with the host activity. Its outcome
                    // reaches the page through the listener set by loadAdSdk.
                    sdkWorker.oO0O0O0(activity);
                }
            }, false);
        }
    }

    /**
     * Set by showAd on the main thread and read by the loadAdSdk listener when the ad closes or
     * shows. destroy sets it to null.
     */
    public AdTipView adTipView;

    /**
     * 是否隐藏全部广告
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public boolean isHideAllAd(JSONObject data) {
        // The same config flag that short-circuits every ad method, exposed as a synchronous
        // return value.
        return CommonSettingConfig.getInstance().isHideAllAd();
    }

    /**
     * Returns null after destroy, because the reference is nulled, or once the web view has been
     * collected.
     */
    public DWebView getWebView() {
        if (webViewRef != null) {
            return webViewRef.get();
        }
        return null;
    }

    /**
     * Returns null only once the page has been collected, since destroy leaves pageRef in place.
     */
    public WebPageHost getPage() {
        if (pageRef != null) {
            return pageRef.get();
        }
        return null;
    }

    /**
     * 释放引用和广告资源
     */
    public void destroy() {
        // destroyed is set first so runnables already queued bail out when they run.
        this.destroyed = true;

        // Dropping the web view and context stops JavaScript callbacks and context-based work.
        // pageRef is left as it is.
        this.webViewRef = null;
        this.context = null;

        if (sdkAdWorkers != null) {
            // Each cached worker is released with its ooOOooOo call before the map is set to null.
            for (AdWorker worker : sdkAdWorkers.values()) {
                if (worker != null) {
                    worker.ooOOooOo();
                }
            }
            sdkAdWorkers = null;
        }

        sdkAdLoaded = null;
        adTipView = null;

        if (bannerAdWorkers != null) {
            for (AdWorker worker : bannerAdWorkers.values()) {
                if (worker != null) {
                    worker.ooOOooOo();
                }
            }
            bannerAdWorkers = null;
        }

        bannerAdLoaded = null;

        bannerLayoutParams = null;
        layoutChangeListener = null;
    }

    /**
     * js回调统一处理
     */
    public void sendResult(CompletionHandler handler, boolean success, String data, String msg) {
        // Builds the common reply shape, for example success true with data "x" gives
        // {"status":1,"msg":"","data":"x"} when msg is empty. data is placed as a string and is
        // not parsed.
        JSONObject errj = new JSONObject();
        try {
            errj.put("status", success ? 1 : 0);
            errj.put("msg", msg);
            errj.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (handler != null) {
            // The reply is posted to the main thread through JsCompletionRunnable2, and a null
            // handler skips it.
            Checks.runOnMain(new JsCompletionRunnable2(handler, errj), true);
        }
    }

    /**
     * 用浏览器打开链接
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void openByBrowser(JSONObject data, CompletionHandler handler) {
        String url = data.optString("url");
        JSONObject result = new JSONObject();

        try {
            // Unlike most replies here, status is a JSON boolean, not 1 or 0.
            if (ActivityNavigator.openInBrowser(context, url)) {
                result.put("status", true);
            } else {
                result.put("status", false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        handler.complete(result.toString());
    }

    /**
     * H5 下载文件
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void downloadFile(final String url, final String fileName) {
        // Takes two plain strings instead of a JSON object. Only the file name is checked for
        // blank; the url goes to DownloadManagerHelper as given.
        if (context == null) {
            return;
        }

        if (fileName == null || TextUtils.isEmpty(fileName.trim())) {
            return;
        }

        DownloadManagerHelper.getInstance(context).startDownload(url, fileName, null, false);
        // The toast is shown directly when already on the main looper and posted there otherwise.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            com.xm.ark.base.utils.toast.ToastUtils.makeText(context, "应用安装包已经开始下载，您可以在通知栏点击暂停", Toast.LENGTH_LONG).show();
        } else {
            Checks.runOnMain(new Runnable() {
                @Override
                public void run() {
                    com.xm.ark.base.utils.toast.ToastUtils.makeText(context, "应用安装包已经开始下载，您可以在通知栏点击暂停", Toast.LENGTH_LONG).show();
                }
            }, true);
        }
    }

    /**
     * 判断app 是否已安装
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void isAppInstall(JSONObject data, CompletionHandler handler) throws JSONException {
        // Null data or an empty pkgname return with no reply. Otherwise status is 1 when installed
        // and 0 when not.
        if (data == null) {
            return;
        }
        String pkgName = data.optString("pkgname");
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        boolean installed = CommonUtils.isPackageInstalled(context, pkgName);
        JSONObject result = new JSONObject();
        result.put("status", installed ? 1 : 0);
        handler.complete(result.toString());
    }

    /**
     * 获取应用图标
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void getAppLogo(JSONObject data, CompletionHandler handler) {
        // A missing or destroyed activity gives no reply. An empty pkg gets a failure through
        // sendResult, and the icon lookup runs in AppLogoTask in the background.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            String pkg = data.optString("pkg");
            if (TextUtils.isEmpty(pkg)) {
                sendResult(handler, false, null, "pkg 不能为空");
                return;
            }
            Checks.runInBackground(new AppLogoTask(this, pkg, handler));
        }
    }

    /**
     * 判断手机是否打开通知权限
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void isNotificationEnabled(JSONObject data, CompletionHandler handler) throws JSONException {

        JSONObject result = new JSONObject();
        // The result comes from CommonUtils.areNotificationsEnabled2 and is sent as status 1 or 0.
        boolean result2 = CommonUtils.areNotificationsEnabled2(context);
        result.put("status", result2 ? 1 : 0);
        handler.complete(result.toString());
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void getContactsList(JSONObject data, CompletionHandler handler) throws JSONException {

    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void pullUpSystemContactsSelectPhone(JSONObject data, CompletionHandler handler) {

    }


    /**
     * 保存场景sdk的启动来源
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void setSceneSdkStartFrom(JSONObject data) throws JSONException {
        // The page's startFrom value is stored in the static AdSdkManager.sdkVersion field, and a
        // missing key stores an empty string.
        AdSdkManager.sdkVersion = data.optString("startFrom");
    }

    /**
     * 清理
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void cleanJunk(JSONObject data, final CompletionHandler handler) {
        // Without the storage permissions the call completes with no argument and no cleaning is
        // done.
        if (!PermissionChecker.hasPermissions(context, storagePermissions)) {
            handler.complete();
            return;
        }

        // The handler is completed with null whether the engine reports success or not.
        CleanEngine.INSTANCE.cleanJunk(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean success) {
                handler.complete(null);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 累加已清理的大小
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void addCleanSize(JSONObject data, CompletionHandler handler) {
        if (data != null) {
            try {
                // getLong throws when size is missing or not numeric, so nothing is added. No
                // reply is sent in any case.
                CleanStats.addCleanedSize(data.getLong("size"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * H5 主动获取当前连接的Wi-Fi 名称
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public String getWifiName(JSONObject data) {
        // Returns "" when there is no live activity or no connected network, the SSID without
        // quotes on Wi-Fi, and a fixed text for other networks.
        if (getActivity() == null || getActivity().isDestroyed()) {
            return "";
        }
        boolean isConnected = false;
        Context activity = getActivity();
        if (activity != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    isConnected = info != null && info.isConnected();
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        if (!isConnected) {
            return "";
        }

        // The network is read a second time to check that the active type is Wi-Fi before the
        // Wi-Fi service is used.
        boolean isWifi = false;
        Context wifiActivity = getActivity();
        if (wifiActivity != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) wifiActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    isWifi = info != null && info.isConnected()
                            && info.getType() == ConnectivityManager.TYPE_WIFI;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isWifi) {
            WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            wifiManager.getWifiState();
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();

            // Android wraps SSIDs in double quotes, so "\"MyNet\"" becomes MyNet. A null
            // connection info returns null instead of a string.
            return wifiinfo != null ? wifiinfo.getSSID().replace("\"", "") : null;
        }
        return "移动网络";
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public String wifiGetIpAddressByWifi(JSONObject data) {

        return "";
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public String wifiGetWifiLinkSpeed(JSONObject data) {

        return "";
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void getConnectionWifi(JSONObject data, CompletionHandler handler) {

    }

    /**
     * 查询商品列表
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void queryCommodityList(JSONObject data, CompletionHandler handler) {
        // Without a network only a toast is shown and the handler is never completed.
        if (!NetUtil.isNetworkConnected(CommonApp.getInstance().appContext)) {
            ToastUtils.showShort("请检查网络");
            return;
        }
        // Both callbacks hold the handler and send the result or error to the page.
        AdSdkManager.getInnerBuyService().queryCommodityList(new CommodityListSuccessCallback(handler),new CommodityListErrorCallback(handler));
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void applyConstantsPermission(JSONObject data, CompletionHandler handler) throws JSONException {
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void canReadConstants(JSONObject data, CompletionHandler handler) throws JSONException {
    }


    /**
     * 网络状态变化时通知H5
     */
    public NetworkUtils.OnNetworkStatusChangedListener networkStatusListener;

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void registerNetworkStatusChangedListener(JSONObject data) {
        // Any earlier listener is unregistered first, so repeated calls keep one active listener.
        if (networkStatusListener != null) {
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusListener);
        }

        // One JSON object is reused for every event, so each report overwrites both connected and
        // state.
        final JSONObject state = new JSONObject();
        networkStatusListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                try {
                    state.put("connected", true);
                    // The networkType argument is ignored; the name is read again through
                    // networkTypeName.
                    state.put("state", networkTypeName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (getWebView() != null) {
                    DWebView webView = getWebView();
                    StringBuilder builder = StringHelper2.newBuilderWith("javascript:onNetworkStatusChanged(");
                    StringHelper2.loadUrlWithJson(state, builder, ")", webView);
                }
            }

            @Override
            public void onDisconnected() {
                try {
                    state.put("connected", false);
                    // On disconnect state is an empty string, the same value getNetworkState
                    // returns when offline.
                    state.put("state", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                DWebView webView = getWebView();
                if (webView != null) {
                    StringBuilder builder = StringHelper2.newBuilderWith("javascript:onNetworkStatusChanged(");
                    StringHelper2.loadUrlWithJson(state, builder, ")", webView);
                }
            }
        };

        // 注册网络监听
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusListener);
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void unregisterNetworkStatusChangedListener(JSONObject data) {
        // Uses the stored listener, which stays in the field so a later register call can still
        // replace it.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusListener);
    }

    /**
     * 获取当前网络类型
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void getNetworkState(JSONObject data, CompletionHandler handler) {
        // Offline gives "". Otherwise networkTypeName maps the current type, for example WIFI or
        // 4G.
        String state = NetworkUtils.isConnected() ? networkTypeName() : "";
        JSONObject json = new JSONObject();
        try {
            json.put("state", state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        handler.complete(json.toString());
    }

    /**
     * 获取刘海屏 高度
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void notchHeight(JSONObject data, CompletionHandler handler) {
        // Always answers with an empty JSON object and reads nothing from data.
        JSONObject object = new JSONObject();
        handler.complete(object.toString());
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void sharePic(JSONObject data, CompletionHandler handler) {

    }

    /**
     * 获取广告公共头信息
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public String getAdheadString(JSONObject data) throws JSONException {
        // Returns the same common head as getSceneSDKPheadString but without the timestamp,
        // signature or verification step.
        return NetSeverUtils.getPheadJson(context).toString();
    }

    /**
     * 加入时间戳后压缩并Base64编码
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public String saveDateForCompress(final JSONObject data) {
        // Adds the current time to the caller's object itself, compresses its UTF-8 text with
        // CommonUtils.compress at level 3, and returns single-line Base64 because of NO_WRAP. On
        // failure the plain JSON is returned, which includes the timestamp if that put succeeded.
        try {
            data.put("timestamp", System.currentTimeMillis());
            byte[] compress = CommonUtils.compress(data.toString().getBytes(), 3);
            return new String(Base64.encode(compress, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data.toString();
    }

    /**
     * 第三方授权
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void bind(JSONObject data, final CompletionHandler callback) {
        if (data == null) {
            return;
        }
        String type = data.optString("type");
        // Only wechat and aliPay are handled. Any other type, including a missing one, sends no
        // reply.
        switch (type) {
            case "wechat":
                // When isCamouflageActive returns false, the page is told status 0 with a failure
                // message and login is not attempted.
                if (!CommonUtils.isCamouflageActive(context)) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("msg", "授权失败，没有安装微信");
                        json.put("status", 0);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    callback.complete(json.toString());
                    return;
                }
                ProviderRouter.getInstance().getAccountService().weixinLogin(context, new WeixinLoginCallback() {
                    @Override
                    public void onComplete(WeixinLoginBean bean) {
                        try {
                            IMainServiceOld mainService = (IMainServiceOld) ProviderRouter.getInstance()
                                    .getProvider("/main/provider/MainService");
                            // Binding and user login both start here. Only the error listener
                            // receives the callback, and any exception while starting them answers
                            // status 0 with a network error message.
                            mainService.bindWeixinAccount(bean, new WeixinLoginResponseListener(bean),
                                    new ErrorCallbackListener(callback));
                            ProviderRouter.getInstance().getAccountService().loginWeixinUser(bean, new ILoginCallBack() {
                                @Override
                                public void success(UserInfoBean userInfoBean) {
                                }

                                @Override
                                public void error(String s) {
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            JSONObject json = new JSONObject();
                            try {
                                json.put("msg", "网络错误");
                                json.put("status", 0);
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                            callback.complete(json.toString());
                        }
                    }

                    @Override
                    public void onError(String s) {
                        JSONObject json = new JSONObject();
                        try {
                            json.put("msg", s);
                            json.put("status", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // SDK errors are passed to the page as msg with status 0, and a cancel
                        // answers in the same shape.
                        callback.complete(json.toString());
                    }

                    @Override
                    public void onCancel() {
                        JSONObject json = new JSONObject();
                        try {
                            json.put("msg", "微信授权取消操作");
                            json.put("status", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callback.complete(json.toString());
                    }
                });
                break;
            case "aliPay":
                String authData = data.optString("authData");
                // One object is shared by the three outcomes. Each posts its reply to the main
                // thread through JsCompletionRunnable2.
                JSONObject object = new JSONObject();
                ProviderRouter.getInstance().getAccountService().loginWithAliPay(getActivity(), authData, new AliPayLoginCallback() {

                    @Override
                    public void onCancel() {
                        try {
                            object.put("msg", "操作取消");
                            object.put("status", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Checks.runOnMain(new JsCompletionRunnable2(callback, object), true);
                    }

                    @Override
                    public void onComplete(String s) {
                        try {
                            object.put("status", 1);
                            object.put("data", s);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Checks.runOnMain(new JsCompletionRunnable2(callback, object), true);
                    }

                    @Override
                    public void onError(String s) {
                        try {
                            object.put("msg", s);
                            object.put("status", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Checks.runOnMain(new JsCompletionRunnable2(callback, object), true);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 登录并返回 access_token
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void login(JSONObject data, final CompletionHandler callback) {
        // Null data returns with no reply. Otherwise data is not read, and the account service
        // decides how login happens.
        if (data == null) {
            return;
        }
        ProviderRouter.getInstance().getAccountService().login(new ILoginCallBack() {
            @Override
            public void error(String s) {
                JSONObject json = new JSONObject();
                try {
                    json.put("status", 0);
                    callback.complete(json.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void success(UserInfoBean bean) {
                JSONObject json = new JSONObject();
                try {
                    // A successful login answers with the user's access token and status 1, and an
                    // error answers status 0 only.
                    json.put("access_token", bean.accessToken);
                    json.put("status", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.complete(json.toString());
            }
        });
    }

    /**
     * Maps the current network type to a short name. NETWORK_NO and any type not listed give an
     * empty string, which the page reads as no usable network.
     */
    public final String networkTypeName() {
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();

        String type = "";
        switch (networkType) {
            case NETWORK_ETHERNET: // 有线网
                type = "ETHERNET";
                break;
            case NETWORK_WIFI: // WiFi
                type = "WIFI";
                break;
            case NETWORK_4G: // 4G
                type = "4G";
                break;
            case NETWORK_3G: // 3G
                type = "3G";
                break;
            case NETWORK_2G: // 2G
                type = "2G";
                break;
            case NETWORK_UNKNOWN:
                type = "UNKNOWN";
                break;
            case NETWORK_NO: // 网络无链接
            default:
                break;
        }

        return type;
    }


    /**
     * 获取SIM卡手机号
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void getSimPhoneNumber(JSONObject data, CompletionHandler handler) {
        // Uses the application context from Utils, not the bridge's own context, so it still works
        // after destroy.
        try {
            Context context = Utils.getApp();
            String phoneNumber = "";
            if (context != null) {
                TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // getLine1Number may return null, which JSONObject.put drops, giving {}. A
                // SecurityException without phone permission lands in the catch, which completes
                // with no argument.
                phoneNumber = telManager.getLine1Number();
            }
            JSONObject object = new JSONObject();
            object.put("phoneNumber", phoneNumber);
            handler.complete(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
            handler.complete();
        }
    }

}
