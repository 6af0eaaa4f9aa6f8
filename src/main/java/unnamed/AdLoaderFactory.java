/*
 * A static utility class that copies protobuf config messages into beans, builds app-server
 * requests, and sends privacy-dialog and device-id events through the scene-ad module service.
 * Loader creation runs from createLoaderResult, which applies the debug platform filter, into
 * createLoader. createLoader asks AdComponentLoaderFactory for the platform's source and loader,
 * and falls back to AdLoadWorker when no loader comes back. Events for the host's third-party
 * statistics go through one shared Uploader, which keeps the statistics object it builds.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.pb.AdConfigProto;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.common.statistics.IThirdPartyStatistics;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Md5Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared SDK helpers: privacy-dialog statistics, clipboard, status bar, permissions, dimension parsing,
 * device info and the upload of events to the host's third-party statistics.
 */
public final class AdLoaderFactory {

    /** Status bar height in px, read once. */
    public static int statusBarHeight;

    /**
     * getUploader and getInstance both return this one instance, so every caller reuses the same
     * statistics object once it has been built.
     */
    private static final Uploader UPLOADER = new Uploader();

    private AdLoaderFactory() {
    }

    // ---- protobuf config to beans ----

    /** One ad source of a position config response. */
    public static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig rule) {
        // A field-by-field copy; any bean field not set here keeps its default value.
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adId = rule.getAdId();
        item.adPlatform = rule.getAdPlatform();
        item.adType = rule.getAdType();
        item.adStyle = rule.getAdStyle();
        item.priorityS = rule.getPriorityS();
        item.weightL = rule.getWeightL();
        item.bestWaiting = rule.getBestWaiting();
        item.property = rule.getProperty();
        item.thirdEcpm = rule.getThirdEcpm();
        item.revealEcpm = rule.getRevealEcpm();
        item.screenAdCountDown = rule.getScreenAdCountDown();
        item.errorClickRate = rule.getErrorClickRate();
        item.openShare = rule.getOpenShare();
        item.shakeStatus = rule.getShakeStatus();
        return item;
    }

    /** The base / high-eCPM pool settings of the global config response. */
    public static List<GlobalConfigBean.BasePoolConfig> toPoolConfigList(List<GlobalConfigBeanPb.BasePoolConfig> pools) {
        List<GlobalConfigBean.BasePoolConfig> list = new ArrayList<>();
        for (GlobalConfigBeanPb.BasePoolConfig pool : pools) {
            GlobalConfigBean.BasePoolConfig config = new GlobalConfigBean.BasePoolConfig();
            config.positionType = pool.getPositionType();
            // Protobuf repeated-field getters return unmodifiable lists, so the list is copied
            // into an ArrayList that the bean can change.
            config.sourceList = new ArrayList<>(pool.getSourceListList());
            list.add(config);
        }
        return list;
    }

    // ---- app server requests ----

    public static String buildUrl(String path) {
        // The two strings are joined as they are, with no separator added, so the path must start
        // with whatever separator the base URL lacks.
        return AdFlags.getBaseUrl() + path;
    }

    /** A POST of the added params to the app server (MainServiceProvider.updateWxUserInfo). */
    public static HttpRequestBuilder newRequest(String url) {
        HttpRequestBuilder request = new HttpRequestBuilder();
        request.url = url;
        request.method = 2;
        return request;
    }

    public static MemberServerRequest createRequest(String url) {
        return new MemberServerRequest(url);
    }

    // ---- privacy dialog statistics ----

    private static void trackPrivacy(int dialogType, int action) {
        // All privacy-dialog events go through here with a dialog type and one action code.
        // Without the module service, the event is dropped with no error.
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), dialogType);
            // A failed put is ignored, so the event is still sent with whatever fields went in.
            json.put(StringDecoder.decode(""), action);
        } catch (JSONException ignored) {
        }
        service.trackEvent(StringDecoder.decode(""), json);
    }

    /**
     * Show events pass 0 as the action, while click events put the button or link code in the same
     * field. So a button code of 0 is recorded exactly like a show.
     */
    public static void trackDialogShow(int dialogType) {
        trackPrivacy(dialogType, 0);
    }

    public static void trackShow(int dialogType) {
        trackPrivacy(dialogType, 0);
    }

    public static void trackButtonClick(int dialogType, int button) {
        trackPrivacy(dialogType, button);
    }

    public static void trackClick(int dialogType, int button) {
        trackPrivacy(dialogType, button);
    }

    public static void trackLinkClick(int dialogType, int link) {
        trackPrivacy(dialogType, link);
    }

    // ---- device / ui helpers ----

    public static void copyToClipboard(Context context, String text) {
        // getSystemService can return null here; in that case the copy is skipped and no error is
        // raised.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window draws the system bar background only with this flag set, and
        // setStatusBarColor has no visible effect without it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(Context context, String permission) {
        // Same as hasPermission.
        return hasPermission(context, permission);
    }

    /**
     * "12", "12dp" or "12px" to pixels (dp by the screen density).
     */
    public static float parseDimension(String value) {
        // A null, empty or blank-free empty value gives 0 before any parsing.
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        // The value is trimmed and lower-cased, so " 12PX " is read as 12 px.
        String v = value.trim().toLowerCase();
        if (v.endsWith("px")) {
            // A px value is returned as it is: "12px" gives 12.
            return Float.parseFloat(v.substring(0, v.length() - 2));
        }
        if (v.endsWith("dp")) {
            v = v.substring(0, v.length() - 2);
        }
        // Anything else counts as dp and is scaled by the system display metrics: "12" or "12dp"
        // at density 2 gives 24. A non-number, such as "abc", makes Float.parseFloat throw
        // NumberFormatException.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(v),
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * A null array gives an empty list. optString never throws, so the list has one entry for
     * every index.
     */
    public static List<String> toStringList(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    /**
     * The attribution answer: activity channel, new-user flag, activity code, from-activity flag and
     * the timeout kept for the attribution.
     */
    public static void parseConfigInfo(ConfigInfo info, JSONObject json) {
        // A null json leaves info untouched.
        if (json == null) {
            return;
        }
        info.name = json.optString(StringDecoder.decode(""));
        // active keeps its current value when its key is missing. The other fields fall back to
        // the opt defaults: an empty string, 0 or false.
        info.active = json.optBoolean(StringDecoder.decode(""), info.active);
        info.priority = json.optInt(StringDecoder.decode(""));
        info.enabled = json.optBoolean(StringDecoder.decode(""));
        info.timeoutMillis = json.optLong(StringDecoder.decode(""));
    }

    /**
     * The install attribution answer: the attribution fields, audit mode, app-stop and logout-hint
     * notices, the event ids to report and the second attribution.
     */
    public static AttributionData parseAttributionData(JSONObject json) {
        AttributionData data = new AttributionData();
        // The shared ConfigInfo fields are filled first. A null json still returns a new object
        // with default values, never null.
        parseConfigInfo(data, json);
        if (json == null) {
            return data;
        }
        data.auditMode = json.optBoolean(StringDecoder.decode(""));
        data.appStopped = json.optBoolean(StringDecoder.decode(""));
        data.logoutHint = json.optBoolean(StringDecoder.decode(""));
        data.forceShow = json.optBoolean(StringDecoder.decode(""));
        data.startTime = json.optLong(StringDecoder.decode(""));
        data.message = json.optString(StringDecoder.decode(""));
        data.description = json.optString(StringDecoder.decode(""));
        data.allowedEventIds = toStringList(json.optJSONArray(StringDecoder.decode("")));
        JSONObject second = json.optJSONObject(StringDecoder.decode(""));
        // secondAttribution stays null unless the nested object is present.
        if (second != null) {
            data.secondAttribution = new SecondAttribution();
            data.secondAttribution.attributionTime = second.optLong(StringDecoder.decode(""));
        }
        return data;
    }

    /**
     * The installed-package probe has ended and found none of the server's packages: nothing to wait
     * for and nothing to send.
     */
    public static boolean isConfigQuerySkipped() {
        ConfigLoader loader = ConfigLoader.Holder.INSTANCE;
        // True only when noConfig is set and no target package was recorded; if either one fails,
        // the answer is false.
        return loader.noConfig.get() && TextUtils.isEmpty(loader.targetPackage);
    }

    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    /**
     * Brand, model and system version of the device.
     */
    public static String getDeviceInfo() {
        return Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    /**
     * MD5 of token, device id, timestamp and key.
     */
    public static String sign(String token, String deviceId, long timestamp, String key) {
        // The parts are joined with no separator and the timestamp is written in decimal: token
        // "a", device "b", timestamp 1 and key "k" hash the string "ab1k".
        return Md5Utils.MD5Encode(token + deviceId + timestamp + key);
    }

    /**
     * Reports how a device id was obtained (from cache or not, result code, time taken).
     */
    public static void report(boolean fromCache, int code, long costMillis) {
        // Same pattern as trackPrivacy: with no module service the event is dropped, and a failed
        // put still sends the rest.
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        if (service == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(""), fromCache);
            json.put(StringDecoder.decode(""), code);
            json.put(StringDecoder.decode(""), costMillis);
        } catch (JSONException ignored) {
        }
        service.trackEvent(StringDecoder.decode(""), json);
    }

    /**
     * 为广告位配置里的一个广告源创建加载器；平台组件不存在时返回 null
     */
    public static AdLoader createLoader(String sessionId, Context context, PositionConfigBean.PositionConfigItem item,
                                        IAdListener listener, AdWorkerParams params, SceneAdRequest request,
                                        long elapsed, String adPosId, AdWorker worker, int timeout) {
        // When a platform's source cannot be created, the method returns null, and
        // createLoaderResult passes that on as AdLoadResult.loader.
        AdSource source = AdComponentLoaderFactory.tryCreateAdSource(item.getAdPlatform());
        if (source == null) {
            return null;
        }
        AdLoader loader = AdComponentLoaderFactory.createLoader(source, context, item, listener, params, adPosId);
        if (loader == null) {
            // 平台组件不能为这个广告源创建加载器：记一次加载失败，交给下一个
            loader = new AdLoadWorker(context, source, item, listener, params, adPosId);
        }
        // The session, scene request and config time are set on every loader, including the
        // AdLoadWorker fallback.
        loader.setSessionId(sessionId);
        loader.setSceneAdRequest(request);
        loader.setRequestConfigTimeCost(elapsed);
        // A timeout of 0 or less leaves bestWaiting as the loader was built with it.
        if (timeout > 0) {
            loader.setBestWaiting(timeout);
        }
        loader.setTargetWorker(worker, sessionId);
        return loader;
    }

    /**
     * The flow a bidding task runs when its bids are in (LoaderCallbacks): with a real-time-bid position
     * the waterfall comes from the config asked again with the bids (AdRequestController), else the bids'
     * best eCPMs are reported and the task's own waterfall follows (AdLoaderController). An auto-strategy
     * position takes AdLoaderController too: its report feeds the strategy tables.
     */
    public static LoaderCallbacks createTimeoutTask(AdLoadTask task, boolean autoStrategyLoad, boolean isOnlyToBid) {
        // isOnlyToBid alone decides: true gives AdRequestController, and any other case gives
        // AdLoaderController.
        if (isOnlyToBid) {
            return new AdRequestController(task);
        }
        return new AdLoaderController(task);
    }

    /**
     * 按请求参数为一个广告源创建加载器；调试过滤关闭的平台不创建
     */
    public static AdLoadResult createLoaderResult(AdLoadParams2 params, PositionConfigBean.PositionConfigItem item,
                                                  GlobalConfigBean.SourceConfig sourceConfig, AdPlatformFilterContract filter) {
        AdLoadResult result = new AdLoadResult();
        // A null filter disables nothing. A filtered source returns with filtered set to true and
        // loader null, and the worker is never touched.
        if (filter != null && filter.isPlatformDisabled(item)) {
            result.filtered = true;
            return result;
        }
        AdWorker worker = params.worker;
        // The listener wrapper, worker params and position id come from the worker, so all sources
        // built for one worker report to the same listener. params.worker and sourceConfig must be
        // non-null, because both are read without a check.
        AdLoader loader = createLoader(params.sessionId, params.context, item, worker.listenerWrapper, worker.params,
                params.sceneRequest, params.elapsed, worker.adPosId, worker, sourceConfig.loadTimeout);
        if (loader != null) {
            // The position's limit config is applied only when a loader was actually created.
            loader.setLimitConfig(params.positionBean);
        }
        result.loader = loader;
        return result;
    }

    public static Uploader getUploader() {
        return UPLOADER;
    }

    public static Uploader getInstance() {
        return UPLOADER;
    }

    /**
     * Hands events to the host's third-party statistics (SceneAdParams.thirdPartyStatisticsClass).
     */
    public static final class Uploader {
        private IThirdPartyStatistics statistics;

        /**
         * The method is synchronized, so two first uploads at the same time build the statistics
         * object only once.
         */
        public synchronized void execUpload(Context context, String eventName, JSONObject properties) {
            if (statistics == null) {
                IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
                Class<? extends IThirdPartyStatistics> cls = service != null ? service.getThirdPartyStatisticsClass() : null;
                // With no service or no configured class, the event is dropped and statistics
                // stays null, so the next call tries again.
                if (cls == null) {
                    return;
                }
                try {
                    // The class needs an accessible no-argument constructor. Any exception drops
                    // this event and leaves statistics null, so creation is retried on the next
                    // call.
                    statistics = cls.getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    return;
                }
            }
            statistics.onEvent(eventName, properties);
        }
    }

    public static AdLoader maxEcpm(AdLoader a, AdLoader b) {
        if (a == null) {
            return b;
        }
        if (b == null) {
            return a;
        }
        // Either argument may be null. On a tie a wins: if both report 1.5, a is returned.
        return a.getEcpm() >= b.getEcpm() ? a : b;
    }

    public static int getRank(AdLoader loader) {
        // -1 stands for a missing loader.
        return loader == null ? -1 : loader.getPriorityS();
    }

    public static void addLoaders(TreeSet<EcpmComparableLoader> set, AdLoader[] loaders) {
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                addLoader(set, loader);
            }
        }
    }

    public static void addLoader(TreeSet<EcpmComparableLoader> set, AdLoader loader) {
        if (loader != null) {
            // Each loader is wrapped so the TreeSet can order it by eCPM. A TreeSet keeps only the
            // first of any entries its comparator ranks as equal, and null loaders are skipped.
            set.add(new EcpmComparableLoader(loader));
        }
    }
}
