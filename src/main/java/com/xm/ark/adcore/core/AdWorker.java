/*
 * Runs the load lifecycle of one ad position: it resolves the position id, which may be remapped
 * through the global config, picks a load path from a bit-flag mode, reuses loaders already held
 * in shared pools, and otherwise asks for remote position config and builds a chain of loader
 * groups. startRequest is the entry point. It either starts a pooled loader through findLoader and
 * startLoaderWithParams, or sends a ConfigRequest whose ConfigCallback.onResult builds the
 * strategy chain, starts it and arms a timeout. Per-session state sits in requestStates, keyed by
 * session id. handleRequestResult reads that state to report the outcome, then gives the cache
 * operate to a pool. Set flags first, through restartLoad, loadPushCacheSafe or addFlag, because
 * startRequest, the reports and the cache choice all branch on them.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.GlobalConfigCache;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdFailedRunnable;
import unnamed.AdLoaderCacheManager;
import unnamed.PendingAdTimeoutTask;
import unnamed.AdPositionFailRunnable;
import unnamed.SharePool;
import unnamed.ConfigErrorRunnable;
import unnamed.AdStatisticsReporter;
import unnamed.AdPoolCache;
import unnamed.AdShowReporter;
import unnamed.BottomAdPoolCache;
import unnamed.FullscreenWorkerTask;
import unnamed.UroiStatsManager;
import unnamed.AdLoadTask;
import unnamed.CacheAdLoader;
import unnamed.BaseCacheLoader;
import unnamed.AdShowController;
import unnamed.NormalAdStrategy;
import unnamed.BiddingAdStrategy;
import unnamed.AutoPreloadStrategy;
import unnamed.AdConfigService;
import unnamed.WorkerUiRunnable;
import unnamed.AdLoaderStratifyGroup;
import unnamed.AdCacheStore;
import unnamed.WorkerCleanupTask;
import unnamed.AdErrorReportTask;
import unnamed.SafeObservable;
import unnamed.CachePool;
import unnamed.AdPositionLoader;
import unnamed.AdConfigManager;
import unnamed.AdCacheApi;
import unnamed.StringHelper2;
import unnamed.StratifyAdShower;
import unnamed.AdLoadStrategy;
import unnamed.BidResults;
import unnamed.PlatformAdFilter;
import unnamed.AdLoadResult;
import unnamed.AdLoadParams2;
import unnamed.AdRequestBase;
import unnamed.AdLoaderFactory;
import unnamed.ConfigRequest;
import unnamed.PositionConfigListener;
import unnamed.StatisticsReporter;
import unnamed.AdReportTracker;
import unnamed.TimingRecord;
import unnamed.AdSdkManager;
import unnamed.AdListenerDispatcher;
import unnamed.GlobalConfigManager;
import unnamed.AdStateRecord;
import unnamed.AdRequestConfig;
import unnamed.AdCacheManager2;
import unnamed.AdStrategyConfig;
import unnamed.AdLoaderGroup;
import unnamed.StringDecoder;
import unnamed.BottomAdPoolItemHolder;
import unnamed.CacheRecord;

/***
 *
 * 广告请求的生命周期管理类，负责配置装载与广告的遍历请求
 */
public class AdWorker {

    /***************************************************广告配置等状态的变量********************************************************************************************/

    public long lastLoadTime;
    // 用户请求入参的广告位id（被替换时保留原始值，否则为 null）
    public final String originalAdPosId;
    // 实际使用的广告位id
    public final String ooOo000o_2Placeholder = null;
    /**
     * Id used for every config lookup, pool lookup and report. It equals the mapped id when the
     * constructor found a non-empty mapping, and the caller's id otherwise.
     */
    public final String adPosId;
    /**
     * Virtual position id taken from the position config. When non-empty, getEffectiveAdPosId
     * prefers it over adPosId, so it becomes the cache key and the share-pool key.
     */
    public String vAdPosId;
    // 广告位类型
    public int adPositionType;
    // 调试日志
    public StringBuilder debugLog;
    /**
     * Finish time written into preload-mode config reports in onResult and onError in place of the
     * current uptime. It is only read in this class.
     */
    public long finishTime;
    public Context context;
    // 加载的入参信息
    public AdWorkerParams params;
    /**
     * Bound to the main looper. The per-request timeout is posted here, and onResult clears every
     * pending callback on it before posting a new timeout.
     */
    public final Handler mainHandler;
    // 回调监听集合
    public List<IAdListener> listeners = new CopyOnWriteArrayList<>();

    // 日志标志
    public String logTag;
    /**
     * Source of getBidLimitEcpm. While it is null, that getter returns null.
     */
    public HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    // 是否已经展示过提示
    public boolean toastShown;


    /***************************************************AdWork对象使用的变量********************************************************************************************/

    // 监听分发者
    public AdListenerDispatcher listenerWrapper;
    // 加载锁
    public final AtomicBoolean requesting;
    /**
     * Once set, startRequest returns without loading and ConfigCallback drops config results and
     * errors for this worker.
     */
    public final AtomicBoolean destroyedFlag = new AtomicBoolean();
    /**
     * Set when this worker starts a pooled loader, and on the loader's own target worker when it
     * has one.
     */
    public boolean loaderAttached;
    public volatile boolean loading;
    /**
     * Loader held directly by the worker, separate from the chain's loader that getCurrentLoader
     * returns. The push-cache paths of startRequest and onResult restart only this field's loader.
     */
    public AdLoader currentLoader;
    public final AdReportTracker tracker;
    /**
     * Uptime stamped by startRequest on the normal path. onResult subtracts it from the current
     * uptime to get the elapsed time passed to every loader and request.
     */
    public long requestStartTime;

    /**
     * Key under which dispatchCacheOperate files the cache operate and under which the share pool
     * is queried. onResult uses the position type for preload and fullscreen modes and the
     * effective position id otherwise.
     */
    public String cacheKey;
    /**
     * Snapshot of a previously cached ad. The sync-load branch of handleRequestResult copies its
     * position, source, ecpm, priority and cache time into the report, and getCachePrice reads its
     * ecpm.
     */
    public CacheRecord cacheRecord;
    // 缓存实现
    public ICacheOperate cacheOperate;

    /**
     * Cleared by onResult just before the new chain is started.
     */
    public boolean shouldRefresh;
    public static final int defaultFlag = 0x0000;
    /**
     * Bit set of load modes: 1 normal, 2 bid, 4 sync, 8 push cache, 32 timing, 64 preload, 128
     * share-pool check, 256 periodic, 512 hot start, 1024 fullscreen. For example, restartLoad
     * leaves it at 1 and loadPushCacheSafe leaves it at 130.
     */
    public int flags = 0x0000;

    // 请求状态记录：底层使用并发 map
    public final Map<String, AdStateRecord> requestStates = new ConcurrentHashMap<>();

    public SceneAdRequest sceneRequest;
    /**
     * Head of the current group chain. A single-loader group is used for pooled loaders; otherwise
     * it is a strategy wrapper or a request chain built in onResult. onResult destroys and
     * replaces it on each new config result.
     */
    public AdLoaderStratifyGroup loadChain;
    public BottomAdPoolItemHolder statusHolder;

    static {
        StringDecoder.decode("");
    }

    // 当前的广告源
    public AdLoader getCurrentLoader() {
        // Asks the chain for its requested loader. It returns null until a chain has been built or
        // after onResult has cleared it.
        if (this.loadChain != null) {
            return loadChain.requestLoader();
        } else {
            return null;
        }
    }

    /***************************************************Flag的状态变量********************************************************************************************/

    // 是否结束请求
    public boolean isRequestDone(String sessionId) {
        // getRequestState creates the record when the session is unknown, so calling this for a
        // new session also runs that method's config-refresh and sampling checks and answers
        // false.
        AdStateRecord stateRecord = getRequestState(sessionId);
        return stateRecord.finished;
    }

    @Keep
    public boolean isReady() {
        if (loadChain != null) {
            // Delegates readiness to the chain. The answer is false before the first chain exists.
            return loadChain.canLoad();
        }
        return false;
    }


    @Keep
    public void loadPushCacheSafe() {
        // Replaces all mode bits with bid (2) plus 128. startRequest then skips the normal-load
        // block, and because flag 8 is absent it also skips the push-cache branch. It checks the
        // share pool, and if nothing is found there it sends a config request.
        flags = 0;
        addFlag(2);
        addFlag(128);
        startRequest();
    }


    public boolean isPushCacheEnabled() {
        return hasFlag(8);
    }

    public boolean isFullscreenEnabled() {
        return hasFlag(1024);
    }



    /**
     * ORs bits into the mode without clearing any. Callers that want a single mode reset flags to
     * 0 first, as restartLoad and loadPushCacheSafe do.
     */
    public final void addFlag(int h) {
        flags = h | flags;
    }



    public boolean isBidEnabled() {
        return hasFlag(2);
    }

    public boolean isPreloadEnabled() {
        return hasFlag(64);
    }

    public boolean isPeriodicEnabled() {
        return hasFlag(256);
    }

    public boolean isNormalLoadEnabled() {
        return hasFlag(1);
    }

    public boolean isHotStartEnabled() {
        return hasFlag(512);
    }

    public boolean isSyncLoadEnabled() {
        return hasFlag(4);
    }

    public boolean isTimingEnabled() {
        return hasFlag(32);
    }


    /**
     * True only when every bit of the mask is set. A mask of 0 is always true, and hasFlag(3)
     * needs both normal and bid.
     */
    public final boolean hasFlag(int i) {
        return (flags & i) == i;
    }


    public boolean isDestroyed() {
        return destroyedFlag.get();
    }

    /**
     * Reported as the load mode. For example, flags 130 gives "10000010" and flags 1 gives "1".
     */
    public String getFlagsBinary() {
        return Integer.toBinaryString(flags);
    }


    /***************************************************Flag的状态变量********************************************************************************************/


    public AdWorker(Context context, @NonNull SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        // Replacement is decided in two locked reads of the id map. The locally stored map wins
        // whenever it is non-empty, and the second read checks again that the key is present
        // before taking the mapped value.
        this.context = context;
        // 用于UI通知
        mainHandler = new Handler(Looper.getMainLooper());
        // 广告位替换
        GlobalConfigManager configManager = GlobalConfigManager.Holder.INSTANCE;
        String productId = request.getAdProductId();
        boolean replaced;
        try {
            configManager.adPosIdMapLock.readLock().lock();
            Map<String, String> adPosIdMap = configManager.adPosIdMap;
            Map<String, String> localAdPosIdMap = configManager.localAdPosIdMap;
            if (localAdPosIdMap != null && !localAdPosIdMap.isEmpty()) {
                adPosIdMap = configManager.localAdPosIdMap;
            }
            // A missing or null map means no replacement, so originalAdPosId stays null and
            // adPosId is the request's id.
            replaced = adPosIdMap != null ? adPosIdMap.containsKey(productId) : false;
        } finally {
            configManager.adPosIdMapLock.readLock().unlock();
        }
        // Example: with the map {"A" -> "B"} and request id "A", originalAdPosId becomes "A" and
        // adPosId becomes "B". If the mapped value is empty, both stay "A".
        if (replaced) {
            String replacedId = request.getAdProductId();
            originalAdPosId = replacedId;
            try {
                configManager.adPosIdMapLock.readLock().lock();
                Map<String, String> adPosIdMap = configManager.adPosIdMap;
                Map<String, String> localAdPosIdMap = configManager.localAdPosIdMap;
                if (localAdPosIdMap != null && !localAdPosIdMap.isEmpty()) {
                    adPosIdMap = configManager.localAdPosIdMap;
                }
                if (adPosIdMap != null && adPosIdMap.containsKey(replacedId)) {
                    String mappedId = adPosIdMap.get(replacedId);
                    if (!TextUtils.isEmpty(mappedId)) {
                        replacedId = mappedId;
                    }
                }
            } finally {
                configManager.adPosIdMapLock.readLock().unlock();
            }
            adPosId = replacedId;
        } else {
            originalAdPosId = null;
            adPosId = request.getAdProductId();
        }
        //创建对应包装的监听者
        this.params = params;
        setAdListener(listener);
        //广告请求
        this.sceneRequest = request;
        // Log tag is a fixed decoded prefix followed by the resolved adPosId, so logs show the id
        // after replacement.
        this.logTag = StringDecoder.decode("") + adPosId;
        this.requesting = new AtomicBoolean(false);
        // 上报
        this.tracker = new AdReportTracker(adPosId);
        loading = false;
    }

    /***************************************************预加载、预热、定时请求等需要处理的变量********************************************************************************************/

    @Keep
    public void trackMGet() {
        // Reports a load for the chain's current loader, which may be null, with the worker
        // params. If a normal load is still holding the requesting guard, it also posts an error
        // 500 to the UI thread.
        tracker.reportAdLoad(getCurrentLoader(), params);
        if (requesting.get()) {
            ErrorInfo errorInfo = new ErrorInfo(500, StringDecoder.decode(""));
            ThreadUtils.runInUIThread(new AdErrorReportTask(this, errorInfo));
        }
    }

    @Deprecated
    @Keep
    public void trackMPrepare() {
        if (AdSdkManager.isDebug()) {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        // Starts a tracker session with index 0 and the params' scene. The scene is null when
        // there are no params.
        tracker.ensureSession(0, params != null ? params.getAdScene() : null);
        StringDecoder.decode("");
    }


    // 切换到UI处理线程
    public void refreshOnUi() {
        // Posts the cleanup task to the UI thread. The false argument is passed to ThreadUtils
        // unchanged.
        ThreadUtils.runInUIThread(new WorkerCleanupTask(this), false);
    }


    public void restartLoad() {
        StringHelper2.appendAndLog("", new StringBuilder().append(this));
        // Clears every other mode and keeps only normal load (1). The next request therefore goes
        // through the normal-load block of startRequest.
        flags = 0;
        addFlag(1);
        startRequest();
    }


    public void preloadForActivity(Activity host) {
        // Runs the show reporter for the given host activity on the UI thread, passing -1 as its
        // third argument.
        ThreadUtils.runInUIThread(new AdShowReporter(this, host, -1));
    }


    public boolean isCurrentLoader(AdLoader loader) {
        if (loadChain != null) {
            // Compares by identity with the loader fetched from the chain without requesting it
            // (the false argument). The result is false when there is no chain or no loader.
            AdLoader currentLoader = loadChain.fetchLoader(false);
            return currentLoader != null && currentLoader == loader;
        }
        return false;
    }


    public void setAdListener(IAdListener listener) {
        // Replaces the dispatcher each time it is called. The shared listeners list is passed in
        // too, so listeners added to it stay attached across replacements.
        this.listenerWrapper = new AdWorkerCompositeListener(this, listener, listeners);
    }

    // 宿主以另一套方法名调用的加载、展示、销毁
    public void oO0oo0o() {
        restartLoad();
    }

    public void oO0O0O0(Activity host) {
        preloadForActivity(host);
    }

    public void load() {
        oO0oo0o();
    }

    /**
     * Public show entry. It goes through oO0O0O0 to preloadForActivity, which posts AdShowReporter
     * to the UI thread.
     */
    public void show(Activity host) {
        oO0O0O0(host);
    }

    public void ooOOooOo() {
        refreshOnUi();
    }

    public boolean o0OO0000() {
        return isDestroyed();
    }

    public void oOO00Ooo(IAdListener listener) {
        setAdListener(listener);
    }

    public AdLoader oo000ooo() {
        return getCurrentLoader();
    }

    public final void addLoadFlag(int flag) {
        addFlag(flag);
    }

    public final void startLoad() {
        startRequest();
    }

    /***************************************************缓存复用的方式********************************************************************************************/

    /**
     * 获取缓存操作对象，如果没有则按当前加载方式创建
     *
     * @return ICacheOperate 缓存操作实例
     */
    public ICacheOperate getOrCreateCacheOperate() {
        // Created once and then reused, so the implementation chosen by the flags at the first
        // call stays even if the flags change later. The key built from cacheKey is fixed at that
        // moment too.
        if (this.cacheOperate != null) {
            return this.cacheOperate;
        }

        // Precedence: preload (64) first, then fullscreen (1024), then the share-pool cache
        // manager. The manager variant is built from cacheKey directly, with true as its second
        // argument.
        if (isPreloadEnabled()) {
            this.cacheOperate = new AdConfigService(StringHelper2.buildWithPrefix("", new StringBuilder(), cacheKey));
        } else if (isFullscreenEnabled()) {
            this.cacheOperate = new BottomAdPoolCache(StringHelper2.buildWithPrefix("", new StringBuilder(), cacheKey));
        } else {
            this.cacheOperate = new AdLoaderCacheManager(cacheKey, true);
        }
        return this.cacheOperate;
    }


    public void dispatchCacheOperate(final String posId) {
        // Uses the same preload, fullscreen, default precedence as getOrCreateCacheOperate to pick
        // the target pool: the high-ecpm pool, the fullscreen pool or the share pool. The operate
        // is filed under posId, which handleRequestResult passes as cacheKey.
        ICacheOperate cacheOperate = getOrCreateCacheOperate();
        if (this.isPreloadEnabled()) {
            ((AdConfigService) AdPoolCache.Pools.highEcpmPool).storeCache(posId, cacheOperate);
        } else if (this.isFullscreenEnabled()) {
            ((BottomAdPoolCache) AdPoolCache.Pools.fullscreenPool).putCache(posId, cacheOperate);
        } else {
            ((AdLoaderCacheManager) AdPoolCache.Pools.sharePool).fillSharePool(posId, cacheOperate);
        }
    }

    public boolean isAutoStrategyEnabled() {
        // Reads the locally stored position config and returns false when none is stored.
        PositionConfigBean config = AdCacheStore.loadPositionConfig(adPosId);
        return config != null && config.isAutoStrategy();
    }

    /**
     * 优先使用 vAdPosId，未配置时使用 adPosId
     */
    public String getEffectiveAdPosId() {
        if (TextUtils.isEmpty(vAdPosId)) {
            return adPosId;
        } else {
            return vAdPosId;
        }
    }

    /***************************************************广告位的加载方式********************************************************************************************/

    public final AdLoader findLoader(PositionConfigBean positionConfigBean) {
        // Looks for a ready loader in three pools: the high-ecpm pool keyed by position type (only
        // when the position loader allows it), the code-share pool keyed by type key and ids, and
        // the share pool keyed by effective id (only when caching is enabled). The highest ecpm
        // wins.
        final String posId = getEffectiveAdPosId();
        final String type = getAdPositionTypeText();
        final String key = getAdPositionTypeKey();
        AdPositionLoader positionLoader = AdPositionLoader.InstanceHolder.INSTANCE;
        AdLoader alrLoader;
        if (positionLoader.isAllowed(adPosId, positionConfigBean)) {
            StringDecoder.decode("");
            // 1. 影子加载
            alrLoader = ((AdConfigService) AdPoolCache.Pools.highEcpmPool).find(type, false);
            if (alrLoader != null) {
                StringHelper2.describeLoader("", alrLoader, "");
            } else {
                StringDecoder.decode("");
                // When the high-ecpm pool has nothing for this type, a load for that type is
                // started. The current request still goes on without it.
                positionLoader.loadByPosition(type);
            }
        } else {
            StringDecoder.decode("");
            alrLoader = null;
        }
        // 代码位分享策略
        CachePool codeSharePool = AdPoolCache.Pools.codeSharePool;
        AdLoader broadcastLoader = ((SharePool) codeSharePool).find(key, adPosId, vAdPosId, false);
        // Checked separately from the lookup above. A code-share loader can only win when a shared
        // loader exists for the effective id and key, or when one of the other two pools also
        // produced a loader.
        boolean shareLoad = ((SharePool) codeSharePool).hasSharedLoader(posId, key);
        if (broadcastLoader != null) {
            StringHelper2.describeLoader("", broadcastLoader, "");
        } else {
            StringDecoder.decode("");
        }

        AdLoader cacheLoader;
        // 代码位复用策略 —— 分享缓存池
        if (positionConfigBean.isEnableCache()) {
            StringDecoder.decode("");
            // Share-pool lookup by effective id. A hit here can win even when the other two pools
            // are empty.
            cacheLoader = ((AdLoaderCacheManager) AdPoolCache.Pools.sharePool).loadAd(posId);
            if (cacheLoader != null) {
                StringHelper2.describeLoader("", cacheLoader, "");
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            cacheLoader = null;
        }
        // 比较ECPM
        AdLoader loader = pickHigherEcpmLoader(cacheLoader, pickHigherEcpmLoader(alrLoader, broadcastLoader));
        // Discards a winner that came only from the code-share lookup unless hasSharedLoader
        // confirmed a shared loader.
        if (alrLoader == null && cacheLoader == null && !shareLoad) {
            loader = null;
        }

        if (loader != null) {
            // 记录不同策略ecpm比价信息
            if (alrLoader != null && loader != alrLoader) {
                // When the high-ecpm pool loader lost, its statistics record its own ecpm and the
                // winner's ecpm so the comparison can be reported.
                alrLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(alrLoader.getEcpm());
                double ecpm = loader.getEcpm();
                alrLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(ecpm);
            }
            StringDecoder.decode("");
            loader.getPositionId();
            // 引用计数
            loader.addCacheQuoteCount();
            // 记录缓存key
            if (loader.isHighEcpmPoolCache()) {
                cacheKey = type;
            }
            if (loader.isAdCodeSharePoolCache()) {
                cacheKey = key;
            }
            cacheKey = posId;
            return loader;
        }
        return null;
    }




    /**
     * All three return the numeric position type as a decimal string, for example 3 gives "3".
     * findLoader uses two of them as separate pool keys.
     */
    public String getAdPositionTypeText() {
        return String.valueOf(adPositionType);
    }
    public String getAdPositionTypeKey() {
        return String.valueOf(adPositionType);
    }
    public String getAdPositionTypeId() {
        return String.valueOf(adPositionType);
    }



    /**
     * Null-safe pick. A null second argument returns the first (possibly null). A null first
     * argument returns the second. Equal ecpm keeps the first.
     */
    public final AdLoader pickHigherEcpmLoader(AdLoader loader1, AdLoader loader2) {
        if (loader2 == null) {
            return loader1;
        }
        if (loader1 != null && loader1.getEcpm() >= loader2.getEcpm()) {
            return loader1;
        }
        return loader2;
    }


    /**
     * Lazily creates one record per session. Creating a record can also start a global config
     * refetch or an auto-strategy request; reading an existing record never does.
     */
    public AdStateRecord getRequestState(String sessionId) {
        AdStateRecord stateRecord;
        if (!requestStates.containsKey(sessionId)) {
            stateRecord = new AdStateRecord();
            GlobalConfigManager instance = GlobalConfigManager.Holder.INSTANCE;
            // 超过12小时重新拉取配置
            if (instance.configFetchTime >= 0L &&
                    SystemClock.elapsedRealtime() - instance.configFetchTime > 43200000L) {
                // 43200000 ms is 12 hours. A negative configFetchTime skips this check entirely.
                instance.fetchConfig();
            }
            long strategyConfigTime = instance.strategyFetchTime;
            // A strategy fetch time of 0 means it was never fetched, so the strategy is requested
            // at once. Positive times are refetched after 12 hours, and negative values never are.
            if (strategyConfigTime == 0L || strategyConfigTime > 0L
                    && SystemClock.elapsedRealtime() - instance.strategyFetchTime > 43200000L) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                instance.requestAutoStrategy();
            }

            // 白名单内的广告位必定上报，否则按采样比例决定
            List<String> reportWhitelist = instance.uploadMissPositions;
            boolean rewarded = true;
            if (reportWhitelist != null && reportWhitelist.contains(adPosId)) {
                StringDecoder.decode("");
            } else {
                // Positions outside the whitelist are sampled. nextInt(99) yields 0 to 98, so a
                // sourceRequestRate of 30 lets 30 of the 99 values pass, and a rate of 99 or more
                // always passes.
                int nextInt = new Random().nextInt(99);
                System.out.println(nextInt);
                StringDecoder.decode("");
                if (nextInt < instance.sourceRequestRate) {
                    StringDecoder.decode("");
                } else {
                    StringDecoder.decode("");
                    rewarded = false;
                }
            }
            // Holds the sampling or whitelist outcome on the record. It defaults to true for
            // whitelisted positions.
            stateRecord.rewarded = rewarded;
            requestStates.put(sessionId, stateRecord);
        } else {
            stateRecord = requestStates.get(sessionId);
        }
        return stateRecord;
    }

    /**
     * Counts requests for the session. handleRequestResult reports the count as the unit request
     * number.
     */
    public void increaseRequestCount(String sessionId) {
        getRequestState(sessionId).clickCount++;
    }

    public int getRequestCount(String sessionId) {
        return getRequestState(sessionId).clickCount;
    }



    // 加载一个广告
    public final void startLoaderWithParams(PositionConfigBean bean, AdLoader firstLoader, String sessionId) {
        // Wraps one pooled loader in a single-loader group and starts it, instead of building a
        // chain from config. The session id is carried as the report info.
        AdRequestConfig adRequestConfig = new AdRequestConfig();
        adRequestConfig.worker = this;
        adRequestConfig.sourceName = adPosId;
        adRequestConfig.listener = listenerWrapper;
        adRequestConfig.context = context;
        adRequestConfig.workerParams = params;
        adRequestConfig.tag = bean.getStgId();
        adRequestConfig.adIndex = bean.getAdPositionType();
        adRequestConfig.reportInfo = sessionId;
        // Collapses priority to two levels: 0 stays 0, and any other value, such as 5, becomes 1.
        adRequestConfig.priority = firstLoader.getPriorityS() == 0 ? 0 : 1;

        AdWorker firstLoaderTarget = firstLoader.getTargetWorker();

        if (firstLoaderTarget != null) {
            // The loader may have been produced by another worker. That worker is marked attached,
            // and its mode decides how the loader's statistics are labelled.
            firstLoaderTarget.loaderAttached = true;
            // Loaders whose worker was in sync or preload mode keep their strategy type. Preload
            // loaders also take this position's module, name and type so reports describe the
            // consuming position.
            if (firstLoaderTarget.isSyncLoadEnabled() || firstLoaderTarget.isPreloadEnabled()) {
                if (firstLoaderTarget.isPreloadEnabled()) {
                    firstLoader.getStatisticsAdBean().setAdModule(bean.getModuleId());
                    firstLoader.getStatisticsAdBean().setAdModuleName(bean.getModuleName());
                    firstLoader.getStatisticsAdBean().setAdPosName(bean.getAdPosName());
                    firstLoader.getStatisticsAdBean().setAdPositionType(bean.getAdPositionType());
                    firstLoader.getStatisticsAdBean().setAdPositionTypeName(bean.getAdPositionTypeName());
                }
            } else {
                // 不是预加载、预热,这里仅区分是否是本地缓存配置
                if (bean.isLocalCacheConfig()) {
                    firstLoader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                } else {
                    firstLoader.getStatisticsAdBean().setStgType(StringDecoder.decode(""));
                }
            }
        }

        // 生成一个广告Group：当前是一个Loader
        loadChain = AdLoaderGroup.createGroup(adRequestConfig, firstLoader);
        // Unlike startCachedLoader, this path marks the worker attached and sets the tracker width
        // to 1, matching the single loader in the group.
        loaderAttached = true;
        appendDebugLog(StringDecoder.decode("") + firstLoader.getSource().getSourceType());
        appendDebugLog(StringDecoder.decode("") + firstLoader.getPriorityS());
        appendDebugLog(StringDecoder.decode("") + firstLoader.getWeightL());
        appendDebugLog(StringDecoder.decode(""));
        appendDebugLog(StringDecoder.decode("") + firstLoader.getPositionId());
        tracker.statistics.width = 1;
        // Hands the new chain off with release(), the same call onResult makes after building a
        // chain from config.
        loadChain.release();
    }


    /**
     * Returns the structure tag that onResult stored for the session. It is null until onResult
     * has built a chain for that session.
     */
    public String getRequestTag(String sessionId) {
        AdStateRecord b = getRequestState(sessionId);
        return b.placementId;
    }

    public final void fillPreloadType(StatisticsAdBean statisticsAdBean, TimingRecord statistics) {
        statisticsAdBean.setMSessionId(statistics.source);
        // Preload type by precedence: sync 3, preload 4, neither bid nor timing 0, periodic 1, hot
        // start 2, otherwise 0. Example: flags 256 alone gives 0, while flags 2|256 gives 1.
        if (isSyncLoadEnabled()) {
            statisticsAdBean.setPreloadType(3);
        } else if (isPreloadEnabled()) {
            statisticsAdBean.setPreloadType(4);
        } else if (!isBidEnabled() && !isTimingEnabled()) {
            statisticsAdBean.setPreloadType(0);
        } else if (isPeriodicEnabled()) {
            statisticsAdBean.setPreloadType(1);
        } else if (isHotStartEnabled()) {
            statisticsAdBean.setPreloadType(2);
        } else {
            statisticsAdBean.setPreloadType(0);
        }
    }


    // 仅在调试模式下记录
    public String appendDebugLog(String msg) {
        // Outside debug mode nothing is stored, and the decoded constant is returned instead of
        // the log.
        if (!AdSdkManager.isDebug()) {
            return StringDecoder.decode("");
        }
        if (debugLog == null) {
            debugLog = new StringBuilder("");
        }
        debugLog.append(msg);
        debugLog.append("\n");
        return debugLog.toString();
    }

    public String getDebugLog() {
        // Creates an empty builder on first use, so the result is never null. Outside debug mode
        // it stays empty.
        if (debugLog == null) {
            debugLog = new StringBuilder("");
        }
        return debugLog.toString();
    }

    public synchronized void handleRequestResult(String sessionId) {
        // Synchronized so that two callbacks for the same worker cannot both report one session.
        // The first call marks the record finished, and later calls skip reporting but still file
        // the cache operate.
        AdStateRecord stateRecord = getRequestState(sessionId);
        boolean b = stateRecord.finished;
        int cacheNum = stateRecord.retryCount;
        int cacheIndex = stateRecord.errorCode;
        int requestNum = stateRecord.clickCount;
        String requestTag = stateRecord.placementId;
        StatisticsAdBean requestStatisticsAdBean = stateRecord.adBean;
        // Reads the request bean that onResult stored in stateRecord.adBean for this session, so
        // this method expects a config result to have been handled first.
        boolean useLocalStg = requestStatisticsAdBean.isUseLocalStg();
        String fetchLocalStgReason = requestStatisticsAdBean.getFetchLocalStgReason();
        requestStatisticsAdBean.setMSessionId(tracker.statistics.source);
        if (b) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        } else {
            AdLoader currentLoader = getCurrentLoader();
            long startTime = requestStatisticsAdBean.getStartRequestTime();
            long endTime = SystemClock.uptimeMillis();
            // 当前有广告源，上报源的信息
            if (currentLoader != null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                currentLoader.getPositionId();
                StringDecoder.decode("");
                currentLoader.getSceneAdId();
                StringDecoder.decode("");
                currentLoader.getEcpmByProperty();
                StatisticsAdBean dataBean;
                // 共享池中其他会话的广告，使用本次请求的数据上报
                if (currentLoader.isAdCodeSharePoolCache() && !currentLoader.getSessionId().equals(sessionId)) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // A loader taken from the code-share pool but created under another session is
                    // reported with this session's request bean, so the report stays tied to this
                    // request.
                    dataBean = requestStatisticsAdBean;
                } else {
                    dataBean = currentLoader.getStatisticsAdBean();
                }
                fillPreloadType(dataBean, tracker.statistics);
                // Sync mode compares the earlier cached ad in cacheRecord with the loader that now
                // holds the ad. Both placements, sources, ecpms and priorities are written, and
                // cacheTake is the difference between their cache times.
                if (isSyncLoadEnabled()) {
                    dataBean.setStgType(StringDecoder.decode(""));
                    dataBean.setCachePlacementId(cacheRecord.positionId);
                    dataBean.setCacheSourceId(cacheRecord.sourceType);
                    dataBean.setCachePlacementEcpm(cacheRecord.ecpm);
                    dataBean.setCachePlacementPriority(cacheRecord.priority);
                    dataBean.setCurrentPlacementId(currentLoader.getPositionId());
                    dataBean.setCurrentSourceId(currentLoader.getSource().getSourceType());
                    dataBean.setCurrentPlacementEcpm(currentLoader.getEcpm());
                    dataBean.setCurrentPlacementPriority(currentLoader.getStatisticsAdBean().getPriority());
                    dataBean.setCacheTake(currentLoader.getCacheTime() - cacheRecord.cacheTime);
                } else if (isPreloadEnabled()) {
                    dataBean.setStgType(StringDecoder.decode(""));
                } else if (isFullscreenEnabled()) {
                    dataBean.setStgType(StringDecoder.decode(""));
                } else if (isPeriodicEnabled()) {
                    dataBean.setStgType(StringDecoder.decode(""));
                } else if (isHotStartEnabled()) {
                    dataBean.setStgType(StringDecoder.decode(""));
                }
                if (currentLoader.getTargetWorker() != null) {
                    dataBean.setTargetAdWorkerHashCode(currentLoader.getTargetWorker().hashCode());
                }
                dataBean.setHasAutoConfig(requestStatisticsAdBean.getHasAutoConfig());
                dataBean.setPlacementId(currentLoader.getPositionId());
                dataBean.setFillCount(cacheNum);
                dataBean.setAutoConfigWtfCount(cacheIndex);
                dataBean.setUnitRequestNum(requestNum);
                dataBean.setUnitRequestType(requestTag);
                dataBean.setOpenShare(currentLoader.getStatisticsAdBean().isOpenShare());
                dataBean.setUseLocalStg(useLocalStg);
                dataBean.setFetchLocalStgReason(fetchLocalStgReason);
                long startRequestTimeMs = stateRecord.startTime;
                // Request time is end minus the session start stamped by onResult, for example
                // 1500 - 1000 = 500 ms. A non-positive result is measured again against the
                // current uptime.
                long adRequestTakeMs = endTime - startRequestTimeMs;
                if (adRequestTakeMs <= 0L) {
                    adRequestTakeMs = SystemClock.uptimeMillis() - startRequestTimeMs;
                }
                tracker.statistics.bytesTotal = adRequestTakeMs;
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                dataBean.getPlacementId();
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StatisticsReporter.reportCacheStatus(dataBean, startRequestTimeMs, endTime,
                        adRequestTakeMs);
                stateRecord.finished = true;
                // The tracker result is reported at most once per session, because visible is
                // cleared before reporting.
                if (stateRecord.visible) {
                    stateRecord.visible = false;
                    StringDecoder.decode("");
                    tracker.reportAdResult(loadChain);
                }

                // 竞价结果回调
                StatisticsAdBean statisticsAdBean = currentLoader.getStatisticsAdBean();

                // Tells the bid record manager that the winning loader loaded, with its session
                // ids, position, type, true ecpm, source and wall-clock time. The false argument
                // is passed as given.
                BidRecordManager.getInstance().notifyLoaded(true,
                        statisticsAdBean.getSessionId(),
                        currentLoader.getSourceSessionId(),
                        statisticsAdBean.getAdPosId(),
                        currentLoader.getPositionId(),
                        currentLoader.getPositionType(),
                        statisticsAdBean.getTrueEcpm(),
                        statisticsAdBean.getSourceId(),
                        false,
                        System.currentTimeMillis());


            } else {

                // With no loader, the request bean itself is reported, stamped with this worker's
                // hash and the finish time. Its own stored request time is used instead of the
                // difference computed in the branch above.
                fillPreloadType(requestStatisticsAdBean, tracker.statistics);
                if (isSyncLoadEnabled()) {
                    requestStatisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (isPreloadEnabled()) {
                    requestStatisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (isFullscreenEnabled()) {
                    requestStatisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (isPeriodicEnabled()) {
                    requestStatisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (isHotStartEnabled()) {
                    requestStatisticsAdBean.setStgType(StringDecoder.decode(""));
                }
                requestStatisticsAdBean.setTargetAdWorkerHashCode(hashCode());
                requestStatisticsAdBean.setFillCount(cacheNum);
                requestStatisticsAdBean.setAutoConfigWtfCount(cacheIndex);
                requestStatisticsAdBean.setUnitRequestNum(requestNum);
                requestStatisticsAdBean.setUnitRequestType(requestTag);
                requestStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                StatisticsReporter.reportCacheStatus(requestStatisticsAdBean, startTime, endTime,
                        requestStatisticsAdBean.getAdRequestTake());
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                requestStatisticsAdBean.getAdRequestTake();
                StringDecoder.decode("");
                StringDecoder.decode("");
                long adRequestTakeMs = requestStatisticsAdBean.getAdRequestTake();
                tracker.statistics.bytesTotal = adRequestTakeMs;
                stateRecord.finished = true;
                if (stateRecord.visible) {
                    stateRecord.visible = false;
                    StringDecoder.decode("");
                    tracker.reportAdResult(loadChain);
                }
            }
        }
        // Runs after every call, including already-finished sessions, so the cache operate is
        // always filed under the current cacheKey.
        dispatchCacheOperate(cacheKey);
    }

    public int getCacheStage() {
        // First match wins: bid 2, sync 3, periodic 4, hot start 5, fullscreen 6, otherwise -1.
        // Example: flags 2|4 gives 2. The value is sent with every config request.
        if (isBidEnabled()) {
            return 2;
        }
        if (isSyncLoadEnabled()) {
            return 3;
        }
        if (isPeriodicEnabled()) {
            return 4;
        }
        if (isHotStartEnabled()) {
            return 5;
        }
        if (isFullscreenEnabled()) {
            return 6;
        }
        return -1;
    }

    // 广告加载的启动开始
    public final void startRequest() {
        // Order of checks: SDK initialised, not destroyed, config refresh, position not globally
        // closed. Then preload and fullscreen go to background tasks, the normal block may reuse
        // pools, push cache and flag 128 may end early, and otherwise a config request is sent.
        if (!AdSdkManager.initialized) {
            if (listenerWrapper != null) {
                listenerWrapper.onAdFailed(StringDecoder.decode(""));
            }
            return;
        }
        // A destroyed worker returns without telling the listener, unlike the uninitialised case
        // above.
        if (isDestroyed()) {
            StringDecoder.decode("");
            return;
        }

        // 配置未就绪或配置缓存过期时，触发一次云控配置的拉取
        GlobalConfigManager configManager = GlobalConfigManager.Holder.INSTANCE;
        // A refresh is started when the config is not ready or its cache is missing or expired.
        // The request is skipped when one is already in flight, so one fetch serves concurrent
        // workers.
        boolean configReady = configManager.configReady.get();
        GlobalConfigCache configCache = AdCacheStore.loadGlobalConfigCache();
        boolean isLoadConfigCacheExpired = (configCache == null || configCache.isExpired());
        if (!configReady || isLoadConfigCacheExpired) {
            if (!configReady) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            if (!configManager.configRequesting.get()) {
                configManager.fetchConfig();
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
        //全局组件的配置的获取
        GlobalConfigBean globalConfigBean = AdCacheStore.loadGlobalConfig();
        // A missing global config means no list, so no position counts as closed.
        List<String> closePositionList = (globalConfigBean != null) ?
                globalConfigBean.closePositionList
                : null;
        StringDecoder.decode("");
        GlobalConfigBean.listToString(closePositionList);
        // 全局关闭的广告位直接失败
        if (closePositionList != null && closePositionList.size() > 0
                && closePositionList.contains(adPosId)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            if (listenerWrapper != null) {
                listenerWrapper.onAdFailed(StringDecoder.decode(""));
            }
            return;
        }
        // Clears the tracker's byte total and session start so figures from an earlier request are
        // not carried over.
        tracker.statistics.bytesTotal = 0L;
        tracker.sessionStartTime = null;
        // Preload and fullscreen modes do all their work in background tasks and skip the session,
        // the pools and the config request below.
        if (isPreloadEnabled()) {
            StringDecoder.decode("");
            //预加载
            CommonCachedExecutors.getInstance().execute(new WorkerUiRunnable(this));
            return;
        }
        if (isFullscreenEnabled()) {
            StringDecoder.decode("");
            //全屏广告位
            CommonCachedExecutors.getInstance().execute(new FullscreenWorkerTask(this));
            return;
        }
        //正常的
        requestStartTime = SystemClock.uptimeMillis();
        PositionConfigBean positionConfigBean = AdCacheStore.loadPositionConfig(adPosId);
        int bidStrategy;
        if (positionConfigBean != null) {
            // Bid strategy type 0 is used when no position config is stored. A value of 1 later
            // suppresses the extra config request after a pooled loader starts.
            bidStrategy = positionConfigBean.getBidStrategyType();
        } else {
            bidStrategy = 0;
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        // A new session id is made on every call. The state record, the reports and the config
        // callback are all keyed by it.
        String sessionId = SceneUtil.newSessionId();
        if (isNormalLoadEnabled()) {
            // Builds and uploads a request-start event holding the position, the session, the
            // global scene id and group-package support, merged with any event data on the bean.
            StatisticsAdBean requestStatisticsAdBean = new StatisticsAdBean();
            requestStatisticsAdBean.setAdPosId(adPosId);
            requestStatisticsAdBean.setSessionId(sessionId);
            JSONObject sdkAdSourceStatusJson = new JSONObject();
            try {
                sdkAdSourceStatusJson.put(StringDecoder.decode(""), requestStatisticsAdBean.getAdPosId());
                sdkAdSourceStatusJson.put(StringDecoder.decode(""), requestStatisticsAdBean.getSessionId());
                sdkAdSourceStatusJson.put(StringDecoder.decode(""), configManager.sceneId);
                sdkAdSourceStatusJson.put(StringDecoder.decode(""), AdSdkManager.sceneParams.isSupportGroupPackages());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (requestStatisticsAdBean.getEventDataJsonObject() != null) {
                StatisticsDataAUtils.mergeEventData(requestStatisticsAdBean.getEventDataJsonObject(), sdkAdSourceStatusJson);
            }
            StatisticsReporter.InstanceHolder.instance.uploadEvent(StringDecoder.decode(""), sdkAdSourceStatusJson);
            if (positionConfigBean != null) {
                vAdPosId = positionConfigBean.getVAdPosId();
                adPositionType = positionConfigBean.getAdPositionType();
                positionConfigBean.getAdPositionTypeName();
                tracker.bindPosition(positionConfigBean, sessionId);
                // 按照vAdPosId进行存储
                cacheKey = getEffectiveAdPosId();
                if (!TextUtils.isEmpty(vAdPosId)) {
                    // When this worker is registered as a load listener for the virtual id, the
                    // request stops here and waits on that listener. A false return carries on
                    // loading.
                    if (AdCacheManager2.InstanceHolder.INSTANCE.addLoadListener(vAdPosId, this)) {
                        StringDecoder.decode("");
                        return;
                    }
                    StringDecoder.decode("");
                }
            }
            // Only one normal load can hold this guard at a time. A second caller returns without
            // any callback.
            if (!requesting.compareAndSet(false, true)) {
                StringDecoder.decode("");
                return;
            }
            boolean allFailed = true;
            // Walks every group in the existing chain. allFailed stays true only when there is no
            // chain or every group has failed.
            for (AdLoaderStratifyGroup group = loadChain; group != null; group = group.nextGroup) {
                if (!group.allFailed()) {
                    allFailed = false;
                    break;
                }
            }
            if (!allFailed) {
                AdLoader currentLoader = getCurrentLoader();
                // An existing loader that has not been handed over to show counts as already
                // loaded. The listener is told at once and no new request is made.
                if (currentLoader != null && !currentLoader.isHasTransferShow()) {
                    // 有广告，未展示
                    StringDecoder.decode("");
                    if (listenerWrapper != null) {
                        listenerWrapper.onAdLoaded();
                    }
                    return;
                }
            }
            String adScene = null;
            if (params != null) {
                adScene = params.getAdScene();
            }
            tracker.startTracking(adScene);
            if (positionConfigBean != null) {
                vAdPosId = positionConfigBean.getVAdPosId();
                adPositionType = positionConfigBean.getAdPositionType();
                positionConfigBean.getAdPositionTypeName();
                // Pooled reuse: a loader found in the pools is started at once. Unless the bid
                // strategy type is 1, a config request with no callback is still sent, so its
                // result is not handled by ConfigCallback.
                AdLoader firstLoader = findLoader(positionConfigBean);
                if (firstLoader != null) {
                    startLoaderWithParams(positionConfigBean, firstLoader, sessionId);
                    if (bidStrategy != 1) {
                        ConfigRequest.Builder builder =
                                ConfigRequest.newBuilder();
                        builder.originalAdPosId = originalAdPosId;
                        builder.adPosId = adPosId;
                        builder.sessionId = sessionId;
                        builder.cachePrice = getCachePrice();
                        builder.cacheStage = getCacheStage();
                        builder.bidStrategyType = bidStrategy;
                        ConfigRequest request = builder.build();
                        AdConfigManager.getInstance(context).requestAdConfig(request);
                    }
                    return;
                }
            }
        }
        // Push-cache mode restarts the worker's own currentLoader field with the stored config. It
        // ends the request even when that field is null.
        if (isPushCacheEnabled() && positionConfigBean != null) {
            vAdPosId = positionConfigBean.getVAdPosId();
            adPositionType = positionConfigBean.getAdPositionType();
            positionConfigBean.getAdPositionTypeName();
            cacheKey = getEffectiveAdPosId();
            // Uses the field, not getCurrentLoader(), so a loader assigned to the worker is used
            // even when no chain exists.
            AdLoader firstLoader = currentLoader;
            if (firstLoader != null) {
                startCachedLoader(positionConfigBean, firstLoader);
                StringDecoder.decode("");
            }
            return;
        }
        // Flag 128 only checks whether the share pool holds a loader for the effective id. On a
        // hit it reports loaded without starting anything; on a miss it goes on to the config
        // request.
        if (hasFlag(128) && positionConfigBean != null) {
            vAdPosId = positionConfigBean.getVAdPosId();
            String posId = getEffectiveAdPosId();
            if (((AdLoaderCacheManager) AdPoolCache.Pools.sharePool).loadAd(posId) != null) {
                StringDecoder.decode("");
                if (listenerWrapper != null) {
                    listenerWrapper.onAdLoaded();
                }
                return;
            }
        }
        StringDecoder.decode("");
        // The endTime stamped on the session record next marks when the config request is sent.
        // onResult and onError use it as the start time of their config reports.
        StringDecoder.decode("");
        // 构造获取远端配置的请求
        getRequestState(sessionId).endTime = SystemClock.uptimeMillis();
        ConfigRequest.Builder builder =
                ConfigRequest.newBuilder();
        builder.originalAdPosId = originalAdPosId;
        builder.adPosId = adPosId;
        builder.sessionId = sessionId;
        builder.cachePrice = getCachePrice();
        builder.cacheStage = getCacheStage();
        builder.bidStrategyType = bidStrategy;
        // Only this final request carries a callback, so only it leads to onResult or onError for
        // this session.
        builder.callback = new ConfigCallback(
                this, sessionId);
        // 去获取广告策略
        ConfigRequest request = builder.build();
        AdConfigManager.getInstance(context).requestAdConfig(request);
    }

    public Double getBidLimitEcpm() {
        // Returns null when there is no high-ecpm item, and otherwise the item's bid limit, which
        // may itself be null.
        return highEcpmItem == null ? null : highEcpmItem.bidLimitEcpm;
    }

    public Double getCachePrice() {
        // Returns null without a cache record. The value goes into config requests and into the
        // request bean's cache price.
        return cacheRecord == null ? null : cacheRecord.ecpm;
    }

    public void applyBidResult(String sessionId, BidResults.AutoStrategyResult bidResult) {
        // Copies the auto-strategy bid result into the session's request bean, tagging strategy
        // type 2. Level and price range are added only when the result has a strategy table.
        if (bidResult == null) {
            return;
        }
        StatisticsAdBean statisticsAdBean = getRequestState(sessionId).adBean;
        if (statisticsAdBean != null) {
            statisticsAdBean.setBidSourceId(bidResult.adPlatform);
            statisticsAdBean.setBidPrice(bidResult.bidPrice);
            statisticsAdBean.setAutoStrategyVersion(bidResult.strategyId);
            statisticsAdBean.setAutoStrategyType(2);
            AdStrategyConfig.AdStrategyHolder bidLevel = bidResult.strategyTable;
            if (bidLevel != null) {
                statisticsAdBean.setBidLevel(bidLevel.getAbscissa());
                statisticsAdBean.setBidRange(bidResult.strategyTable.getBidPriceLow(), bidResult.strategyTable.getBidPriceHigh());
            }
        }
    }

    /**
     * Receives the position config for one session and finishes the request on the worker: reusing
     * pools, failing on empty config, or building, starting and timing the strategy chain.
     */
    public static class ConfigCallback implements PositionConfigListener {
        public final String sessionId;
        public final AdWorker worker;

        public ConfigCallback(AdWorker worker, String sessionId) {
            this.sessionId = sessionId;
            this.worker = worker;
        }

        @Override
        public void onResult(PositionConfigBean positionConfigBean) {
            // Results that arrive after the worker is destroyed are dropped, so no chain is built
            // and no listener is called.
            if (worker == null || worker.isDestroyed()) {
                return;
            }
            // The config's virtual id and type overwrite the worker's values, so later
            // getEffectiveAdPosId calls and pool keys follow the config result.
            worker.vAdPosId = positionConfigBean.getVAdPosId();
            worker.adPositionType = positionConfigBean.getAdPositionType();
            positionConfigBean.getAdPositionTypeName();
            worker.tracker.bindPosition(positionConfigBean, sessionId);
            // 预加载/全屏广告的缓存key使用广告位类型，一般广告使用vAdPosId
            if (!worker.isPreloadEnabled() && !worker.isFullscreenEnabled()) {
                worker.cacheKey = worker.getEffectiveAdPosId();
            } else {
                worker.cacheKey = String.valueOf(positionConfigBean.getAdPositionType());
            }
            // An auto or bid strategy switches the global manager to the locally stored config.
            // This affects every worker, not just this one.
            if (positionConfigBean.isAutoStrategy() || positionConfigBean.isBidStrategy()) {
                StringDecoder.decode("");
                GlobalConfigManager.Holder.INSTANCE.useLocalConfig = true;
            }

            // Runs the same listener registration and pooled-loader reuse as startRequest, but
            // with the config just received. A started pooled loader ends the callback.
            if (worker.isNormalLoadEnabled()) {
                if (!TextUtils.isEmpty(worker.vAdPosId)) {
                    if (AdCacheManager2.InstanceHolder.INSTANCE.addLoadListener(worker.vAdPosId, worker)) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        return;
                    }
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                AdLoader firstLoader = worker.findLoader(positionConfigBean);
                if (firstLoader != null) {
                    worker.startLoaderWithParams(positionConfigBean, firstLoader, sessionId);
                    return;
                }
            }
            if (worker.isPushCacheEnabled()) {
                AdLoader firstLoader = worker.currentLoader;
                if (firstLoader != null) {
                    worker.startCachedLoader(positionConfigBean, firstLoader);
                    StringDecoder.decode("");
                    return;
                }
            }

            // Unlike startRequest, this share-pool check is keyed by cacheKey. In preload or
            // fullscreen modes that is the position type rather than an id.
            if (worker.hasFlag(128)) {
                AdCacheApi sharePool = AdPoolCache.Pools.sharePool;
                String posId = worker.cacheKey;
                if (((AdLoaderCacheManager) sharePool).loadAd(posId) != null) {
                    StringDecoder.decode("");
                    if (worker.listenerWrapper != null) {
                        worker.listenerWrapper.onAdLoaded();
                    }
                    return;
                }
            }
            int adPositionType = positionConfigBean.getAdPositionType();
            GlobalConfigManager configManager = GlobalConfigManager.Holder.INSTANCE;
            // Best-wait time for this position type from the global source config. It is reported
            // below, and the chain built below carries its own value from the same source config.
            int bestAdsTimeoutMs = configManager.getSourceConfig(adPositionType).bestWaiting;
            AdStateRecord requestState = worker.getRequestState(this.sessionId);
            long endTimeMs = requestState.endTime;
            // 配置为空且有策略id时直接失败
            if (positionConfigBean.isEmpty() && !TextUtils.isEmpty(positionConfigBean.getStgId())) {
                // A config with a strategy id but nothing to load is reported with result code 0,
                // and the failure is then delivered on the UI thread.
                StatisticsAdBean statisticsAdBean = StatisticsAdBean
                        .makeCommonStatisticsAdBean(positionConfigBean);
                statisticsAdBean.setTargetAdWorkerHashCode(worker.hashCode());
                StatisticsReporter.applyPositionLimit(statisticsAdBean, positionConfigBean);
                statisticsAdBean.setSessionId(this.sessionId);
                statisticsAdBean.setAdPosId(worker.adPosId);
                statisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());
                if (worker.isSyncLoadEnabled()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (worker.isPreloadEnabled()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (worker.isFullscreenEnabled()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (worker.isPeriodicEnabled()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (worker.isHotStartEnabled()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else {
                    statisticsAdBean.setStgType(positionConfigBean.isConfigFromCache() ? StringDecoder.decode("")
                            : StringDecoder.decode(""));
                }
                statisticsAdBean.setUseLocalStg(positionConfigBean.isConfigFromCache());
                if (worker.isPreloadEnabled()) {
                    statisticsAdBean.setFinishRequestTime(worker.finishTime);
                } else {
                    statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                statisticsAdBean.setConfigResultCode(0);
                statisticsAdBean.setStratifyBestWaiting(bestAdsTimeoutMs);
                statisticsAdBean.setLoadMode(worker.getFlagsBinary());
                if (worker.params != null) {
                    statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }
                StatisticsReporter.reportConfigResult(statisticsAdBean);
                StringDecoder.decode("");
                ThreadUtils.runInUIThread(new AdPositionFailRunnable(this, positionConfigBean));
                return;
            }
            // Stamps the session's request start. handleRequestResult later measures the request
            // time from it.
            long currentRequestTime = requestState.startTime = SystemClock.uptimeMillis();
            StatisticsAdBean statisticsAdBean = StatisticsAdBean
                    .makeCommonStatisticsAdBean(positionConfigBean);
            statisticsAdBean.setSessionId(this.sessionId);
            statisticsAdBean.setAdPosId(worker.adPosId);
            statisticsAdBean.setStartRequestTime(currentRequestTime);
            if (worker.isSyncLoadEnabled()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isPreloadEnabled()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isFullscreenEnabled()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isPeriodicEnabled()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isHotStartEnabled()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else {
                statisticsAdBean.setStgType(positionConfigBean.isConfigFromCache() ? StringDecoder.decode("")
                        : StringDecoder.decode(""));
            }
            long stratifyBestWaiting = bestAdsTimeoutMs;
            statisticsAdBean.setStratifyBestWaiting(stratifyBestWaiting);
            statisticsAdBean.setUseLocalStg(positionConfigBean.isConfigFromCache());
            statisticsAdBean.setFetchLocalStgReason(positionConfigBean.getUseLocalStgReason());
            statisticsAdBean.setLoadMode(worker.getFlagsBinary());
            if (worker.params != null) {
                statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
            }
            statisticsAdBean.setCachePrice(worker.getCachePrice());
            StatisticsReporter.applyPositionLimit(statisticsAdBean, positionConfigBean);
            // Stored for handleRequestResult and applyBidResult, which both read and add to this
            // bean.
            requestState.adBean = statisticsAdBean;
            // 添加上报
            StatisticsAdBean dataBean = StatisticsAdBean.makeCommonStatisticsAdBean(positionConfigBean);
            // A second bean reports the config result. Its start time is the endTime stamped
            // before the config request, so it measures the config fetch.
            StatisticsReporter.applyPositionLimit(dataBean, positionConfigBean);
            dataBean.setSessionId(this.sessionId);
            dataBean.setTargetAdWorkerHashCode(worker.hashCode());
            dataBean.setAdPosId(worker.adPosId);
            dataBean.setStartRequestTime(endTimeMs);
            if (worker.isSyncLoadEnabled()) {
                dataBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isPreloadEnabled()) {
                dataBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isFullscreenEnabled()) {
                dataBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isPeriodicEnabled()) {
                dataBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isHotStartEnabled()) {
                dataBean.setStgType(StringDecoder.decode(""));
            } else {
                dataBean.setStgType(positionConfigBean.isConfigFromCache() ? StringDecoder.decode("")
                        : StringDecoder.decode(""));
            }
            dataBean.setUseLocalStg(positionConfigBean.isConfigFromCache());
            dataBean.setFetchLocalStgReason(positionConfigBean.getUseLocalStgReason());
            if (worker.isPreloadEnabled()) {
                dataBean.setFinishRequestTime(worker.finishTime);
            } else {
                dataBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            dataBean.setConfigResultCode(0);
            dataBean.setStratifyBestWaiting(stratifyBestWaiting);
            dataBean.setLoadMode(worker.getFlagsBinary());
            if (worker.params != null) {
                dataBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
            }
            StatisticsReporter.reportConfigResult(dataBean);
            // -------------- 添加日志记录 ---------------------------
            worker.appendDebugLog(StringDecoder.decode("") + worker.originalAdPosId);
            worker.appendDebugLog(StringDecoder.decode("") + worker.adPosId);
            worker.appendDebugLog(StringDecoder.decode("") + positionConfigBean.getCpAdPosId());
            worker.appendDebugLog(StringDecoder.decode("") + positionConfigBean.getVAdPosId());
            worker.appendDebugLog(StringDecoder.decode("") + positionConfigBean.getAdPosName());
            worker.appendDebugLog(StringDecoder.decode("") + positionConfigBean.getStgId());
            // -------------- 添加日志记录 ---------------------------
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            positionConfigBean.getVAdPosId();

            AdWorker target = worker;
            // A chain is built only when there is ad config or a bid strategy. Otherwise loadChain
            // keeps its old value and the null check below decides.
            if (positionConfigBean.getAdConfig() != null
                    || positionConfigBean.isBidStrategy()) {

                // 清理上一次未结束的请求，防止重复加载
                if (target.loadChain != null) {
                    // In debug mode, an unshown ad that is about to be discarded triggers a toast
                    // unless one was already shown. The old chain is always destroyed and cleared.
                    if (AdSdkManager.isDebug()) {
                        AdLoader sd = target.getCurrentLoader();
                        if (sd != null && !sd.isHasTransferShow() && !target.toastShown) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                            ToastUtils.showShort(StringDecoder.decode(""));
                        }
                    }
                    target.toastShown = false;
                    target.loadChain.destroy();
                    target.loadChain = null;
                }

                // Elapsed time since startRequest stamped requestStartTime. It is passed to every
                // loader, to the request key and to the load params.
                long lastLoadTimeMs = SystemClock.uptimeMillis() - target.requestStartTime;
                // Any of bid, sync, timing, preload or fullscreen makes this a cache load. That
                // selects the bidding strategy and the cache request types below instead of the
                // normal ones.
                boolean isSyncLoadCache = target.isBidEnabled()
                        || target.isSyncLoadEnabled()
                        || target.isTimingEnabled()
                        || target.isPreloadEnabled()
                        || target.isFullscreenEnabled();
                AdLoadParams2 adLoadParams2 = new AdLoadParams2();
                adLoadParams2.sessionId = sessionId;
                String originalAdPosId = target.originalAdPosId;
                adLoadParams2.originalAdPosId = originalAdPosId;
                adLoadParams2.syncFlag = isSyncLoadCache;
                Context context = target.context;
                adLoadParams2.context = context;
                adLoadParams2.worker = target;
                adLoadParams2.positionBean = positionConfigBean;
                SceneAdRequest sceneRequest = target.sceneRequest;
                adLoadParams2.sceneRequest = sceneRequest;
                adLoadParams2.elapsed = lastLoadTimeMs;
                String adPosId = target.adPosId;
                AdListenerDispatcher listenerWrapper = target.listenerWrapper;
                AdWorkerParams params = target.params;
                //是否是自动策略
                boolean autoStrategyLoad = positionConfigBean.isAutoStrategy();
                //是否是竞价策略
                boolean bidStrategy = positionConfigBean.isBidStrategy();
                // Bid-only means a bid strategy with at least one bid config and a freshly fetched
                // config. A config from cache falls back to the normal ad configs.
                boolean isOnlyToBid = bidStrategy
                        && positionConfigBean.getBidConfigs() != null
                        && positionConfigBean.getBidConfigs().size() > 0
                        && !positionConfigBean.isConfigFromCache();
                if (LogUtils.isLogEnable() && bidStrategy && !isOnlyToBid) {
                    if (positionConfigBean.isConfigFromCache()) {
                        StringHelper2.logTriple("", "", "");
                    } else {
                        StringHelper2.logTriple("", "", "");
                    }
                }
                String autoStrategyId = positionConfigBean.getAutoStrategyId();
                int csjSeqId = SceneUtil.newRandomIdInt();
                StringDecoder.decode("");
                StringDecoder.decode("");
                int adIndex = positionConfigBean.getAdPositionType();
                GlobalConfigBean.SourceConfig sourceConfig = configManager.getSourceConfig(adIndex);
                int taskTimeout = sourceConfig.loadTimeout;
                int bestWaiting = sourceConfig.bestWaiting;
                ArrayList<PositionConfigBean.PositionConfigItem> mBidConfigBeans = positionConfigBean.getBidConfigs();
                ArrayList<PositionConfigBean.PositionConfigItem> mAdConfigBeans =
                        positionConfigBean.getAdConfig();
                // In bid-only mode the ad configs are replaced by one empty item, so exactly one
                // request stage is built to attach the bidding strategy to.
                if (isOnlyToBid) {
                    mAdConfigBeans = new ArrayList<>();
                    mAdConfigBeans.add(new PositionConfigBean.PositionConfigItem());
                }
                // 调试模式下过滤部分广告源
                PlatformAdFilter platformAdFilter = AdSdkManager.isDebug() ? new PlatformAdFilter() : null;
                // One request key, holding the scene request and the elapsed time, is shared by
                // every request built below.
                AdRequestConfig.RequestKey requestKey = new AdRequestConfig.RequestKey();
                requestKey.request = sceneRequest;
                requestKey.timestamp = lastLoadTimeMs;
                boolean isFilterBidPlatform = false;
                NormalAdStrategy normalStrategy = null;
                BiddingAdStrategy bidStrategy1 = null;
                // Bid configs become loaders. In debug mode, configs whose platform is disabled
                // are skipped and remembered for a toast. A null loader is skipped.
                for (PositionConfigBean.PositionConfigItem item : mBidConfigBeans) {
                    if (platformAdFilter != null && platformAdFilter.isPlatformDisabled(item)) {
                        isFilterBidPlatform = true;
                        continue;
                    }
                    AdLoader loader =
                            AdLoaderFactory.createLoader(sessionId, context, item, listenerWrapper, params, sceneRequest, lastLoadTimeMs, adPosId, target, taskTimeout);
                    if (loader == null) {
                        item.getAdPlatform();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    } else {
                        loader.setLimitConfig(positionConfigBean);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        item.getAdId();
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        if (item.getAdPlatform().equals(StringDecoder.decode(""))) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        }
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        String adPlatform = item.getAdPlatform();
                        item.getAdPositionType();
                        if (adPlatform.equals(StringDecoder.decode(""))) {
                            StringDecoder.decode("");
                            StringDecoder.decode("");
                        }
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        // Only loaders that can calculate ecpm join a strategy. The others are
                        // created but left out of any group.
                        if (loader.isSupportCalculateECPM()) {
                            AdRequestConfig adRequestConfig = new AdRequestConfig();
                            adRequestConfig.worker = target;
                            adRequestConfig.priority = 0;
                            adRequestConfig.sourceName = adPosId;
                            adRequestConfig.adPlatform = originalAdPosId;
                            adRequestConfig.listener = listenerWrapper;
                            adRequestConfig.context = context;
                            adRequestConfig.workerParams = params;
                            adRequestConfig.tag = positionConfigBean.getStgId();
                            adRequestConfig.adIndex = adIndex;
                            adRequestConfig.reportInfo = sessionId;
                            adRequestConfig.requestKey = requestKey;
                            adRequestConfig.loaded = autoStrategyLoad;
                            adRequestConfig.sceneTag = autoStrategyId;
                            adRequestConfig.autoLoad = bidStrategy;
                            // In cache-load mode, loaders that cannot preload get their bid
                            // statistics corrected and a filter report with code 508 instead of
                            // joining the bidding strategy.
                            if (isSyncLoadCache) {
                                if (!loader.isSupportPreLoad()) {
                                    // 不支持预加载的广告源，修正竞价统计并上报过滤
                                    loader.fixBidAutoStatistics(false);
                                    StatisticsReporter.reportAdRequestFilter(loader.getStatisticsAdBean(),
                                            508, StringDecoder.decode(""));
                                    StringDecoder.decode("");
                                    item.getAdPlatform();
                                } else {
                                    // The strategy is created once, on the first accepted loader.
                                    // Each strategy gets the best-wait time and a timeout task
                                    // built from the auto and bid-only flags.
                                    if (bidStrategy1 == null) {
                                        bidStrategy1 = new BiddingAdStrategy(adRequestConfig);
                                        bidStrategy1.stratifyBestWaiting = bestWaiting;
                                        bidStrategy1.controller = AdLoaderFactory.createTimeoutTask(bidStrategy1, autoStrategyLoad, isOnlyToBid);
                                    }
                                    bidStrategy1.addLoader(loader);
                                    loader.getStatisticsAdBean().setStratifyBestWaiting(
                                            bidStrategy1.stratifyBestWaiting);
                                }
                            } else {
                                if (normalStrategy == null) {
                                    normalStrategy = new NormalAdStrategy(adRequestConfig);
                                    normalStrategy.stratifyBestWaiting = bestWaiting;
                                    normalStrategy.controller = AdLoaderFactory.createTimeoutTask(normalStrategy, autoStrategyLoad, isOnlyToBid);
                                }
                                normalStrategy.addLoader(loader);
                                loader.getStatisticsAdBean().setStratifyBestWaiting(
                                        normalStrategy.stratifyBestWaiting);
                            }
                        }
                    }
                }
                AdRequestBase firstRequest = null;
                int currentPriority = -1;
                AdRequestBase currentRequest = null;
                String targetCSJSeqId = null;
                // Ad configs are grouped into request stages by priority. Only consecutive items
                // with equal priority share a stage. Example: priorities 1,1,2,1 give three
                // stages, [1,1] then [2] then [1].
                for (PositionConfigBean.PositionConfigItem item : mAdConfigBeans) {
                    // Auto-strategy or bid-only requests create no loader per item here. The
                    // priority is forced to 1, so they build a single stage.
                    boolean createConcurrentLoader = autoStrategyLoad || isOnlyToBid;
                    AdLoader loader;
                    if (!createConcurrentLoader) {
                        AdLoadResult result = AdLoaderFactory.createLoaderResult(adLoadParams2, item, sourceConfig, platformAdFilter);
                        isFilterBidPlatform |= result.filtered;
                        loader = result.loader;
                        if (loader == null) {
                            continue;
                        }
                        // Loaders of one particular source type all get the position id of the
                        // first such loader as targetCSJPrimeId, together with the call's random
                        // csjSeqId.
                        if (StringDecoder.decode("").equals(loader.getSource().getSourceType())) {
                            if (targetCSJSeqId == null) {
                                targetCSJSeqId = loader.getPositionId();
                                StringDecoder.decode("");
                                loader.getSceneAdId();
                                StringDecoder.decode("");
                                StringDecoder.decode("");
                            }
                            loader.targetCSJPrimeId = targetCSJSeqId;
                            loader.randomCsjSeqId = csjSeqId;
                        }
                    } else {
                        loader = null;
                    }
                    int priority = item.getPriorityS();
                    if (createConcurrentLoader) {
                        // 并发加载时统一优先级
                        priority = 1;
                    }
                    AdRequestBase request;
                    // A priority change opens a new stage configured from the position config.
                    // Otherwise the item joins the previous stage.
                    if (currentPriority != priority) {
                        AdRequestConfig adRequestConfig = new AdRequestConfig();
                        adRequestConfig.worker = target;
                        adRequestConfig.priority = priority;
                        adRequestConfig.sourceName = adPosId;
                        adRequestConfig.adPlatform = originalAdPosId;
                        adRequestConfig.listener = listenerWrapper;
                        adRequestConfig.context = context;
                        adRequestConfig.workerParams = params;
                        adRequestConfig.tag = positionConfigBean.getStgId();
                        adRequestConfig.reportInfo = sessionId;
                        adRequestConfig.requestKey = requestKey;
                        adRequestConfig.adIndex = adIndex;
                        adRequestConfig.loaded = autoStrategyLoad;
                        adRequestConfig.sceneTag = autoStrategyId;
                        adRequestConfig.autoLoad = bidStrategy;
                        // Stage type: auto strategy uses AutoPreloadStrategy or AdLoadStrategy,
                        // bid-only uses BaseCacheLoader or AdShowController, and otherwise
                        // CacheAdLoader or StratifyAdShower. Cache-load mode always picks the
                        // first of each pair.
                        if (autoStrategyLoad) {
                            if (isSyncLoadCache) {
                                request = new AutoPreloadStrategy(adRequestConfig, positionConfigBean);
                            } else {
                                request = new AdLoadStrategy(adRequestConfig, positionConfigBean);
                            }
                        } else if (isOnlyToBid) {
                            if (isSyncLoadCache) {
                                request = new BaseCacheLoader(adRequestConfig);
                            } else {
                                request = new AdShowController(adRequestConfig);
                            }
                        } else if (isSyncLoadCache) {
                            request = new CacheAdLoader(adRequestConfig);
                        } else {
                            request = new StratifyAdShower(adRequestConfig);
                        }
                        // The bidding or normal strategy, if one was made, observes every stage so
                        // it is told of that stage's progress.
                        AdLoadTask t0;
                        if (isSyncLoadCache) {
                            t0 = bidStrategy1;
                        } else {
                            t0 = normalStrategy;
                        }
                        if (t0 != null) {
                            if (request.observable == null) {
                                request.observable = new SafeObservable();
                            }
                            request.observable.addObserver(t0);
                        }
                        request.stratifyBestWaiting = bestWaiting;
                        // The first stage becomes the head, and each later stage is appended to
                        // the previous one.
                        if (firstRequest == null) {
                            firstRequest = request;
                        } else {
                            currentRequest.setNext(request);
                        }
                        currentPriority = priority;
                    } else {
                        request = currentRequest;
                    }
                    // Only the per-item path adds a loader, and only when the factory returned
                    // one.
                    if (!createConcurrentLoader && loader != null) {
                        request.addLoader(loader);
                    }
                    currentRequest = request;
                }
                // A single toast per result tells debug builds that some platforms were filtered,
                // whether from bid or from ad configs.
                if (isFilterBidPlatform) {
                    Toast.makeText(AdSdkManager.getApplication2(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }
                AdLoadTask loadTask;
                if (isSyncLoadCache) {
                    loadTask = bidStrategy1;
                } else {
                    loadTask = normalStrategy;
                }
                // Outside auto strategy, the strategy's loaders of that same source type are also
                // stamped with the shared prime id and seq id.
                if (!autoStrategyLoad) {
                    StringHelper2.logTriple("", "", "");
                    AdLoader loaderNext = loadTask != null
                            ? loadTask.firstLoader : null;
                    for (; loaderNext != null; loaderNext = loaderNext.getNextLoader()) {
                        String sdkName = loaderNext.getSource() != null ? loaderNext.getSource().getSourceType() : null;
                        if (StringDecoder.decode("").equals(sdkName)) {
                            loaderNext.targetCSJPrimeId = targetCSJSeqId;
                            loaderNext.randomCsjSeqId = csjSeqId;
                        }
                    }
                }
                AdLoaderStratifyGroup chain;
                // With a strategy, the strategy heads the chain and holds the stage chain in its
                // group. Without one, the stage chain itself becomes loadChain, which may be null.
                if (loadTask != null) {
                    if (firstRequest != null) {
                        loadTask.group = firstRequest;
                    }
                    chain = loadTask;
                } else {
                    chain = firstRequest;
                }
                target.loadChain = chain;
            }

            //如果linkGroup为空，则直接失败
            AdWorker checker = worker;
            AdLoaderStratifyGroup linkGroup = checker.loadChain;
            // No chain means nothing can load, so the failure is posted to the UI thread.
            if (linkGroup == null) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                ThreadUtils.runInUIThread(new AdFailedRunnable(this));
                return;
            }
            // 统计是否存在多广告源的层级与单广告源的层级
            boolean isGroup = linkGroup instanceof AdLoadTask;
            boolean hasGroup = false;
            boolean hasSingle = false;
            // Counts loaders in each group of the top-level chain. A group with fewer than 2
            // loaders counts as single, and the loop stops once both kinds have been seen.
            for (AdLoaderStratifyGroup tGroup = linkGroup; tGroup != null; tGroup = tGroup.nextGroup) {
                AdLoader singleLoader = tGroup.firstLoader;
                int loaderCount = 0;
                while (singleLoader != null) {
                    singleLoader = singleLoader.getNextLoader();
                    loaderCount++;
                }
                if (loaderCount < 2) {
                    if (!hasSingle) {
                        hasSingle = true;
                    }
                } else if (!hasGroup) {
                    hasGroup = true;
                }
                if (hasGroup && hasSingle) {
                    break;
                }
            }
            // One of four tags is chosen from whether any multi-loader group exists and whether
            // the head is a strategy. It is stored as the session's request type for
            // handleRequestResult.
            String requestTag = hasGroup
                    ? isGroup ? StringDecoder.decode("") : StringDecoder.decode("")
                    : isGroup ? StringDecoder.decode("") : StringDecoder.decode("");
            checker.getRequestState(this.sessionId).placementId = requestTag;
            StringDecoder.decode("");
            int groupCount = 0;
            checker.shouldRefresh = false;
            // The chain is started before the timeout is armed. Counting groups below does not
            // depend on it.
            checker.loadChain.release();
            AdLoaderStratifyGroup countGroup = checker.loadChain;
            // With a strategy at the head, the stages inside its group are counted rather than the
            // strategy itself.
            if (countGroup instanceof AdLoadTask) {
                countGroup = ((AdLoadTask) countGroup).group;
            }
            while (countGroup != null) {
                countGroup = countGroup.nextGroup;
                groupCount++;
            }
            // Every pending main-thread callback of this worker is removed, including an earlier
            // request's timeout. A single timeout then covers best-wait times group count, for
            // example 3000 × 3 = 9000 ms.
            checker.mainHandler.removeCallbacksAndMessages(null);
            checker.mainHandler.postDelayed(new PendingAdTimeoutTask(checker),
                    checker.loadChain.stratifyBestWaiting * groupCount);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            // Errors for a destroyed worker are dropped, as results are.
            if (worker == null || worker.isDestroyed()) {
                return;
            }
            // Start of the failed config fetch, taken from the endTime stamped before the request
            // was sent.
            long startRequestTimeMs = worker.getRequestState(sessionId).endTime;
            // Error code -2 only changes what is logged. Both branches produce the same report and
            // the same UI callback.
            if (errorCode == -2) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }
            SystemClock.uptimeMillis();
            StringDecoder.decode("");
            StringDecoder.decode("");
            StatisticsAdBean dataBean = new StatisticsAdBean();
            dataBean.setTargetAdWorkerHashCode(worker.hashCode());
            dataBean.setSessionId(this.sessionId);
            dataBean.setAdPosId(worker.adPosId);
            dataBean.setStartRequestTime(startRequestTimeMs);
            if (worker.isPreloadEnabled()) {
                dataBean.setFinishRequestTime(worker.finishTime);
            } else {
                dataBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            if (worker.isSyncLoadEnabled()) {
                dataBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isPreloadEnabled()) {
                dataBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isFullscreenEnabled()) {
                dataBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isPeriodicEnabled()) {
                dataBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isHotStartEnabled()) {
                dataBean.setStgType(StringDecoder.decode(""));
            } else {
                dataBean.setStgType(StringDecoder.decode(""));
            }
            // The config result report carries the error code and message and the current load
            // mode, so failures can be grouped by cause and mode.
            dataBean.setConfigResultCode(errorCode);
            dataBean.setConfigResultMessage(errorMessage);
            dataBean.setLoadMode(worker.getFlagsBinary());
            if (worker.params != null) {
                dataBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
            }
            StatisticsReporter.reportConfigResult(dataBean);
            UroiStatsManager uroiStatsManager = UroiStatsManager.getInstance(worker.context);
            Objects.requireNonNull(AdStatisticsReporter.getInstance(uroiStatsManager.appContext).sender);
            // The listener-facing failure is delivered on the UI thread, carrying the error
            // message.
            ThreadUtils.runInUIThread(new ConfigErrorRunnable(this, errorMessage));
        }
    }

    /**
     * Restarts an existing loader for push cache. Unlike startLoaderWithParams it reports under
     * the loader's own session id, adds no statistics labels and leaves loaderAttached unchanged.
     */
    public final void startCachedLoader(PositionConfigBean positionConfigBean, AdLoader loader) {
        AdRequestConfig adRequestConfig = new AdRequestConfig();
        adRequestConfig.worker = this;
        adRequestConfig.sourceName = adPosId;
        adRequestConfig.listener = listenerWrapper;
        adRequestConfig.context = context;
        adRequestConfig.workerParams = params;
        adRequestConfig.tag = positionConfigBean.getStgId();
        adRequestConfig.adIndex = positionConfigBean.getAdPositionType();
        adRequestConfig.priority = loader.getPriorityS() == 0 ? 0 : 1;
        adRequestConfig.reportInfo = loader.getSessionId();

        loadChain = AdLoaderGroup.createGroup(adRequestConfig, loader);
        appendDebugLog(StringDecoder.decode("") + loader.getSource().getSourceType());
        appendDebugLog(StringDecoder.decode("") + loader.getPriorityS());
        appendDebugLog(StringDecoder.decode("") + loader.getWeightL());
        appendDebugLog(StringDecoder.decode(""));
        appendDebugLog(StringDecoder.decode("") + loader.getPositionId());
        loadChain.release();
    }

    /**
     * Builds a fresh worker for the same scene request with no listener and flags at 0. It uses
     * the application context when the source has none, and shares the same params object.
     */
    public static AdWorker copyWorker(AdWorker worker) {
        Context context = worker.context;
        if (context == null) {
            context = AdSdkManager.getApplication2();
        }
        AdWorkerParams params = worker.params;
        if (params != null) {
            // Clears the shared params' event data before reuse. The source worker sees this too,
            // since both hold the same params instance.
            params.resetEventDataJsonObject();
        }
        return new AdWorker(
                context, worker.sceneRequest, worker.params, null);
    }

}
