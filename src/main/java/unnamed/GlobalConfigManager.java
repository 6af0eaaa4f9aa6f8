package unnamed;

import org.greenrobot.eventbus.EventBus;


import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.SecurityNetRequest;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.loader.cache.GlobalConfigCache;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.MMKVUtils;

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

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigManager {
    public static final Set<String> sourceIds = new HashSet<>();
    public static final Set<String> keys = sourceIds;
    public static final Set<String> KEYS = sourceIds;
    public final ReadWriteLock configLock = new ReentrantReadWriteLock();
    public final Map<String, String> paramMap = new HashMap<>();
    public final Map<String, String> cacheKeyMap = new HashMap<>();
    // ad position replacement (server map, and the local one that overrides it), guarded by configLock
    public final ReadWriteLock adPosIdMapLock = configLock;
    public final Map<String, String> adPosIdMap = paramMap;
    public final Map<String, String> localAdPosIdMap = cacheKeyMap;
    public String sceneId;
    public final Map<Integer, GlobalConfigBean.SourceConfig> configsById = new HashMap<>();
    public boolean useLocalConfig;
    public Integer bidType;
    public boolean frequencyFlag;//频次宽泛开关
    public int sourceRequestRate = 100;
    public int bidCacheLimit = 3;
    public BigDecimal winPriceValue;
    public BigDecimal lossPriceValue;
    public String projectId;
    public List<String> uploadMissPositions;
    public List<String> limitedSourceIds; // 频次控制id

    public long configFetchTime = -1L;
    public long strategyFetchTime = -1L;
    public final AtomicBoolean configLoading = new AtomicBoolean(false);
    // set once a config has been loaded; the same flag as configLoading
    public final AtomicBoolean configReady = configLoading;
    public final AtomicBoolean configRequesting = new AtomicBoolean(false);
    public final AtomicBoolean strategyLoading = new AtomicBoolean(false);

    private GlobalConfigManager() {
    }

    public static final class Holder {
        public static final GlobalConfigManager INSTANCE = new GlobalConfigManager();
        public static final GlobalConfigManager instance = INSTANCE;
    }

    public void fetchConfig() {
        requestConfig();
    }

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

    public static boolean isFrequencyControlEnabled() {
        GlobalConfigBean globalConfigBean = AdCacheStore.loadGlobalConfig();
        if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
            return globalConfigBean.adFrequencyConfig.frequencyControlEnabled;
        }
        return false;
    }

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

    public void requestConfig() {
        configRequesting.set(true);
        Application application = AdSdkManager.getApplication2();
        if (AppManager.instance == null) {
            synchronized (AppManager.class) {
                if (AppManager.instance == null) {
                    AppManager.instance = new AppManager(application);
                }
            }
        }
        AppManager appManager = AppManager.instance;
        ICommonRequestListener<GlobalConfigBean> iCommonRequestListener = new ICommonRequestListener<GlobalConfigBean>() {
            @Override
            public void onSuccess(GlobalConfigBean globalConfigBean) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                configLoading.set(true);
                configRequesting.set(false);
                applyConfig(globalConfigBean);
                if (globalConfigBean != null) {
                    List<GlobalConfigBean.SourceConfig> configs = globalConfigBean.configs;
                    if (configs != null && !configs.isEmpty()) {
                        try {
                            MMKV mmkv = MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId);
                            String json = JSON.toJSONString(globalConfigBean);
                            mmkv.encode(AdCacheStore.globalConfigKey, json);
                        } catch (Exception e) {
                        }
                        // 与 AdWorker 一样，12 小时后重新拉取
                        GlobalConfigCache globalConfigCache = new GlobalConfigCache();
                        globalConfigCache.saveTime = System.currentTimeMillis();
                        globalConfigCache.expireTime = 43200000L;
                        try {
                            MMKV mmkv = MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId);
                            String json = JSON.toJSONString(globalConfigCache);
                            mmkv.encode(AdCacheStore.cacheKey, json);
                        } catch (Exception e) {
                        }
                    }
                }
                configFetchTime = SystemClock.elapsedRealtime();
            }

            @Override
            public void onFail(String msgId) {
                configRequesting.set(false);
                GlobalConfigBean localConfig = AdCacheStore.loadGlobalConfig();
                applyConfig(localConfig);
                configFetchTime = 0L;
            }
        };

        NetApiController defaultFunController = appManager.localStore;
        Objects.requireNonNull(defaultFunController);

        String path = StringDecryptor.decrypt("");
        String url = NetSeverUtils.getUrl(NetSeverUtils.getHost3(), defaultFunController.getFunName(), path);
        JSONObject body = new JSONObject();
        try {
            body.put("supportGroupPackages", AdSdkManager.sceneParams.isSupportGroupPackages());
        } catch (JSONException e) {
        }
        Response.Listener<JSONObject> successListener = response -> {
            GlobalConfigBean bean = null;
            try {
                bean = JSON.parseObject(response.toString(), GlobalConfigBean.class);
            } catch (Exception e) {
                iCommonRequestListener.onFail(e.getMessage());
                return;
            }
            iCommonRequestListener.onSuccess(bean);
        };
        Response.ErrorListener errorListener = error -> iCommonRequestListener.onFail(error.getMessage());
        SecurityNetRequest.requestBuilder(AdSdkManager.getApplication2())
                .Url(url)
                .Json(body)
                .Method(Request.Method.POST)
                .Success(successListener)
                .Fail(errorListener)
                .retryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                .build()
                .request();
    }

    public final void applyConfig(GlobalConfigBean msg) {
        if (msg != null) {
            uploadMissPositions = msg.sourceRequestUploadMissPosition;
            sourceRequestRate = msg.sourceRequestRate == null ? 100 : msg.sourceRequestRate;
            if (msg.adFrequencyConfig != null) {
                limitedSourceIds = msg.adFrequencyConfig.limitedSourceIds;
                frequencyFlag = msg.adFrequencyConfig.frequencyFlag;
            }

            try {
                winPriceValue = new BigDecimal(msg.winPrice);
                lossPriceValue = new BigDecimal(msg.lossPrice);
            } catch (Exception e) {

            }
            projectId = msg.projectId;

            List<GlobalConfigBean.SourceConfig> configs = msg.configs;
            if (configs != null && !configs.isEmpty()) {
                for (GlobalConfigBean.SourceConfig config : configs) {
                    configsById.put(config.id, config);
                }
            }

            String loaderCacheTag = AdLoaderCache.TAG;
            StringDecryptor.decrypt("");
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

            bidCacheLimit = msg.bidCacheLimit;
        } else {
            uploadMissPositions = new ArrayList<>();
            sourceRequestRate = 100;
        }

        EventBus.getDefault().post(new GlobalConfigEvent(msg));
    }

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

    public static class InstanceHolder {
        public static final GlobalConfigManager instance = Holder.INSTANCE;
    }
}
