/*
 * Singleton, through InstanceHolder, that fetches and applies the global ad configuration and the
 * auto strategy. requestConfig sends a protobuf POST through Volley. On success it marks the
 * config loaded, applies it, saves it as JSON in MMKV and pushes frequency limits into the event
 * reporters. On failure it applies the cached copy instead. applyConfig copies fields into this
 * object, stores and reloads the app source config, rebuilds the per-source and impression-limit
 * maps, then posts a GlobalConfigEvent on EventBus. requestAutoStrategy lets one request run at a
 * time and caches non-empty results.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;
import com.xm.ark.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.xm.ark.adcore.ad.loader.cache.GlobalConfigCache;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.net.proto.ProtobufNetRequest;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.encode.RSAUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class GlobalConfigManager {
    /**
     * keys and KEYS point to this same set object, so a change made through any of the three names
     * shows through the others.
     */
    public static final Set<String> sourceIds = new HashSet<>();
    public static final Set<String> keys = sourceIds;
    public static final Set<String> KEYS = sourceIds;
    public final ReadWriteLock configLock = new ReentrantReadWriteLock();
    public final Map<String, String> paramMap = new HashMap<>();
    public final Map<String, String> cacheKeyMap = new HashMap<>();
    // ad position replacement (server map, and the local one that overrides it), guarded by configLock
    public final ReadWriteLock adPosIdMapLock = configLock;
    /**
     * adPosIdMap is the same map object as paramMap, and localAdPosIdMap the same as cacheKeyMap,
     * so they share contents and configLock.
     */
    public final Map<String, String> adPosIdMap = paramMap;
    public final Map<String, String> localAdPosIdMap = cacheKeyMap;
    public String sceneId;
    /**
     * Filled by applyConfig, keyed by SourceConfig.id. A duplicate id keeps the last entry.
     * applyConfig adds and overwrites but never clears it, so ids from an earlier config stay.
     */
    public final Map<Integer, GlobalConfigBean.SourceConfig> configsById = new HashMap<>();
    public boolean useLocalConfig;
    public Integer bidType;
    public boolean frequencyFlag;//频次宽泛开关
    /**
     * Stays 100 until a config gives a rate; a missing rate or a null config puts it back to 100.
     */
    public int sourceRequestRate = 100;
    /**
     * Default used until applyConfig copies bidCacheLimit from a config.
     */
    public int bidCacheLimit = 3;
    /**
     * Parsed from the config in applyConfig. If parsing fails, the previous values stay; if the
     * win price fails, the loss price is not parsed either.
     */
    public BigDecimal winPriceValue;
    public BigDecimal lossPriceValue;
    public String projectId;
    public List<String> uploadMissPositions;
    public List<String> limitedSourceIds; // 频次控制id

    /**
     * -1 means never fetched, 0 means the last fetch failed, and any other value is the
     * elapsedRealtime of the last success. strategyFetchTime follows the same rule.
     */
    public long configFetchTime = -1L;
    public long strategyFetchTime = -1L;
    public final AtomicBoolean configLoading = new AtomicBoolean(false);
    // set once a config has been loaded; the same flag as configLoading
    public final AtomicBoolean configReady = configLoading;
    /**
     * True from the start of requestConfig until either callback runs.
     */
    public final AtomicBoolean configRequesting = new AtomicBoolean(false);
    /**
     * Claimed by compareAndSet in requestAutoStrategy and released in both of its callbacks.
     */
    public final AtomicBoolean strategyLoading = new AtomicBoolean(false);

    private GlobalConfigManager() {
    }

    /**
     * Both fields return the one instance created by InstanceHolder.
     */
    public static final class Holder {
        public static final GlobalConfigManager INSTANCE = InstanceHolder.instance;
        public static final GlobalConfigManager instance = INSTANCE;
    }

    /**
     * Each call sends a fresh request; neither this method nor reloadConfig checks
     * configRequesting first.
     */
    public void fetchConfig() {
        requestConfig();
    }

    public void reloadConfig() {
        requestConfig();
    }

    /**
     * A local config always enables the strategy. Otherwise the flag comes from the cached global
     * config, and a missing config or frequency section gives false.
     */
    public boolean isStrategyEnabled() {
        if (useLocalConfig) {
            String defaultTag = StatisticsReporter.defaultTag;
            StringDecryptor.decrypt("");
            return true;
        }

        GlobalConfigBean globalConfigBean = AdCacheStore.loadGlobalConfig();
        if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
            return globalConfigBean.adFrequencyConfig.strategyEnabled;
        }
        return false;
    }

    public boolean isAdPoolStrategy() {
        return BidStrategyManager.Holder.INSTANCE.config.isEnabled();
    }

    /**
     * Reads the cached global config on each call and returns false when it or its frequency
     * section is absent.
     */
    public static boolean isFrequencyControlEnabled() {
        GlobalConfigBean globalConfigBean = AdCacheStore.loadGlobalConfig();
        if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
            return globalConfigBean.adFrequencyConfig.frequencyControlEnabled;
        }
        return false;
    }

    /**
     * Looks up the AdSourceIDConfig under a fixed key. When the map or the entry is missing,
     * bidType keeps its old value, which may be null.
     */
    public final void loadBidType() {
        AdSourceConfigManager configManager = AdSourceConfigManager.getInstance();
        String siteSourceId = StringDecryptor.decrypt("");
        Map<String, AdSourceIDConfig> configMap = configManager.configMap;
        AdSourceIDConfig adSourceIDConfig = null;
        if (configMap != null && configMap.containsKey(siteSourceId)) {
            adSourceIDConfig = configManager.configMap.get(siteSourceId);
        }
        if (adSourceIDConfig != null) {
            bidType = adSourceIDConfig.bidType;
        }
    }

    /**
     * An empty id, or a null or empty list, gives false; otherwise true only when the list
     * contains the id.
     */
    public boolean isInFrequencyList(String positionId) {
        if (TextUtils.isEmpty(positionId)) return false;
        if (this.limitedSourceIds != null && this.limitedSourceIds.size() > 0) {
            boolean isLimited = this.limitedSourceIds.contains(positionId);

            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");

            return isLimited;
        }

        return false;
    }

    /**
     * The flag is set before anything else so it reads true for the whole time the request is
     * being built and sent.
     */
    public void requestConfig() {
        configRequesting.set(true);
        Application application = AdSdkManager.getApplication2();
        // Double-checked locking under the class lock, so only one AppManager is created even when
        // threads race here.
        if (AppManager.instance == null) {
            synchronized (AppManager.class) {
                if (AppManager.instance == null) {
                    AppManager.instance = new AppManager(application);
                }
            }
        }
        AppManager appManager = AppManager.instance;
        ICommonRequestListener iCommonRequestListener = new ICommonRequestListener() {
            @Override
            public void onSuccess(Object bean) {
                GlobalConfigBean globalConfigBean = (GlobalConfigBean) bean;
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                // Flags are updated before applyConfig, which posts GlobalConfigEvent, so
                // subscribers run after the request is marked finished.
                configLoading.set(true);
                configRequesting.set(false);
                applyConfig(globalConfigBean);
                String cacheTag = AdCacheStore.TAG;
                // Saves only when the config has at least one SourceConfig: the full bean as JSON
                // under globalConfigKey, then a GlobalConfigCache built from it under cacheKey.
                // Save errors are swallowed, so the config already applied in memory stays in use.
                if (globalConfigBean != null) {
                    List<GlobalConfigBean.SourceConfig> configs = globalConfigBean.configs;
                    if (configs != null && !configs.isEmpty()) {
                        try {
                            MMKV mmkv = MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId);
                            String json = JSON.toJSONString(globalConfigBean);
                            mmkv.encode(AdCacheStore.globalConfigKey, json);
                        } catch (Exception e) {
                        }
                        List<GlobalConfigBean.SourceConfig> cachedConfigs = globalConfigBean.configs;
                        if (cachedConfigs != null && !cachedConfigs.isEmpty()) {
                            GlobalConfigCache globalConfigCache = new GlobalConfigCache(globalConfigBean);
                            try {
                                MMKV mmkv = MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId);
                                String json = JSON.toJSONString(globalConfigCache);
                                mmkv.encode(AdCacheStore.cacheKey, json);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // Marks success with the monotonic clock, which is not affected by changes to the
                // wall clock.
                configFetchTime = SystemClock.elapsedRealtime();

                // Pushes the limits into each matching reporter; other reporter types are skipped.
                if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
                    int maxExposed = globalConfigBean.adFrequencyConfig.maxExposed;
                    int maxClicked = globalConfigBean.adFrequencyConfig.maxClicked;
                    int percent = globalConfigBean.adFrequencyConfig.limitPercent;
                    List allowedList = globalConfigBean.adFrequencyConfig.allowedPositions;

                    List<AdEventReporter2> reporters = AdEventReporter.getInstance().reporters;
                    for (AdEventReporter2 reporter : reporters) {
                        String status = "";
                        if (reporter instanceof ExposureFrequencyChecker) {
                            ExposureFrequencyChecker frequencyChecker = (ExposureFrequencyChecker) reporter;
                            frequencyChecker.maxExposed = maxExposed;
                            frequencyChecker.maxClicked = maxClicked;
                            // Needs both limits above zero: maxExposed 5 with maxClicked 0 leaves
                            // the check off.
                            frequencyChecker.enabled = maxExposed > 0 && maxClicked > 0;

                            AdEventReporter.getInstance();
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            if (!frequencyChecker.enabled) {
                                status = "";
                            }
                            StringHelper2.logLine(status, "", "");

                        } else if (reporter instanceof AdFrequencyController) {
                            AdFrequencyController listChecker = (AdFrequencyController) reporter;
                            listChecker.limitPercent = percent;
                            listChecker.allowedList = allowedList;
                            // The allowed-position check is on only when the list has at least one
                            // entry; limitPercent is set either way.
                            listChecker.enabled = allowedList != null && allowedList.size() > 0;

                            if (allowedList != null) {
                                allowedList.toString();
                            } else {
                                StringDecryptor.decrypt("");
                            }

                            AdEventReporter.getInstance();
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            if (!listChecker.enabled) {
                                status = "";
                            }
                            StringHelper2.logLine(status, "", "");
                        }
                    }

                }
            }

            @Override
            public void onFail(String msgId) {
                configRequesting.set(false);
                // Falls back to the config cached in MMKV. If there is none, applyConfig receives
                // null and resets the upload list and the rate.
                GlobalConfigBean localConfig = AdCacheStore.loadGlobalConfig();
                applyConfig(localConfig);
                // 0 instead of -1 records that a fetch was tried and failed.
                configFetchTime = 0L;
            }
        };

        NetApiController defaultFunController = appManager.localStore;
        // Adapts the shared listener to Volley's typed success callback; failures go through
        // ConfigErrorListener to the same listener's onFail.
        Response.Listener<GlobalConfigBean> successListener = iCommonRequestListener::onSuccess;
        ConfigErrorListener errorListener = new ConfigErrorListener(iCommonRequestListener);
        Objects.requireNonNull(defaultFunController);

        String path = StringDecryptor.decrypt("");
        // The URL is joined from the third host, the controller's function name and a fixed path.
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), defaultFunController.getFunName(), path);

        String counterTag = ResponseKeys.TAG;
        // The request body carries the current operation count, cast to int, and whether group
        // packages are supported.
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount(
                        (int) ResponseKeys.Holder.instance.getOperationCount()
                )
                .setSupportGroupPackages(
                        AdSdkManager.sceneParams.isSupportGroupPackages()
                );

        // The response is parsed against the default Resp message; GlobalConfigResponseListener
        // passes the result on to successListener.
        ProtobufNetRequest request = (ProtobufNetRequest) ProtobufNetRequest
                .requestBuilder(AdSdkManager.getApplication2(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .RequestProtobuf(builder.build())
                .Url(url)
                .Method(Request.Method.POST)
                .Success(new GlobalConfigResponseListener(successListener))
                .Fail(errorListener)
                .retryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                .build();
        request.request();
    }

    public void requestAutoStrategy() {
        // Only the caller that switches the flag from false to true sends a request; calls made
        // while one is running do nothing.
        if (strategyLoading.compareAndSet(false, true)) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            int strategyRequestType = AutoStrategyNetController.requestType;
            AutoStrategyNetController netController = AutoStrategyNetController.Holder.instance;
            ICommonRequestListener iCommonRequestListener = new ICommonRequestListener() {
                @Override
                public void onSuccess(Object bean) {
                    AdStrategyConfig autoStrategyBean = (AdStrategyConfig) bean;
                    if (LogUtils.isLogEnable()) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        autoStrategyBean.formatIds();
                    }
                    strategyLoading.set(false);
                    String cacheTag = AdCacheStore.TAG;
                    // Only a non-empty strategy list is cached: first in memory under userDataKey,
                    // then saved on a global worker thread.
                    if (autoStrategyBean != null && autoStrategyBean.getAutoStrategies() != null
                            && !autoStrategyBean.getAutoStrategies().isEmpty()) {
                        AdCacheStore.memoryCache.put(AdCacheStore.userDataKey, autoStrategyBean);
                        ThreadUtils.runInGlobalWorkThread(new SaveDataRunnable(autoStrategyBean));
                    }
                    // Set even when nothing was cached, so an empty answer still counts as a
                    // successful fetch.
                    strategyFetchTime = SystemClock.elapsedRealtime();
                }

                @Override
                public void onFail(String msgId) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    strategyLoading.set(false);
                    strategyFetchTime = 0L;
                }
            };
            AutoStrategyFunController funController = netController.funController;
            StrategyResponseListener successListener = new StrategyResponseListener(netController, iCommonRequestListener);
            StrategyErrorListener errorListener = new StrategyErrorListener(netController, iCommonRequestListener);
            Objects.requireNonNull(funController);
            String path = StringDecryptor.decrypt("");
            String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), funController.getFunName(), path);
            AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
            ProtobufNetRequest request = (ProtobufNetRequest) ProtobufNetRequest
                    .requestBuilder(AdSdkManager.getApplication2(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                    .RequestProtobuf(builder.build())
                    .Url(url)
                    .Method(Request.Method.POST)
                    .Success(successListener)
                    .Fail(errorListener)
                    .build();
            request.request();
        }

    }

    /**
     * A null msg only resets uploadMissPositions and sourceRequestRate; every other field keeps
     * its value, and the event is still posted.
     */
    public final void applyConfig(GlobalConfigBean msg) {
        if (msg != null) {
            uploadMissPositions = msg.sourceRequestUploadMissPosition;
            sourceRequestRate = msg.sourceRequestRate == null ? 100 : msg.sourceRequestRate;
            // Without a frequency section, limitedSourceIds and frequencyFlag keep their earlier
            // values.
            if (msg.adFrequencyConfig != null) {
                limitedSourceIds = msg.adFrequencyConfig.limitedSourceIds;
                frequencyFlag = msg.adFrequencyConfig.frequencyFlag;
            }

            try {
                winPriceValue = new BigDecimal(msg.winPrice);
                lossPriceValue = new BigDecimal(msg.lossPrice);
            } catch (Exception e) {

            }
            String sceneKey = msg.appSourceConfig;
            projectId = msg.projectId;
            // A non-empty app source config is RSA-decrypted with the private key and stored in
            // MMKV. The config map is then emptied and reloaded, and the registry and bidType are
            // reloaded too. Errors are swallowed, so a bad value leaves the earlier setup partly
            // in place.
            if (!TextUtils.isEmpty(sceneKey)) {
                String cacheTag = AdCacheStore.TAG;
                if (!TextUtils.isEmpty(sceneKey)) {
                    try {
                        MMKV mmkv = MMKVUtils.mmkvWithID(AdCacheStore.MMKV_ID);
                        String sourceConfig = RSAUtils.decryptByPrivate(sceneKey, RsaKeys.PRIVATE_KEY);
                        mmkv.encode(AdCacheStore.KEY_APP_SOURCE_CONFIG, sourceConfig);
                    } catch (Exception e) {
                    }
                }
                AdSourceConfigManager configManager = AdSourceConfigManager.instance;
                if (configManager != null) {
                    // Emptied before reload() so entries from the old config are gone first.
                    configManager.configMap.clear();
                }
                AdSourceConfigManager.reload();
                try {
                    AdSourceRegistry registry = AdSourceRegistry.requireInstance();
                    registry.loadConfigs();
                    loadBidType();
                } catch (Exception e) {
                }
            }

            List<GlobalConfigBean.SourceConfig> configs = msg.configs;
            if (configs != null && !configs.isEmpty()) {
                for (GlobalConfigBean.SourceConfig config : configs) {
                    configsById.put(config.id, config);
                }
            }

            String loaderCacheTag = AdLoaderCache.TAG;
            StringDecryptor.decrypt("");
            // Rebuilt from scratch each time. The outer key is the limit key and the inner map
            // goes from item key to item: a limit with items a, a, b keeps two entries, with the
            // later a.
            AdLoaderCache.impressionLimitMap.clear();
            List<GlobalConfigBean.ImpressionLimit> impressionLimits = msg.impressionLimits;
            if (impressionLimits != null) {
                for (GlobalConfigBean.ImpressionLimit impressionLimit : impressionLimits) {
                    HashMap<String, GlobalConfigBean.ImpressionLimitItem> itemMap = new HashMap<>();
                    for (GlobalConfigBean.ImpressionLimitItem item : impressionLimit.items) {
                        itemMap.put(item.key, item);
                    }
                    StringDecryptor.decrypt("");
                    String limitKey = impressionLimit.key;
                    AdLoaderCache.impressionLimitMap.put(limitKey, itemMap);
                }
            }

            // Copied without a null check, unlike sourceRequestRate.
            bidCacheLimit = msg.bidCacheLimit;
        } else {
            uploadMissPositions = new ArrayList<>();
            sourceRequestRate = 100;
        }

        // Posted for every call, including a null config, so subscribers are told about failed
        // loads too.
        EventBus.getDefault().post(new GlobalConfigEvent(msg));
    }

    /**
     * An unknown id gets a new default config with maxCount 30 and timeout 5000. It is not stored,
     * so each miss returns a new object.
     */
    public GlobalConfigBean.SourceConfig getSourceConfig(int sourceId) {
        if (configsById.containsKey(sourceId)) {
            return configsById.get(sourceId);
        } else {
            GlobalConfigBean.SourceConfig config = new GlobalConfigBean.SourceConfig();
            config.maxCount = 30;
            config.timeout = 5000;
            return config;
        }
    }

    /**
     * Holder idiom: the JVM creates the instance once, on first access to this class, and class
     * initialization keeps that single creation thread-safe.
     */
    public static class InstanceHolder {
        public static final GlobalConfigManager instance = new GlobalConfigManager();
    }
}
