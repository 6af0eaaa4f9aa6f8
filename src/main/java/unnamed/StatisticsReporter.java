/*
 * Builds analytics events for ad loading, cache status, display, clicks, bidding and config
 * results, and sends them to the SDK's reporting channels. Most static report methods fill an
 * org.json payload from a StatisticsAdBean, usually through the shared fill helpers, and then hand
 * it to uploadEvent on the single instance held by InstanceHolder. uploadEvent passes the payload
 * through buildEventJson. That method starts from a copy of the device and app snapshot collected
 * once in the constructor, then adds per-event fields. The result goes to ReportDispatcher and,
 * for two event names, to a second uploader. Every report method and both upload methods catch
 * JSONException themselves, so a failed put never reaches the caller.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.JsonUtils;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.net.NetUtil;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.net.HttpURLConnection;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     Class description: 通用数据统计和上传
 * </pre>
 */
public class StatisticsReporter {
    /** The app's page events (EventTracker2) under this name. */
    public static void trackEvent(String event, String... keyAndValues) {
        // Forwards the varargs array unchanged to EventTracker2.trackEvent; it builds no payload
        // and does not touch the device snapshot.
        EventTracker2.trackEvent(event, keyAndValues);
    }

    /**
     * Public and non-final, so any caller may replace it; its starting value comes from
     * StringDecryptor.decrypt when the class is initialized.
     */
    public static String defaultTag = StringDecryptor.decrypt("");

    /**
     * Holds the one StatisticsReporter. The JVM initializes this nested class, and so runs the
     * constructor, only on the first read of instance. AdSdkManager.getApplication2() must
     * therefore return the application by the time the first report is made.
     */
    public static class InstanceHolder {
        public static final StatisticsReporter instance = new StatisticsReporter();
    }

    /**
     * Collects the device and app snapshot once, and every later event starts from a copy of it.
     * Failures while reading package info or the real display size are caught, so construction
     * still completes, with those entries missing or taken from the fallback.
     */
    private StatisticsReporter() {
        HashMap<String, Object> map = new HashMap<>();
        // The key for the OS release comes from nested MapPutHelper.putAndGetKey calls, and each
        // of those calls is also handed the map.
        String key = MapPutHelper.putAndGetKey("", map,
                MapPutHelper.putAndGetKey("", map, StringDecryptor.decrypt(""), ""), "");
        String release = Build.VERSION.RELEASE;
        // A null Build.VERSION.RELEASE is replaced by a StringDecryptor.decrypt fallback instead
        // of storing null.
        map.put(key, release == null ? StringDecryptor.decrypt("") : release);
        // The same release value is stored again, under a key from its own decrypt call.
        map.put(StringDecryptor.decrypt(""), release == null ? StringDecryptor.decrypt("") : release);
        // StatisticsDataAUtils.oo0o000O() is called separately for each of the two entries, so its
        // value is computed twice rather than shared.
        map.put(StringDecryptor.decrypt(""), StatisticsDataAUtils.oo0o000O());
        map.put(StringDecryptor.decrypt(""), StatisticsDataAUtils.oo0o000O());
        map.put(StringDecryptor.decrypt(""), Build.BRAND);
        String model = Build.MODEL;
        // A null or empty model takes the placeholder branch. Otherwise the model is trimmed, e.g.
        // " ABC-1 " becomes "ABC-1", and stored twice.
        if (TextUtils.isEmpty(model)) {
            map.put(MapPutHelper.putAndGetKey("", map, StringDecryptor.decrypt(""), ""), StringDecryptor.decrypt(""));
        } else {
            map.put(StringDecryptor.decrypt(""), model.trim());
            map.put(StringDecryptor.decrypt(""), model.trim());
        }
        try {
            // Reads this app's own PackageInfo with flags 0. If the lookup throws, the empty catch
            // leaves all three version entries out of the snapshot.
            PackageInfo packageInfo = AdSdkManager.getApplication2().getPackageManager()
                    .getPackageInfo(AdSdkManager.getApplication2().getPackageName(), 0);
            map.put(StringDecryptor.decrypt(""), packageInfo.versionName);
            // versionCode is stored as the int field, beside versionName, which is written twice.
            map.put(StringDecryptor.decrypt(""), packageInfo.versionCode);
            map.put(StringDecryptor.decrypt(""), packageInfo.versionName);
        } catch (Exception e) {
        }
        // The DisplayMetrics size is read first, so a fallback value already exists before the
        // real-size lookup below can fail.
        DisplayMetrics displayMetrics = AdSdkManager.getApplication2().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        try {
            // The service name comes from decrypt. If the returned object is null or not a
            // WindowManager, the call or cast throws, and the catch stores the DisplayMetrics
            // sizes instead.
            Display defaultDisplay = ((WindowManager) AdSdkManager.getApplication2()
                    .getSystemService(StringDecryptor.decrypt(""))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            Point point = new Point();
            // getRealSize fills point with the full display size, which can be larger than
            // DisplayMetrics because it includes areas used by system decorations.
            defaultDisplay.getRealSize(point);
            // The locals are overwritten before the puts. So if a StatisticsDataAUtils call below
            // throws, the catch stores the real size, not the DisplayMetrics values.
            widthPixels = point.x;
            heightPixels = point.y;
            // Rotation and both sizes are passed to oo0OOo and ooOo000o, and each result is stored
            // twice, under keys from separate decrypt calls.
            map.put(StringDecryptor.decrypt(""), StatisticsDataAUtils.oo0OOo(rotation, widthPixels, heightPixels));
            map.put(StringDecryptor.decrypt(""), StatisticsDataAUtils.ooOo000o(rotation, widthPixels, heightPixels));
            map.put(StringDecryptor.decrypt(""), StatisticsDataAUtils.oo0OOo(rotation, widthPixels, heightPixels));
            map.put(StringDecryptor.decrypt(""), StatisticsDataAUtils.ooOo000o(rotation, widthPixels, heightPixels));
        } catch (Exception e) {
            // 取不到真实尺寸时使用 DisplayMetrics 的宽高
            map.put(StringDecryptor.decrypt(""), widthPixels);
            // Fallback entries mirror the four entries of the try block, with plain pixel counts
            // in place of the StatisticsDataAUtils results.
            map.put(StringDecryptor.decrypt(""), heightPixels);
            map.put(StringDecryptor.decrypt(""), widthPixels);
            map.put(StringDecryptor.decrypt(""), heightPixels);
        }
        // Android ID entries are added only when Machine returns a non-empty value. With null or
        // "" the keys are absent rather than empty.
        String deviceAndroidId = Machine.getDeviceAndroidId(AdSdkManager.getApplication2());
        if (!TextUtils.isEmpty(deviceAndroidId)) {
            map.put(StringDecryptor.decrypt(""), deviceAndroidId);
            map.put(StringDecryptor.decrypt(""), deviceAndroidId);
        }
        // AdSdkManager.getDeviceParam() is stored as returned. The fixed integer 23512 below is
        // written into the snapshot as is.
        map.put(StringDecryptor.decrypt(""), AdSdkManager.getDeviceParam());
        map.put(StringDecryptor.decrypt(""), 23512);
        // The last entry's key is again derived through nested MapPutHelper.putAndGetKey calls on
        // the same map.
        map.put(MapPutHelper.putAndGetKey("", map,
                MapPutHelper.putAndGetKey("", map, StringDecryptor.decrypt(""), ""),
                ""), StringDecryptor.decrypt(""));
        // The unmodifiable view makes puts through the public field throw
        // UnsupportedOperationException. buildEventJson copies the entries into a new JSONObject
        // for each event, so per-event fields are never written through this field.
        deviceInfo = Collections.unmodifiableMap(map);
    }

    // 设备与应用信息，每次上报时合并到事件数据中
    public final Map<String ,Object> deviceInfo;
    /**
     * Maps a request result code to the message text that lets that code be uploaded by
     * reportAdRequestFilter. A code with an empty message is accepted whatever its error text.
     */
    public static final Map<Integer, String> errorMessages = new HashMap<>();

    static {
        errorMessages.put(310001, StringDecryptor.decrypt(""));
        errorMessages.put(40021, StringDecryptor.decrypt(""));
        errorMessages.put(40006, StringDecryptor.decrypt(""));
        errorMessages.put(40004, StringDecryptor.decrypt(""));
        errorMessages.put(40003, StringDecryptor.decrypt(""));
        errorMessages.put(20001, StringDecryptor.decrypt(""));
        errorMessages.put(6000, StringDecryptor.decrypt(""));
        errorMessages.put(5004, StringDecryptor.decrypt(""));
        // HTTP_OK (200) maps to a literal empty string, so a 200 result always passes the message
        // check in reportAdRequestFilter.
        errorMessages.put(HttpURLConnection.HTTP_OK, "");
    }

    /**
     * 广告加载耗时打点
     *
     * @param adBean        打点上传广告统计bean
     * @param loadTimeError 加载结果码
     */
    public static void reportAdRequestResult(StatisticsAdBean adBean, int loadTimeError) {
        // A null bean ends the call before any payload is built.
        if (adBean == null) {
            return;
        }

        JSONObject dataJsonObject = new JSONObject();
        try {
            // Ad and position fields are written first. The timing and error entries put after
            // them replace any entry with the same key, because JSONObject.put overwrites.
            fillAdBasicInfo(adBean, dataJsonObject);
            //开始请求和请求完成的时间戳
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());
            //耗时
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdRequestTake());
            //错误码
            dataJsonObject.put(StringDecryptor.decrypt(""), loadTimeError);

            // The bean's own event JSON, when present, is passed with this payload to
            // StatisticsDataAUtils.oO0oO0 before upload.
            if (adBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.oO0oO0(adBean.getEventDataJsonObject(), dataJsonObject);
            }

            // If any put above throws, control jumps to the catch and this upload does not happen.
            InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), dataJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the ad description shared by the request, show, fill, load-finish, bid and click
     * events. It catches its own JSONException, so a failure stops filling midway, but the caller
     * still continues and uploads whatever was written.
     */
    public static void fillAdBasicInfo(StatisticsAdBean adBean, JSONObject dataJsonObject) {
        // Position fields go in first. fillPositionInfo catches its own JSONException, so a
        // failure there does not stop the ad fields below.
        fillPositionInfo(adBean, dataJsonObject);
        try {
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getSourceId());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getPlacementId());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getMediation());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getMediationId());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStgId());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStgName());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getCrowdId());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdModule());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdModuleName());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStgType());
            // Here -1 means no best waiting time and leaves the key out. reportCacheStatus writes
            // the same getter unconditionally, -1 included.
            long bestWaitingTime = adBean.getStratifyBestWaiting();
            if (bestWaitingTime != -1) {
                dataJsonObject.put(StringDecryptor.decrypt(""), bestWaitingTime);
            }
            // The optional text fields from here on are written only when non-empty, so an absent
            // key means null or "" on the bean.
            if (!TextUtils.isEmpty(adBean.getAderIds())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAderIds());
            }
            if (!TextUtils.isEmpty(adBean.getAdFromId())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdFromId());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppName())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdAppName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppPackageName())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdAppPackageName());
            }
            if (!TextUtils.isEmpty(adBean.getAdAppDeveloperName())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdAppDeveloperName());
            }
            if (!TextUtils.isEmpty(adBean.getAdReflectionAbnormalClassName())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdReflectionAbnormalClassName());
            }
            if (!TextUtils.isEmpty(adBean.getAdvertiser())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdvertiser());
            }
            if (!TextUtils.isEmpty(adBean.getAdTitle())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdTitle());
            }
            if (!TextUtils.isEmpty(adBean.getAdDesc())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdDesc());
            }
            // A null promotion eCPM is skipped. org.json's put with a null value would remove the
            // key anyway.
            if (adBean.getPromotionPrdEcpm() != null) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getPromotionPrdEcpm());
            }

            // eCPM, revealed eCPM and ad type are always written, with whatever the bean returns.
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdEcpm());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdEcpmReveal());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdType());

            String adStyleName = adBean.getAdStyleName();
            if (!TextUtils.isEmpty(adStyleName)) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adStyleName);
            }
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdStyle());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdMode());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getPriority());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getWeight());
            // Both session ids are written unconditionally; the source session id below is written
            // only when non-empty.
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getSessionId());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getReqSessionId());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.isSingleAdOpenShare());
            if (!TextUtils.isEmpty(adBean.getSourceSessionId())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getSourceSessionId());
            }
            // The version name gates both entries: with an empty name the version code is omitted
            // too, even when it is set.
            if (!TextUtils.isEmpty(adBean.getAdSdkVersionName())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdSdkVersionCode());
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdSdkVersionName());
            }

            // Fill type is likewise written only when the fill ad position is non-empty, so the
            // two travel together.
            if (!TextUtils.isEmpty(adBean.getFillAdpos())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getFillType());
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getFillAdpos());
            }

            //是否开启频控
            boolean frequencyControl = GlobalConfigManager.isFrequencyControlEnabled();
            // The open-share flag is written whether frequency control is on or not.
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.isOpenShare());
            // The gain value is read only when GlobalConfigManager reports frequency control
            // enabled and AdCacheStore returns a config with adFrequencyConfig. A null O0OO00
            // leaves the key out.
            if (frequencyControl) {
                GlobalConfigBean globalConfigBean = AdCacheStore.loadGlobalConfig();
                Double frequencyGainIncome = null;
                if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
                    frequencyGainIncome = globalConfigBean.adFrequencyConfig.O0OO00;
                }
                if (frequencyGainIncome != null) {
                    // doubleValue goes through put(String, double), which throws JSONException for
                    // NaN or infinity. The catch then ends filling, so the predict fields below
                    // are not written.
                    dataJsonObject.put(StringDecryptor.decrypt(""), frequencyGainIncome.doubleValue());
                }
            }
            // The predict flag is always written; the predicted eCPM and id only when non-empty.
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.isPredict());
            if (!TextUtils.isEmpty(adBean.getPredictEcpm())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(adBean.getPredictId())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getPredictId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the limit strategy and the limit ad id and platform lists that applyPositionLimit
     * copied onto the bean, each only when non-empty. Unlike fillAdBasicInfo, it throws
     * JSONException to its caller, and adBean must not be null.
     */
    public static void fillLimitInfo(JSONObject dataJsonObject, StatisticsAdBean adBean) throws JSONException {
        if (!TextUtils.isEmpty(adBean.getLimitStg())) {
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getLimitStg());
        }
        if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getLimitAdId());
        }
        if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getLimitPlatform());
        }
    }

    /**
     * Copies limit settings from a position config onto the stats bean, so later cache-status and
     * config-result events can report them. configBean must not be null. The lists are copied only
     * when non-empty, so when the config has none, lists already on the bean are kept rather than
     * cleared.
     */
    public static void applyPositionLimit(StatisticsAdBean adBean, PositionConfigBean configBean) {
        // 检查是否开启策略限制
        if (!TextUtils.isEmpty(configBean.getLimitStg())) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            configBean.getLimitStg();
            adBean.setLimitStg(configBean.getLimitStg());
            // limitType is 7 when a strategy limit is configured and 0 otherwise;
            // reportCacheStatus writes this value as is.
            adBean.setLimitType(7);
        } else {
            adBean.setLimitType(0);
        }
        // 检查是否开启广告ID限制
        if (configBean.getLimitAdId() != null && configBean.getLimitAdId().size() > 0) {
            if (AdSdkManager.isDebug()) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                JSON.toJSONString(configBean.getLimitAdId());
            }
            adBean.setLimitAdId(configBean.getLimitAdId());
        }
        if (configBean.getLimitPlatform() != null && configBean.getLimitPlatform().size() > 0) {
            if (AdSdkManager.isDebug()) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                JSON.toJSONString(configBean.getLimitPlatform());
            }
            adBean.setLimitPlatform(configBean.getLimitPlatform());
        }
    }

    /**
     * 广告位缓存池状态打点上报
     *
     * @param adBean 打点上传广告统计bean
     */
    public static void reportCacheStatus(StatisticsAdBean adBean, long cachePlacementTime, long cachePlacementCpm, long fetchLocalStgTimeout) {
        // There is no null guard, so adBean must not be null. A null bean throws
        // NullPointerException out of fillPositionInfo, and neither catch here handles it.
        JSONObject jsonObj = new JSONObject();

        try {
            fillPositionInfo(adBean, jsonObj);
            // Bid fields, including the auto-config wtf count, are written before the cache
            // fields; later puts with a shared key overwrite them.
            fillBidInfo(jsonObj, adBean, true);

            jsonObj.put(StringDecryptor.decrypt(""), adBean.getSourceId());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getPlacementId());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getStgId());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getStgName());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getCrowdId());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getAdModule());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getAdModuleName());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getStgType());
            int fillCount = adBean.getFillCount();
            jsonObj.put(StringDecryptor.decrypt(""), fillCount);
            // With no fills, both eCPM entries are forced to 0. For example, fillCount 0 with a
            // leftover bean eCPM of 35 still reports 0, while fillCount 2 reports the bean's
            // values.
            if (fillCount == 0) {
                jsonObj.put(StringDecryptor.decrypt(""), 0);
                jsonObj.put(StringDecryptor.decrypt(""), 0);
            } else {
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getAdEcpm());
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getAdEcpmReveal());
            }
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getUnitRequestNum());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getUnitRequestType());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getPriority());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getWeight());
            // Written even when it is -1, unlike in fillAdBasicInfo, so consumers of this event
            // see the -1 marker.
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getStratifyBestWaiting());
            // The three caller-supplied numbers are stored as given, with no sentinel check.
            jsonObj.put(StringDecryptor.decrypt(""), cachePlacementTime);
            jsonObj.put(StringDecryptor.decrypt(""), cachePlacementCpm);
            jsonObj.put(StringDecryptor.decrypt(""), fetchLocalStgTimeout);
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getSessionId());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.isUseLocalStg());

            if (!TextUtils.isEmpty(adBean.getFetchLocalStgReason())) {
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getFetchLocalStgReason());
            }
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getCachePlacementId());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getCacheSourceId());
            // -1.0 marks an unknown cached-placement eCPM and leaves the key out; any other value,
            // 0.0 included, is written. The current-placement eCPM below follows the same rule.
            if (adBean.getCachePlacementEcpm() != -1.0) {
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getCachePlacementEcpm());
            }
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getCachePlacementPriority());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getCurrentPlacementId());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getCurrentSourceId());
            if (adBean.getCurrentPlacementEcpm() != -1.0) {
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getCurrentPlacementEcpm());
            }
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getCurrentPlacementPriority());
            // Cache time is written only when positive, so 0 and negative values leave the key
            // out.
            if (adBean.getCacheTake() > 0) {
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getCacheTake());
            }
            // Limit type is always written. The conditional limit fields that follow use the same
            // null-or-empty rules as fillLimitInfo, which is called again below.
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getLimitType());
            if (!TextUtils.isEmpty(adBean.getLimitStg())) {
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getLimitStg());
            }
            if (adBean.getLimitAdId() != null && adBean.getLimitAdId().size() > 0) {
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getLimitAdId());
            }

            if (adBean.getLimitPlatform() != null && adBean.getLimitPlatform().size() > 0) {
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getLimitPlatform());
            }
            if (!TextUtils.isEmpty(adBean.getMSessionId())) {
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getMSessionId());
            }
            //预加载标识
            jsonObj.put(StringDecryptor.decrypt(""), adBean.getPreloadType());
            jsonObj.put(StringDecryptor.decrypt(""), adBean.isPredict());
            if (!TextUtils.isEmpty(adBean.getPredictEcpm())) {
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getPredictEcpm());
            }
            if (!TextUtils.isEmpty(adBean.getPredictId())) {
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getPredictId());
            }
            // Boxed values are skipped only when null, so false or 0 is still reported once it is
            // set.
            if (adBean.getHasAutoConfig() != null) {
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getHasAutoConfig());
            }
            //缓存价格
            if (adBean.getCachePrice() != null) {
                jsonObj.put(StringDecryptor.decrypt(""), adBean.getCachePrice());
            }

            fillLimitInfo(jsonObj, adBean);

            if (adBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.oO0oO0(adBean.getEventDataJsonObject(), jsonObj);
            }

            // Uploaded under one fixed event name; a JSONException above skips the upload.
            InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), jsonObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告展现打点上传
     *
     * @param adBean                  打点上传广告统计bean
     * @param TimingRecord            广告缓存记录bean，可为空
     * @param adShowExceptionType     展现结果码
     * @param adShowExceptionTypeCode 展现异常信息
     */
    public static void reportAdShow(StatisticsAdBean adBean, TimingRecord TimingRecord, int adShowExceptionType, String adShowExceptionTypeCode) {
        if (adBean == null) {
            return;
        }

        JSONObject dataJsonObject = new JSONObject();
        try {
            //广告信息
            fillAdBasicInfo(adBean, dataJsonObject);
            //展现结果码
            dataJsonObject.put(StringDecryptor.decrypt(""), adShowExceptionType);
            //展示异常原因
            dataJsonObject.put(StringDecryptor.decrypt(""), adShowExceptionTypeCode);

            // The cache-pool snapshot string is included only when non-empty.
            if (!TextUtils.isEmpty(adBean.getCachePoolStrWhenAdShow())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getCachePoolStrWhenAdShow());
            }
            //展现类型
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getImpressionType());
            //展现顺序
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getImpressionOrder());
            //开始请求和请求完成的时间戳
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());

            // The pool ad position id is boxed, and null leaves the key out.
            if (adBean.getAdpoolAdposId() != null) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdpoolAdposId());
            }
            //展示耗时
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdImpressionTake());

            // -1 means there is no pooled cache eCPM; any other value, 0 included, is written.
            if (adBean.getAdPoolCachePlacementEcpm() != -1) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPoolCachePlacementEcpm());
            }
            // Only a positive impressing time is reported; 0 or less counts as no value.
            long abnormal = adBean.getAdImpressingTake();
            if (abnormal > 0) {
                dataJsonObject.put(StringDecryptor.decrypt(""), abnormal);
            }

            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.isUseLocalStg());

            if (!TextUtils.isEmpty(adBean.getFetchLocalStgReason())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getFetchLocalStgReason());
            }
            // The timing record may be null. When it is present, its source is added only when
            // non-empty and its cached flag only when non-null.
            if (TimingRecord != null) {
                if (!TextUtils.isEmpty(TimingRecord.source)) {
                    dataJsonObject.put(StringDecryptor.decrypt(""), TimingRecord.source);
                }
                if (TimingRecord.cached != null) {
                    dataJsonObject.put(StringDecryptor.decrypt(""), TimingRecord.cached);
                }
            }
            //今日展示次数
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getTodayImpTimes());
            //累计展示次数
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getTotalImpTimes());

            if (adBean.getIsShowWithView() != null) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getIsShowWithView());
            }
            if (adBean.getIsSameResource() != null) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getIsSameResource());
            }

            //开发者选项是否开启
            dataJsonObject.put(StringDecryptor.decrypt(""), Machine.isOpenDevelopmentSettings(AdSdkManager.getApplication2()));
            //USB调试是否开启
            dataJsonObject.put(StringDecryptor.decrypt(""), Machine.isOpenUsbDebug(AdSdkManager.getApplication2()));
            //是否开启VPN代理
            dataJsonObject.put(StringDecryptor.decrypt(""), NetUtil.isVPN());
            //缓存价格
            if (adBean.getCachePrice() != null) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getCachePrice());
            }

            // fillBidInfo runs last, so its entries replace any earlier entry with the same key.
            if (adBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.oO0oO0(adBean.getEventDataJsonObject(), dataJsonObject);
            }

            fillBidInfo(dataJsonObject, adBean, true);

            // A result code equal to HTTP_OK (200) selects one event name, and any other code
            // selects the other. For example, 200 goes to the first event and 500 to the second.
            if (adShowExceptionType == HttpURLConnection.HTTP_OK) {
                InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), dataJsonObject);
            } else {
                InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), dataJsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告请求上报
     *
     * @param adBean                         打点上传广告统计bean
     * @param adRequestExceptionType         请求结果码
     * @param adRequestExceptionTypeErrorMsg 请求结果信息
     */
    public static void reportAdRequestFilter(StatisticsAdBean adBean, int adRequestExceptionType, String adRequestExceptionTypeErrorMsg) {
        if (adBean == null) {
            return;
        }
        // Each path that needs a payload builds a fresh object here.
        JSONObject dataJsonObject;
        //需要上传请求的才进行上报
        if (!adBean.isSourceRequestUpload()) {
            //只有测试状态下才去打印其他情况打点
            if (AdSdkManager.isDebug()) {
                // When the bean is not marked for request upload, a payload is built only in debug
                // builds and is never uploaded. The method returns either way.
                try {
                    dataJsonObject = new JSONObject();
                    fillAdBasicInfo(adBean, dataJsonObject);

                    //请求异常
                    dataJsonObject.put(StringDecryptor.decrypt(""), adRequestExceptionType);
                    //请求异常错误消息描述
                    dataJsonObject.put(StringDecryptor.decrypt(""), adRequestExceptionTypeErrorMsg);

                    //开始请求和请求完成的时间戳
                    dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
                    dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());
                    //耗时
                    dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdRequestTake());

                    //s2s 独有请求耗时
                    if (adBean.getS2SRequestPriceTake() > 0) {
                        dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getS2SRequestPriceTake());
                    }
                    if (adBean.getS2SRequestMaterialTake() > 0) {
                        dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getS2SRequestMaterialTake());
                    }

                    // The payload is nested under a second key inside a wrapper object and
                    // rendered with JsonUtils.formatJson; this path never reaches uploadEvent.
                    JSONObject messageObject = new JSONObject();
                    messageObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                    messageObject.put(StringDecryptor.decrypt(""), dataJsonObject);
                    String data = messageObject.toString();
                    JsonUtils.formatJson(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Beans not marked for request upload stop here in every build type.
            return;
        }
        // Response-code filtering applies to only two strategy types, and getStgType must not
        // return null here because equals is called on it. Other types go straight to the upload
        // below.
        if (adBean.getStgType().equals(StringDecryptor.decrypt("")) || adBean.getStgType().equals(StringDecryptor.decrypt(""))) {
            // When priority equals the decrypted constant, filtering is skipped and the event is
            // uploaded.
            if (!StringDecryptor.decrypt("").equals(adBean.getPriority())) {
                // 不属于响应码里面的数据，一律不上传；响应码对应的信息为空时上传
                boolean isResponseCode = false;
                // isResponseCode starts false, so a code missing from errorMessages is never
                // uploaded from this branch. A known code with an empty message stays true and is
                // uploaded whatever its text.
                if (errorMessages.containsKey(adRequestExceptionType)) {
                    String msg = errorMessages.get(adRequestExceptionType);
                    isResponseCode = true;
                    if (!TextUtils.isEmpty(msg)) {
                        if (msg != null) {
                            // A message containing the separator holds several accepted texts.
                            // split takes a regular expression, and the event passes only if one
                            // piece equals the error text exactly. For example, with pieces "a"
                            // and "b", text "b" passes and "B" does not.
                            if (msg.contains(StringDecryptor.decrypt(""))) {
                                String[] split = msg.split(StringDecryptor.decrypt(""));
                                isResponseCode = false;
                                for (String s : split) {
                                    if (s.equals(adRequestExceptionTypeErrorMsg)) {
                                        isResponseCode = true;
                                        break;
                                    }
                                }
                            } else {
                                // A message holding a single text requires exact, case-sensitive
                                // equality, and a null error text gives false.
                                isResponseCode = msg.equals(adRequestExceptionTypeErrorMsg);
                            }
                        } else {
                            isResponseCode = false;
                        }
                    }

                }

                // A rejected result is built only in debug builds, in the same shape as the
                // non-upload path, and the method then returns without uploading.
                if (!isResponseCode) {
                    if (AdSdkManager.isDebug()) {
                        //只有测试状态下才去打印其他情况打点
                        try {
                            dataJsonObject = new JSONObject();
                            fillAdBasicInfo(adBean, dataJsonObject);

                            //请求异常
                            dataJsonObject.put(StringDecryptor.decrypt(""), adRequestExceptionType);
                            //请求异常错误消息描述
                            dataJsonObject.put(StringDecryptor.decrypt(""), adRequestExceptionTypeErrorMsg);

                            //开始请求和请求完成的时间戳
                            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
                            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());
                            //耗时
                            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdRequestTake());

                            //s2s 独有请求耗时
                            if (adBean.getS2SRequestPriceTake() > 0) {
                                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getS2SRequestPriceTake());
                            }
                            if (adBean.getS2SRequestMaterialTake() > 0) {
                                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getS2SRequestMaterialTake());
                            }

                            JSONObject messageObject = new JSONObject();
                            messageObject.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
                            messageObject.put(StringDecryptor.decrypt(""), dataJsonObject);
                            String data = messageObject.toString();
                            JsonUtils.formatJson(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            } else {
                StringDecryptor.decrypt("");
            }
        }

        // Reached when the bean is marked for upload and the result either passed the filter or
        // was not subject to it.
        try {
            dataJsonObject = new JSONObject();
            fillAdBasicInfo(adBean, dataJsonObject);

            //请求异常
            dataJsonObject.put(StringDecryptor.decrypt(""), adRequestExceptionType);
            //请求异常错误消息描述
            dataJsonObject.put(StringDecryptor.decrypt(""), adRequestExceptionTypeErrorMsg);

            //开始请求和请求完成的时间戳
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());
            //耗时
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdRequestTake());

            //s2s 独有请求耗时
            if (adBean.getS2SRequestPriceTake() > 0) {
                // S2S price and material timings are written only when positive.
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getS2SRequestPriceTake());
            }
            if (adBean.getS2SRequestMaterialTake() > 0) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getS2SRequestMaterialTake());
            }

            if (adBean.getCachePrice() != null) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getCachePrice());
            }
            // Bid type is written only when it is non-empty.
            if (!TextUtils.isEmpty(adBean.getBidType())) { //类型
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getBidType());
            }
            // fillBidInfo is called without the wtf count here, unlike the show, fill and
            // cache-status events.
            fillBidInfo(dataJsonObject, adBean, false);

            if (adBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.oO0oO0(adBean.getEventDataJsonObject(), dataJsonObject);
            }
            InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), dataJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bid fields shared by the cache-status, show, fill and request events, and throws
     * JSONException to its caller. withWtfCount adds the auto-config wtf count;
     * reportAdRequestFilter passes false, and the other callers pass true.
     */
    public static void fillBidInfo(JSONObject dataJsonObject, StatisticsAdBean adBean, boolean withWtfCount) throws JSONException {
        //竞价信息
        if (!TextUtils.isEmpty(adBean.getBidRange())) {
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getBidRange());
        }
        // A negative bid price leaves the key out; 0 is written.
        if (adBean.getBidPrice() >= 0) {
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getBidPrice());
        }
        dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getBidLevel());
        // The wtf level is tied to the range: an empty range leaves out both entries.
        if (!TextUtils.isEmpty(adBean.getWtfRange())) {
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getWtfRange());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getWtfLevel());
        }

        if (!TextUtils.isEmpty(adBean.getBidSourceId())) {
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getBidSourceId());
        }

        if (!TextUtils.isEmpty(adBean.getAutoStrategyVersion())) {
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAutoStrategyVersion());
        }

        if (withWtfCount){
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAutoConfigWtfCount());
        }
        // The auto strategy type is written in every case.
        dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAutoStrategyType());
    }

    /**
     * Writes the position and user context shared by most events, including the project id from
     * GlobalConfigManager and, when a user service and login result exist, the IP and city. It
     * catches JSONException itself, but adBean must not be null.
     */
    public static void fillPositionInfo(StatisticsAdBean adBean, JSONObject dataJsonObject) {
        try {
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getPositionId());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPosId());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPosDbId());
            //虚拟广告位id，为空时使用实际广告位
            String virtualPosId = adBean.getvAdPosId();
            // With no virtual position id, the real id and name take the virtual slots. For
            // example, an empty vAdPosId with adPosId "p1" reports "p1" in both the real and the
            // virtual slot.
            if (TextUtils.isEmpty(virtualPosId)) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPosId());
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPosName());
            } else {
                dataJsonObject.put(StringDecryptor.decrypt(""), virtualPosId);
                //广告位名称
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getvAdPosName());
            }

            //广告位名称
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPosName());
            //广告位类型id
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPositionType());
            //广告位类型名称
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPositionTypeName());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getShowLimit());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getEcpmLimit());
            String key = StringDecryptor.decrypt("");
            Set<String> keys = GlobalConfigManager.keys;
            // projectId is read from the GlobalConfigManager singleton on every call rather than
            // cached here.
            dataJsonObject.put(key, GlobalConfigManager.InstanceHolder.instance.projectId);
            //是否支持集团包
            dataJsonObject.put(StringDecryptor.decrypt(""), AdSdkManager.sceneParams.isSupportGroupPackages());
            //加载方式
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getLoadMode());
            if (!TextUtils.isEmpty(adBean.getCsjRequestId())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(adBean.getPlacementRequestId())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getPlacementRequestId());
            }
            //ipv4
            IUserService iUserService = ModuleService.getService(IUserService.class);
            // Without a user service or a login result, the IP and city keys are absent. A null IP
            // or city from the result also removes its key, since put with null removes the
            // mapping.
            if (iUserService != null) {
                WxUserLoginResult loginResult = iUserService.getWxUserInfo();
                if (loginResult != null) {
                    String ipV4 = loginResult.getCurrentIp();
                    //城市
                    String currentCity = loginResult.getCurrentCity();
                    dataJsonObject.put(StringDecryptor.decrypt(""), ipV4);
                    dataJsonObject.put(StringDecryptor.decrypt(""), currentCity);
                }
            }
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getTargetAdWorkerHashCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a payload into the full event: a copy of deviceInfo, the OS name, city and report
     * time, then the payload through StatisticsDataAUtils.oO0oO0. It throws JSONException to
     * uploadEvent and saveEvent, which both swallow it.
     */
    public final JSONObject buildEventJson(String eventName, JSONObject dataJsonObject) throws JSONException {
        // new JSONObject(Map) copies the entries, so the puts below leave deviceInfo untouched.
        JSONObject eventJsonObject = new JSONObject(deviceInfo);

        AdSdkManager.getApplication2();
        // getOsName must not return null, since equals is called on it further down.
        String os = AdLoaderFactory.getOsName();
        eventJsonObject.put(StringDecryptor.decrypt(""), os);
        //城市
        IUserService iUserService = ModuleService.getService(IUserService.class);
        WxUserLoginResult userLoginResult;
        String currentCity = null;
        // City stays null without a user service or login result, and putting null then removes
        // any entry under that key.
        if (iUserService != null) {
            userLoginResult = iUserService.getWxUserInfo();
            if (userLoginResult != null) {
                currentCity = userLoginResult.getCurrentCity();
            }
        }
        // The report time that follows uses Timestamp.toString, in yyyy-mm-dd hh:mm:ss.fffffffff
        // form in the device's time zone.
        eventJsonObject.put(StringDecryptor.decrypt(""), currentCity);
        //上报时间
        eventJsonObject.put(StringDecryptor.decrypt(""), new Timestamp(System.currentTimeMillis()).toString());
        //事件信息
        StatisticsDataAUtils.oO0oO0(dataJsonObject, eventJsonObject);

        // These three entries are put after the payload step, so they replace any entry with the
        // same key. The first is true only when the OS name equals the decrypted constant.
        eventJsonObject.put(StringDecryptor.decrypt(""), os.equals(StringDecryptor.decrypt("")));
        eventJsonObject.put(StringDecryptor.decrypt(""), os);
        eventJsonObject.put(StringDecryptor.decrypt(""), true);

        //打印日志
        if (AdSdkManager.isDebug()) {
            JSONObject messageObject = new JSONObject();
            // In debug builds, an event name that starts with the decrypted prefix shows only the
            // raw payload under that name; any other name shows the full event.
            if (eventName.startsWith(StringDecryptor.decrypt(""))) {
                messageObject.put(eventName, dataJsonObject);
            } else {
                messageObject.put(eventName, eventJsonObject);
            }
            String data = messageObject.toString();
            JsonUtils.formatJson(data);
        }

        return eventJsonObject;
    }

    /**
     * Builds the event and sends it through ReportDispatcher for the context obtained from
     * ContextProvider. Two specific event names also go to AdLoaderFactory's uploader. A
     * JSONException from building is swallowed, so that event is lost without notice.
     */
    public void uploadEvent(String eventName, JSONObject dataJsonObject) {
        try {
            JSONObject eventJsonObject = buildEventJson(eventName, dataJsonObject);
            ReportDispatcher.getInstance(ContextProvider.get(AdSdkManager.getApplication2()).base.mContext).report(eventName, eventJsonObject);


            // The second channel runs after ReportDispatcher and receives the same eventJsonObject
            // instance.
            if (eventName.equals(StringDecryptor.decrypt(""))
                    || eventName.equals(StringDecryptor.decrypt(""))) {
                AdLoaderFactory.getUploader().execUpload(AdSdkManager.getApplication2(), eventName, eventJsonObject);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Works like uploadEvent but sends only through ReportDispatcher, never the second uploader,
     * whatever the event name.
     */
    public void saveEvent(String eventName, JSONObject dataJsonObject) {
        try {
            JSONObject eventJsonObject = buildEventJson(eventName, dataJsonObject);
            ReportDispatcher.getInstance(ContextProvider.get(AdSdkManager.getApplication2()).base.mContext).report(eventName, eventJsonObject);
        } catch (JSONException e) {
        }
    }

    /**
     * Copies a TimingRecord into json. record must not be null, and JSONException goes to the
     * caller.
     */
    public static void fillAdPosInfo(TimingRecord record, JSONObject json) throws JSONException {
        json.put(StringDecryptor.decrypt(""), record.positionId);
        json.put(StringDecryptor.decrypt(""), record.source);
        json.put(StringDecryptor.decrypt(""), record.message);
        json.put(StringDecryptor.decrypt(""), record.appId);
        json.put(StringDecryptor.decrypt(""), record.priority);
        json.put(StringDecryptor.decrypt(""), record.placementId);
        // With an empty title, positionId and appId take the title and package slots. For example,
        // title "" with positionId "10" and appId "a1" writes "10" and "a1" there instead of title
        // and packageName.
        if (TextUtils.isEmpty(record.title)) {
            json.put(StringDecryptor.decrypt(""), record.positionId);
            json.put(StringDecryptor.decrypt(""), record.appId);
        } else {
            json.put(StringDecryptor.decrypt(""), record.title);
            json.put(StringDecryptor.decrypt(""), record.packageName);
        }
        json.put(StringDecryptor.decrypt(""), record.url);
        json.put(StringDecryptor.decrypt(""), record.adType);
        json.put(StringDecryptor.decrypt(""), record.sceneId);
        json.put(StringDecryptor.decrypt(""), record.width);
        json.put(StringDecryptor.decrypt(""), record.score);
        json.put(StringDecryptor.decrypt(""), record.ratio);
    }


    //广告事件上报
    public static void reportAdEvent(StatisticsAdBean adBean, boolean isClick, int sliderState) {
        if (adBean == null) {
            return;
        }
        JSONObject dataJsonObject = new JSONObject();
        try {
            // The event type comes from decrypting one of two literals, chosen by isClick.
            String eventType = StringDecryptor.decrypt(isClick ? "" : "");
            dataJsonObject.put(StringDecryptor.decrypt(""), eventType);
            // sliderState is sent as a string, e.g. 2 becomes "2".
            dataJsonObject.put(StringDecryptor.decrypt(""), String.valueOf(sliderState));
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getSourceId());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getPlacementId());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdEcpm());

            // The session id falls back from the request session id to the session id to an empty
            // string, so the key is always present.
            if (!TextUtils.isEmpty(adBean.getReqSessionId())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getReqSessionId());
            } else if (!TextUtils.isEmpty(adBean.getSessionId())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getSessionId());
            } else {
                dataJsonObject.put(StringDecryptor.decrypt(""), "");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the methods above, the event JSON step and the upload sit outside the try, so a
        // failed put still uploads the partly filled payload.
        if (adBean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.oO0oO0(adBean.getEventDataJsonObject(), dataJsonObject);
        }

        InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), dataJsonObject);
    }

    //页面配置加载结果进行打点
    public static void reportConfigResult(StatisticsAdBean adBean) {
        // No null guard here: a null bean throws NullPointerException from fillPositionInfo. As in
        // reportAdEvent, the upload happens outside the try, so a JSONException still sends what
        // was written before it.
        JSONObject dataJsonObject = new JSONObject();
        try {
            fillPositionInfo(adBean, dataJsonObject);

            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStgType());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStgId());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStgName());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getCrowdId());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdModule());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdModuleName());

            // The config result code and message are written as the bean holds them, together with
            // the request timing and session id.
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getConfigResultCode());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getConfigResultMessage());

            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdRequestTake());

            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getSessionId());
            fillLimitInfo(dataJsonObject, adBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (adBean.getEventDataJsonObject() != null) {
            StatisticsDataAUtils.oO0oO0(adBean.getEventDataJsonObject(), dataJsonObject);
        }

        InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), dataJsonObject);
    }

    //广告相关对象通过序列化的方式进行上报
    public static void reportObject(BaseResponse baseResponse) {
        // Serializes the response with fastjson, using a ReportSerializer built for its runtime
        // class, then parses the text again as an org.json object. baseResponse must not be null.
        // Output that fails to parse is printed and not uploaded.
        String data = JSON.toJSONString(baseResponse, new ReportSerializer(baseResponse.getClass()));
        try {
            JSONObject jsonObject = new JSONObject(data);
            InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告信息打点上传
     *
     * @param adBean 打点上传广告统计bean
     */
    public static void reportAdFill(StatisticsAdBean adBean, String autoStrategyConfigStr, int autoStrategyConfigSuccessCount, String ecpmArrStr) {
        if (adBean == null) {
            return;
        }
        JSONObject dataJsonObject = new JSONObject();
        try {
            //广告信息
            fillAdBasicInfo(adBean, dataJsonObject);

            // The success count is always written; the strategy config and eCPM array strings only
            // when non-empty.
            dataJsonObject.put(StringDecryptor.decrypt(""), autoStrategyConfigSuccessCount);
            if (!TextUtils.isEmpty(ecpmArrStr)) {
                dataJsonObject.put(StringDecryptor.decrypt(""), ecpmArrStr);
            }
            if (!TextUtils.isEmpty(autoStrategyConfigStr)) {
                dataJsonObject.put(StringDecryptor.decrypt(""), autoStrategyConfigStr);
            }

            if (!TextUtils.isEmpty(adBean.getCachePoolStrWhenAdShow())) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getCachePoolStrWhenAdShow());
            }
            //展现类型
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getImpressionType());
            //展现顺序
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getImpressionOrder());
            //开始请求和请求完成的时间戳
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());

            if (adBean.getAdpoolAdposId() != null) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdpoolAdposId());
            }
            if (adBean.getAdPoolCachePlacementEcpm() != -1) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdPoolCachePlacementEcpm());
            }

            //今日展示次数
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getTodayImpTimes());
            //累计展示次数
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getTotalImpTimes());
            if (adBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.oO0oO0(adBean.getEventDataJsonObject(), dataJsonObject);
            }
            // fillBidInfo, with the wtf count, runs after the event JSON step, so bid entries
            // replace earlier ones of the same key before the fill event is uploaded.
            fillBidInfo(dataJsonObject, adBean, true);
            InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), dataJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the end of an ad load with timing and a timeout flag; a null bean returns before any
     * payload is built.
     */
    public static void reportAdLoadFinish(StatisticsAdBean bean, int isGetAdTimeout) {
        if (bean == null) {
            String msg1 = StringDecryptor.decrypt("");
            String msg2 = StringDecryptor.decrypt("");
            return;
        }
        String msg1 = StringDecryptor.decrypt("");
        String msg2 = StringDecryptor.decrypt("");
        String msg3 = bean.getPlacementId();
        String msg4 = StringDecryptor.decrypt("");

        JSONObject dataJsonObject = new JSONObject();
        try {
            fillAdBasicInfo(bean, dataJsonObject);
            dataJsonObject.put(StringDecryptor.decrypt(""), bean.getStartRequestTime());
            dataJsonObject.put(StringDecryptor.decrypt(""), bean.getFinishRequestTime());
            dataJsonObject.put(StringDecryptor.decrypt(""), bean.getAdRequestTake());

            // isGetAdTimeout is sent as a string, e.g. 1 becomes "1".
            dataJsonObject.put(StringDecryptor.decrypt(""), String.valueOf(isGetAdTimeout));
            if (bean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.oO0oO0(bean.getEventDataJsonObject(), dataJsonObject);
            }

            InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), dataJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //客户端竞价结果上报：是否胜出，对手出价（分）
    public static void reportC2SBidResult(StatisticsAdBean adBean, boolean win, int price) {
        // Adds the win flag and the competing price to the basic ad info; price is stored as the
        // int passed in, with no conversion.
        if (adBean == null) return;

        JSONObject dataJsonObject = new JSONObject();
        try {
            fillAdBasicInfo(adBean, dataJsonObject);
            dataJsonObject.put(StringDecryptor.decrypt(""), win);
            dataJsonObject.put(StringDecryptor.decrypt(""), price);

            if (adBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.oO0oO0(adBean.getEventDataJsonObject(), dataJsonObject);
            }

            InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), dataJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //广告点击上报
    public static void reportAdClick(StatisticsAdBean adBean) {
        if (adBean == null) return;

        JSONObject dataJsonObject = new JSONObject();
        try {
            fillAdBasicInfo(adBean, dataJsonObject);

            // The unit request count and type come before timing, click time and install state, so
            // this event carries both request and click context.
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getUnitRequestNum());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getUnitRequestType());

            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getStartRequestTime());
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getFinishRequestTime());
            if (adBean.getAdpoolAdposId() != null) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdpoolAdposId());
            }
            //点击耗时
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getAdClickTake());
            //是否已安装
            dataJsonObject.put(StringDecryptor.decrypt(""), adBean.isInstall());

            // The click-same flag is boxed: null leaves the key out, while false is still sent.
            if (adBean.getIsCilckSame() != null) {
                dataJsonObject.put(StringDecryptor.decrypt(""), adBean.getIsCilckSame());
            }

            if (adBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.oO0oO0(adBean.getEventDataJsonObject(), dataJsonObject);
            }

            // Uploaded under the click event name; a JSONException above skips the upload.
            InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), dataJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
