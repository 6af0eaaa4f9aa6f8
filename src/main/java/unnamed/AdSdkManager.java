/*
 * Keeps the SDK's process-wide state in statics. init stores the host's Application and
 * SceneAdParams once, sets up logging, module services, the ad-source registry and the ad cache,
 * and registers two lifecycle trackers. The trackers keep a weak reference to the latest created
 * or resumed Activity and count started Activities, so listeners hear when the app enters or
 * leaves the foreground. The getters build device, channel and product info from the stored params
 * and the mutable MdidInfo, and buildDeviceInfo gathers that info into one JSON header. Until init
 * has run, most getters return null or a default.
 */
package unnamed;

import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;
import org.json.JSONArray;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.xm.ark.adcore.core.MdidInfo;
import com.xm.ark.adcore.core.SceneAdParams;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.AppUtils;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.support.functions.innerbuy.InnerBuyPresenter;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告 SDK 的入口：保存宿主的参数与 Application，提供设备、产品、渠道等全局信息
 */
public class AdSdkManager {

    /**
     * Sent as sdkVersionCode in every header that buildDeviceInfo builds.
     */
    public static final int SDK_VERSION_CODE = 23512;

    public static Application application;
    /**
     * init sets all three params fields to the same SceneAdParams object, so after init they never
     * differ and any of them can be read.
     */
    public static SceneAdParams sceneParams;
    public static SceneAdParams sceneAdParams;
    public static SceneAdParams sdkParams;
    /**
     * Filled in later through updateOaid and updateDeviceId; a non-empty device id stored here
     * takes precedence over the Android id in getDeviceId.
     */
    public static MdidInfo mdidInfo = new MdidInfo();
    /**
     * Written near the end of init and volatile, so a thread that reads true also sees the fields
     * init assigned before it.
     */
    public static volatile boolean initialized;
    /** 前后台变化的监听；startedActivities 是已启动未停止的 Activity 数 */
    public static final java.util.List<AppStateListener> appStateListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    public static int startedActivities;
    public static boolean sdkEnabled;
    public static String sdkVersion;

    /**
     * Weak, so a finished Activity can still be collected; getCurrentActivity returns null once it
     * has been.
     */
    private static WeakReference<Activity> currentActivity;
    private static final AdSdkManager INSTANCE = new AdSdkManager();
    private static InnerBuyPresenter innerBuyService;

    /**
     * 宿主的登录跳转
     */
    public interface Callback {
        void onCall();
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized and guarded by initialized, so only the first call takes effect, and later
     * calls are ignored even when they pass other params. params may be null: logging then stays
     * off and no ad-source registry is built.
     */
    public static synchronized void init(Application app, SceneAdParams params) {
        if (initialized) {
            return;
        }
        application = app;
        sceneParams = params;
        sceneAdParams = params;
        sdkParams = params;
        ModuleService.init(app);
        LogUtils.setDebug(params != null && params.isDebug());
        // Only Activities created or started after this point reach the trackers and count in
        // startedActivities.
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
        app.registerActivityLifecycleCallbacks(new AppStartTracker());
        if (params != null) {
            // 广告源注册表：注册有id的广告源，可以时主动初始化
            AdSourceRegistry.getInstance(params);
        }
        // Set before AdCacheManager.init, so code reached from that call already sees the SDK as
        // initialized.
        initialized = true;
        AdCacheManager.init();
    }

    /**
     * 拉取（刷新）全局配置
     */
    public static void requestConfig() {
        GlobalConfigManager.Holder.INSTANCE.fetchConfig();
    }

    /**
     * Created on first use from the stored Application, so init should have run first;
     * synchronized so that concurrent callers share one presenter.
     */
    public static synchronized InnerBuyPresenter getInnerBuyService() {
        if (innerBuyService == null) {
            innerBuyService = new InnerBuyPresenter(application);
        }
        return innerBuyService;
    }

    /**
     * 会员商品列表
     */
    public void queryCommodityList(CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        getInnerBuyService().queryCommodityList(listener, errorListener);
    }

    public SceneAdParams getConfig() {
        return sceneParams;
    }

    public static Application getApplication() {
        return application;
    }

    public static Application getApplication2() {
        return application;
    }

    /**
     * The SDK's privacy mode (PrivacyManager.privacyAllowed): while on, the attribution and the
     * installed-package probe keep their network reports back.
     */
    public static boolean isAgreementAccepted() {
        return PrivacyManager.getInstance().privacyAllowed;
    }

    public static boolean isDebug() {
        return sceneParams != null && sceneParams.isDebug();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    /**
     * 测试服环境（netMode 为 0）
     */
    public static boolean isNetModeEnabled() {
        return sceneParams != null && sceneParams.getNetMode() == 0;
    }

    public static String getProductId() {
        return sceneParams != null ? sceneParams.getPrdid() : null;
    }

    /**
     * 调试页按产品id查询配置：产品id须是数字；本产品给出保存的全局配置，其他产品没有
     */
    public static String getConfigValue(String prdId) {
        // Throws NumberFormatException for a non-numeric id, so such an id fails before any
        // lookup; the parsed number itself is not used.
        Integer.parseInt(prdId);
        // Only an exact match with the current product id loads the saved config. For example,
        // with product id "123", "123" returns the saved config as JSON, while "124" or a missing
        // saved config returns an empty string.
        com.xm.ark.adcore.ad.loader.config.GlobalConfigBean config =
                prdId.equals(getProductId()) ? AdCacheStore.loadGlobalConfig() : null;
        return config != null ? com.alibaba.fastjson.JSON.toJSONString(config) : "";
    }

    public static String getChannelCode() {
        return sceneParams != null ? sceneParams.getChannel() : null;
    }

    public static String getChannel() {
        return getChannelCode();
    }

    public static String getActivityChannel() {
        // The activity channel is used only when it is non-empty; otherwise the plain channel is
        // returned, which is null before init.
        if (sceneParams != null && !TextUtils.isEmpty(sceneParams.getActivityChannel())) {
            return sceneParams.getActivityChannel();
        }
        return getChannelCode();
    }

    public static String getDeviceId(Context context) {
        // A device id set through updateDeviceId wins; otherwise the Android id is read on each
        // call.
        if (!TextUtils.isEmpty(mdidInfo.getDeviceid())) {
            return mdidInfo.getDeviceid();
        }
        return Machine.getDeviceAndroidId(context);
    }

    public static void updateOaid(String oaid) {
        mdidInfo.setOaid(oaid);
    }

    public static void updateDeviceId(String deviceId) {
        mdidInfo.setDeviceid(deviceId);
    }

    public static Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    public static String getProcessName() {
        return application != null ? AppUtils.getCurProcessName(application) : null;
    }

    public static boolean isMainProcess(Context context) {
        String processName = AppUtils.getCurProcessName(context);
        // A process name that can't be read counts as the main process; otherwise the name must
        // equal the package name exactly, so a ":remote" style process returns false.
        return processName == null || processName.equals(context.getPackageName());
    }

    /**
     * 设备参数串：品牌、机型、系统版本
     */
    public static String getDeviceParam() {
        return Build.BRAND + "," + Build.MODEL + "," + Build.VERSION.RELEASE;
    }

    /**
     * 公共请求头
     */
    /** The logout UI style told to the SDK's web pages: 1 when the host hooks the logout hint, else 0. */
    public static Integer getLogoutUiStyle() {
        return sceneParams != null && sceneParams.getBeforeLogoutHint() != null ? 1 : 0;
    }

    public static JSONObject buildDeviceInfo() {
        // A put with a null value, such as deviceId without an Application or a missing product
        // id, leaves that key out, because org.json's put removes the name on null. A
        // JSONException stops filling the remaining keys, but the partly filled object is still
        // returned.
        JSONObject head = new JSONObject();
        try {
            Context context = application;
            head.put("prdId", getProductId());
            head.put("deviceId", context != null ? getDeviceId(context) : null);
            head.put("channel", getChannelCode());
            head.put("activityChannel", getActivityChannel());
            // The version fields need a Context, so before init they are left out entirely.
            if (context != null) {
                head.put("appVersion", AppUtils.getAppVersionName(context, context.getPackageName()));
                head.put("appVersionCode", AppUtils.getAppVersionCode(context, context.getPackageName()));
            }
            head.put("sdkVersionCode", SDK_VERSION_CODE);
            head.put("startFrom", sdkVersion);
            head.put("platform", "android");
            head.put("sysVersion", Build.VERSION.RELEASE);
            head.put("phoneType", Build.MODEL);
            head.put("brand", Build.BRAND);
            head.put("oaid", mdidInfo.getOaid());
            head.put("cdid", mdidInfo.getCdid());
            // Falls back to 1 before init, which isNetModeEnabled treats as not being the test
            // server.
            head.put("netMode", sceneParams != null ? sceneParams.getNetMode() : 1);
        } catch (JSONException ignored) {
        }
        return head;
    }

    /**
     * 把一条消息（键、值）发给打开着的 SDK 网页
     */
    public static void postStatistic(String key, String value) {
        // Posted on EventBus's default bus as web message type 0; it reaches no page unless a
        // subscriber is registered.
        EventBus.getDefault().post(new WebMessageEvent(0, new StringPair2(key, value)));
    }

    /**
     * 微信授权登录：拉起微信授权页，结果由微信回调；未安装微信时直接回调失败
     */
    public static void loginWithWeChat(Context context, IWxCallback callback) {
        // Needs sceneAdParams set by init, because the WeChat app id comes from it.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, sceneAdParams.getWxAppId());
        // When WeChat is missing, the callback gets resultCode -1 at once. When WeChat is
        // installed, this method never calls the callback, and the outcome arrives through
        // WeChat's own response path.
        if (!wxApi.isWXAppInstalled()) {
            WxLoginResult result = new WxLoginResult();
            result.setResultCode(-1);
            result.setErrMsg(StringDecoder.decode(""));
            callback.onWxLoginAuthorizeResult(result);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        wxApi.sendReq(req);
    }

    public static void gotoLogin() {
        // Does nothing before init or when the host gave no login handler.
        if (sceneParams != null && sceneParams.getGotoLoginHandler() != null) {
            sceneParams.getGotoLoginHandler().onCall();
        }
    }

    /**
     * 记录当前前台的 Activity
     */
    private static class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Created Activities are also recorded, so a current Activity is known before it
            // resumes; onActivityResumed then overwrites it with whichever Activity is in front.
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment means only the step from 0 to 1 notifies. For example: A starts
            // (0 to 1, foreground true), B starts (1 to 2, silent), A stops (2 to 1, silent), B
            // stops (1 to 0, foreground false).
            if (startedActivities++ == 0) {
                // Iterates a snapshot of the CopyOnWriteArrayList, so a listener that adds or
                // removes listeners while being notified doesn't change this loop.
                for (AppStateListener listener : appStateListeners) {
                    listener.onForegroundChanged(true);
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedActivities == 0) {
                for (AppStateListener listener : appStateListeners) {
                    listener.onForegroundChanged(false);
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears the reference only when the destroyed Activity is still the recorded one, so
            // destroying a background Activity keeps the front one.
            if (getCurrentActivity() == activity) {
                currentActivity = null;
            }
        }
    }

    /** Whether this user's account has been deactivated (asked through openDeactivateAccountPage). */
    public static volatile boolean accountDeactivated;

    public static boolean isAccountDeactivated() {
        return accountDeactivated;
    }

    /** Deactivates the account: the account service stand-in has no page of its own and takes the request at once. */
    public static void openDeactivateAccountPage(android.app.Activity activity) {
        // The Activity isn't used; the flag flips immediately, and nothing in this class sets it
        // back to false.
        accountDeactivated = true;
    }
}
