/*
 * Drives one ad-source request inside a chain of loaders and records its statistics. The
 * constructor copies a PositionConfigItem into fields and a StatisticsAdBean. load() arms a
 * bestWaiting timeout, lets AdEventReporter reporters veto the request, and initializes the source
 * through checkAndInit; onInitResult then runs the subclass's loadAfterInit. SDK callbacks pass
 * through AdListenerWrapper: a load posts ParentLoadedTask to the parent group, while a failure or
 * timeout goes through loadNext, which posts LoadNextTask at most once. Loaders are linked by
 * nextLoader, and the mode and loadingStatus bit masks hold the cache origin and the bidding
 * state. show() reports, runs the preDoShow/doShow/postDoShow hooks and then checkPushCache
 * refills caches, while toCache and toEntity detach and rebind the context and listener around
 * caching.
 */
package com.xm.ark.adcore.ad.loader;

import unnamed.AdStrategyConfig;
import unnamed.BidResults;
import unnamed.ErrorReport;
import unnamed.AdCallbackAdapter;
import unnamed.StatisticsReporter;
import unnamed.AdEventReporter2;
import unnamed.AdEventReporter;
import unnamed.AdComponentVersions;
import unnamed.AdSourceTypeResolver;
import unnamed.AdLoadTask;
import unnamed.UroiStatsManager;
import unnamed.AdLoaderCache;
import unnamed.AdInstallRecord;
import unnamed.AdClickRecord;
import unnamed.AdClickRecorder;
import unnamed.AdLoadReporter;
import unnamed.AdLoaderRemoveListener;
import unnamed.AdStatisticsReporter;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.TimeCompat;
import com.xm.ark.base.utils.MMKVUtils;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.IAdListenerProxy;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.device.Machine;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.sensorsdata.StatisticsDataAUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AdLoadRequester;
import unnamed.AdLoaderContext;
import unnamed.LoadAdTask;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChannelState;
import unnamed.LoadNextTask;
import unnamed.ParentLoadedTask;
import unnamed.AdLoaderStratifyGroup;
import unnamed.AdCacheStore;
import unnamed.AdStatisticsCache;
import unnamed.RewardParamCreator;
import unnamed.StringHelper2;
import unnamed.AdLoaderInitCallback;
import unnamed.AdSdkManager;
import unnamed.CountdownTask;
import unnamed.GlobalConfigManager;
import unnamed.AdInfo;
import unnamed.StringDecryptor;
import unnamed.ExtraRewardInfo;

import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.ad.view.NativeInteractionView2;
import com.xm.ark.adcore.ad.view.style.NativeAdLayFactory;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import unnamed.AdShowCacheListener;
import unnamed.AdShowCallback;
import unnamed.CachePoolShowCallback;
import unnamed.AdShowStatsListener;
import unnamed.AdLoaderCacheManager;
import unnamed.SharePool;
import unnamed.AdPoolCache;
import unnamed.AdConfigService;
import unnamed.AdCacheApi;
import unnamed.CachePool;
import unnamed.AdPositionLoader;
import unnamed.BottomAdPoolManager;
import unnamed.AdPreloadManager;
import unnamed.CacheRecord;

import unnamed.StatsCache;
import unnamed.ConfigSaveTask;
import unnamed.CacheWriteTask;
import unnamed.CacheStoreTask;
public abstract class AdLoader extends LifeCycleLoader {

    /**
     * 竞价状态-竞败
     */
    public static final int BIDDING_STATUS_LOSS = 0x00000001 << 3;
    /**
     * 竞价状态-s2s拿价成功
     */
    public static final int BIDDING_STATUS_S2S_GET_PRICE_SUCCESS = 0x00000001 << 1;
    /**
     * 竞价状态-s2s已经请求了物料
     */
    public static final int BIDDING_STATUS_S2S_HAS_LOAD_AD = 0x00000001 << 5;
    /**
     * 竞价状态-s2s无物料
     */
    public static final int BIDDING_STATUS_S2S_HAS_LOAD_NO_AD = 0x00000001 << 4;
    /**
     * 竞价状态-竞胜
     */
    public static final int BIDDING_STATUS_SUCCESS = 0x00000001 << 2;
    private static final int ERROR_THRESHOLD = 1;
    /**
     * 广告已经播放了，不能再播放
     */
    public static final int FAILED_AD_HAS_SHOW = 503;
    /**
     * 加载超时
     */
    public static final int FAILED_AD_SOURCE_LOADING_TIMEOUT = 500;
    public static final int FAILED_DEFAULT = -500;
    /**
     * 未配置广告id
     */
    public static final int FAILED_NOT_CONFIGURED_SOURCE_ID = 501;
    /**
     * 未接入广告sdk
     */
    public static final int FAILED_NOT_SOURCE_SDK = 502;
    public static final int FAIL_ALL_AD_LOAD_FAIL = 509;
    public static final int GDT_S2S_BIDDING_FAILED = 505;
    public static final int GDT_S2S_GET_SERVER_FAILED = 510;
    public static final int GDT_S2S_GET_SERVER_PRICE_FAILED = 512;
    public static final int GDT_S2S_GET_SERVER_TIMEOUT = 511;
    public static final int GDT_S2S_GET_TOKEN_FAILED = 504;
    /**
     * Bits of the private mode field, managed by addMode, removeMode and hasMode: 1 normal, 2
     * cache, 4 v-position request, 8 high-ecpm pool, 16 ad-code share pool, 32 bottom pool. The
     * three pool setters clear each other's bits, so at most one pool bit is set at a time, while
     * MODE_CACHE is set on its own by setIsCache.
     */
    private static final int MODE_AD_CODE_SHARE_POOL_CACHE = 0x00000001 << 4;
    private static final int MODE_BOTTOM_AD_POOL_CACHE = 0x00000001 << 5;
    private static final int MODE_CACHE = 0x00000001 << 1;
    private static final int MODE_HIGH_ECPM_POOL_CACHE = 0x00000001 << 3;
    private static final int MODE_NORMAL = 0x00000001;
    private static final int MODE_VAD_POS_ID_REQUEST = 0x00000001 << 2; //v广告位id请求
    /**
     * 竞价模式
     */
    public static final int PROPERTY_IS_BIDDING_MODE = 5;
    public static final int PROPERTY_IS_MULTILEVEL_MODE = 2;
    public static final int SCENEAD_AD_CONTAINER_ERROR = 601;
    public static final int SCENEAD_AD_NOT_SUPPORT_LOADSHOW_DIFF_ACTIVITY = 509;
    public static final int SCENEAD_AD_NOT_SUPPORT_PRE_LOAD = 508;
    public static final int SCENEAD_AD_SHOW_CODE_ERROR = 507;
    public static final int SCENEAD_AD_SHOW_IS_LOADING = 506;
    /**
     * Starting value of loadingStatus (bit 0). The BIDDING_STATUS_* flags use bits 1 to 5 (2, 4,
     * 8, 16, 32), so addLoadMode can OR them in without disturbing it. getLoadMode prints the
     * result in binary; for example 1|2 = 3 prints "11".
     */
    public static final int STATUS_NONE = 1;
    public static int debugTimeout;
    private long adLoadedTakeTime;
    @Deprecated
    public boolean biddingS2sGetPriceSucceed;
    @Deprecated
    public boolean biddingS2sHadLoadGetNoAD;
    /**
     * Counts cache references to this loader. addCacheQuoteCount raises it and subCacheQuoteCount
     * lowers it, never below 0. checkPushCache pushes a share-pool refill for a cache loader only
     * when this count is above 1.
     */
    private int cacheQuoteCount;
    public long cacheTime;
    public Double curADSourceEcpmPrice;
    public int ecpmIndex;
    /**
     * One-shot guard for loadNext. Together with isTimeOut it keeps the parent group from getting
     * more than one LoadNextTask from this loader.
     */
    private boolean hadCallLoadNext;
    /**
     * One-shot guard for showFailStat, so a show failure is reported at most once.
     */
    private boolean hadShowFailStat;
    public boolean hasCallBackADLoadORADFailed;
    /**
     * One-shot guard for loadFailStat. The first failure message is reported; later ones, such as
     * the one from a repeat load, are dropped.
     */
    private boolean hasCallLoadFailStat;
    /**
     * Set on the first successful show(). After that, show() sends a cache loader back to its
     * parent group or reports FAILED_AD_HAS_SHOW. It is set before doShow runs, so a show
     * triggered from inside doShow cannot display the ad twice.
     */
    private boolean hasTransferShow; //防止重复show
    private int impressionOrder;
    /**
     * 是否超时
     */
    public boolean isTimeOut;
    private boolean isWriteLog;
    public boolean loadSucceed;
    /**
     * Position of this loader, written by setCurrentIndex. getTransparentStatistics reports it
     * one-based, so index 0 is sent as 1.
     */
    private int mCurrentIndex;
    /**
     * Set once this loader has any outcome: loadNext, onChannelTimeout or an accepted onAdLoaded.
     */
    public boolean mHasLoadResult;
    public boolean mIsClick;
    public boolean mIsClose;
    /**
     * Set at the end of AdListenerWrapper.onAdShowed, so show counters and show statistics are
     * recorded once per loader even when the SDK repeats the callback.
     */
    public boolean mIsNotifyShowEvent;
    public NativeInteractionDialog mNativeInteractionDialog;
    public SceneAdRequest mSceneAdRequest;
    @Nullable
    private AdWorker mTargetWorker;
    /**
     * 版本信息
     */
    private AdComponentVersions.AdComponentInfo mVersionInfo;
    /**
     * 广告请求结果
     */
    public NativeAd<?> nativeAdData;
    /**
     * When true, onAdShowed also increments the daily count stored under recordShowCountKey.
     */
    private boolean needRecordShowCount;
    /**
     * 下一个请求广告渠道的loader
     */
    private AdLoader nextLoader;
    /**
     * Group that coordinates this loader. It receives LoadNextTask and ParentLoadedTask on the UI
     * thread and handles show() for cache loaders. toCache clears it, so a cached loader no longer
     * reports to its old group.
     */
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;
    //前一个广告是否处理完成
    private boolean parentHasProcess;
    private AdLoader preLoader;
    public int randomCsjSeqId;
    private String sessionId;
    /**
     * Worker that is showing this loader from a cache, set by toEntity. When present it replaces
     * mTargetWorker as the source of params, position ids and show statistics.
     */
    private AdWorker showCacheAdWorker;
    public String targetCSJPrimeId;
    /**
     * Log tag. setParentAdLoaderStratifyGroup rebuilds it from the group's traceId and the source
     * type.
     */
    public String AD_LOG_TAG = StringDecryptor.decrypt("");
    /**
     * Counts finished init callbacks; it is incremented at the end of onInitResult. load() starts
     * a real request only while it is 0. It is volatile so that a value written by onInitResult is
     * visible to a later load() on another thread.
     */
    private volatile int tryLoadCount = 0;
    /**
     * Bit mask of MODE_* flags recording where this loader came from. It is 0 until a setter runs,
     * so a fresh loader answers false to every cache check.
     */
    private int mode = 0;
    /**
     * Style passed to show(Activity, int). Values below 0 keep adStyle.
     */
    private int mSpecifyAdStyle = -1;
    /**
     * Cache lifetime setting, 30 by default. It is only stored and returned here; its unit is up
     * to the code that reads it.
     */
    private int cacheExpireTime = 30;
    /**
     * Guards destroy(). compareAndSet lets only the first call cascade into nextLoader, which also
     * stops the cascade when the chain loops back to a loader that is already destroyed.
     */
    public AtomicBoolean isDestroy = new AtomicBoolean(false);
    /**
     * Bit mask of BIDDING_STATUS_* flags on top of STATUS_NONE, managed by addLoadMode,
     * removeLoadMode and hasLoadMode.
     */
    public int loadingStatus = STATUS_NONE;
    public Application application = AdSdkManager.getApplication2();
    /**
     * Nulled by destroy and toCache and restored by toEntity. checkAndInit uses the application
     * when it is null.
     */
    public Context context;
    private AdSource source;
    /**
     * 广告类型
     */
    public int adType;
    /**
     * Normally an AdListenerWrapper around the caller's listener. toCache sets it to null, and
     * toEntity installs a new wrapper.
     */
    public IAdListener adListener;
    public AdWorkerParams params;
    /**
     * 广告对应商品ID
     */
    public String productADId;
    public String sceneAdId;
    public String vAdPosId;
    public int adStyle;
    private int errorClickRate;
    //跳过按钮倒计时
    private int maxCountDownTime;
    /**
     * 广告id
     */
    public String positionId;
    /** 广告源（平台）名称；为空时日志用 defaultName（广告源id） */
    public String name;
    public String defaultName;
    //广告请求超时
    @Keep
    public long bestWaiting;
    /**
     * 是否自动策略
     */
    public boolean isAutoStrategy;
    /**
     * 广告位类型
     */
    public int positionType;
    private final String recordShowCountKey;
    /**
     * Request mode from the config. Values 5 (PROPERTY_IS_BIDDING_MODE) and 2
     * (PROPERTY_IS_MULTILEVEL_MODE) make price lookups use the runtime curADSourceEcpmPrice; any
     * other value uses the configured thirdEcpm.
     */
    public final int property;
    //开启共享广告池
    public boolean enablePutSharePool;
    public final String ip;
    public String portionId;
    public String portionId2;
    private long mRequestConfigTimeCost;
    /**
     * Configured ecpm scaled by 100000 for the UROI reports; for example 1.5 becomes 150000.0, and
     * a null config gives 0.0. It is set once and not updated when the runtime price changes.
     */
    private Double mEcpmPrice;
    /**
     * Random UUID per loader. It ties together the ad_request, ad_fill, ad_click and ad_show
     * events sent to UroiStatsManager.
     */
    private String mCsjCallbackId;
    /**
     * Configured ecpm. The constructor replaces a missing or 0 value with the reveal ecpm.
     */
    public Double thirdEcpm;
    private int priorityS;
    private int weightL;
    /**
     * Main-looper handler that holds both the load timeout posted by load() and the CountdownTask
     * posted by startCountTime. resetLoadAdTimeOutHandler removes every callback on it, so
     * cancelling one also cancels the other.
     */
    private final Handler timeOutHandler;
    /**
     * Per-loader session id created in the constructor and stored in the bean as the source
     * session. It is separate from sessionId, which callers set through setSessionId and which
     * keys worker request counts and load reports.
     */
    private String mSessionId;
    /**
     * 广告bean对象，包含所有统计对象数据
     */
    public StatisticsAdBean mStatisticsAdBean;
    private AdInfo mAdInfo;
    public final int mutedConfig;
    private final boolean enableShakeViewNRender;
    /**
     * Per-channel state. onChannelTimeout sets its timeout flag without touching isTimeOut, so
     * late results are still processed.
     */
    public ChannelState channelState;

    /**
     * Copies everything the request needs from the config item, derives the ecpm values, checks
     * the source type and builds the statistics bean. Subclass overrides called from here
     * (getAdSourceType, isBiddingModeS2s, isSupportC2s) run before the subclass's own field
     * initializers, so they must not rely on subclass fields.
     */
    public AdLoader(Context context0, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams params, String sceneAdId0) {
        boolean isBidSupport = false;
        this.context = context0;
        this.source = adSource;
        this.adType = positionConfigItem.getAdType();
        // Wrapping lets the loader add statistics to every callback and later cut the link to the
        // caller by nulling the wrapper's listener.
        this.adListener = new AdListenerWrapper(listener);
        this.params = params;
        productADId = positionConfigItem.getAdProductID();
        this.sceneAdId = sceneAdId0;
        vAdPosId = positionConfigItem.getVAdPosId();
        adStyle = positionConfigItem.getAdStyle();
        errorClickRate = positionConfigItem.getErrorClickRate();
        maxCountDownTime = positionConfigItem.getScreenAdCountDown();
        positionId = positionConfigItem.getAdId();
        name = positionConfigItem.getAdPlatform();
        defaultName = positionConfigItem.getAdId();
        bestWaiting = positionConfigItem.getBestWaiting();
        isAutoStrategy = positionConfigItem.getAutoStrategyType() == 2;
        positionType = positionConfigItem.getAdPositionType();
        recordShowCountKey = positionConfigItem.getRecordShowCountKey();
        property = positionConfigItem.getProperty();
        enablePutSharePool = positionConfigItem.isOpenShare();
        ip = positionConfigItem.getIp();
        // Splits a compound ad id into two parts. Without the separator, portionId is the whole id
        // and portionId2 is empty.
        String[] portionIdArr = getConfigAdIds(positionConfigItem.getAdId());
        portionId = portionIdArr[0];
        portionId2 = portionIdArr[1];
        mRequestConfigTimeCost = 0;
        // Example: a configured ecpm of 2.5 gives mEcpmPrice 250000.0.
        mEcpmPrice = (positionConfigItem.getThirdEcpm() == null ? 0.0 : positionConfigItem.getThirdEcpm()) * 100000.0;
        mCsjCallbackId = UUID.randomUUID().toString();
        // A null configured ecpm becomes 0.0, and 0.0 is then replaced by the reveal ecpm. For
        // example, a null config with reveal 1.2 leaves thirdEcpm at 1.2.
        thirdEcpm = positionConfigItem.getThirdEcpm() != null ? positionConfigItem.getThirdEcpm() : 0.0;
        if (thirdEcpm == 0.0) {
            thirdEcpm = positionConfigItem.getRevealEcpm();
        }

        priorityS = positionConfigItem.getPriorityS();
        weightL = positionConfigItem.getWeightL();
        // Bound to the main looper, so the timeout runnable and CountdownTask always run on the UI
        // thread.
        timeOutHandler = new Handler(Looper.getMainLooper());
        // Throws when the source type resolves to OTHER, so a loader with an unknown type is never
        // built.
        assertAdSourceType();
        // The bean is built in a local and assigned at the end, so mStatisticsAdBean is still null
        // while the constructor runs. Nothing called before that assignment may read the field.
        StatisticsAdBean mStatisticsAdBean0 = new StatisticsAdBean();
        mStatisticsAdBean0.setPositionId(productADId);
        mStatisticsAdBean0.setAdPosId(sceneAdId0);
        mStatisticsAdBean0.setOpenShare(enablePutSharePool);
        mStatisticsAdBean0.setSingleAdOpenShare(enablePutSharePool);
        mStatisticsAdBean0.setAdPosDbId(positionConfigItem.getCpAdPosId());
        mStatisticsAdBean0.setvAdPosId(positionConfigItem.getVAdPosId());
        mStatisticsAdBean0.setvAdPosName(positionConfigItem.getVadPosName());
        mStatisticsAdBean0.setAdPosName(positionConfigItem.getAdPosName());
        mStatisticsAdBean0.setAdPositionType(positionConfigItem.getAdPositionType());
        mStatisticsAdBean0.setAdPositionTypeName(positionConfigItem.getAdPositionTypeName());
        mStatisticsAdBean0.setSourceId(adSource.getSourceType());
        mStatisticsAdBean0.setPlacementId(positionId);
        mStatisticsAdBean0.setMediation(StringDecryptor.decrypt(""));
        mStatisticsAdBean0.setMediationId(sceneAdId0);
        // Priority 0 is reported as a fixed label instead of "0"; a priority of 3 is reported as
        // "3".
        int i = priorityS;
        mStatisticsAdBean0.setPriority(i == 0 ? StringDecryptor.decrypt("") : String.valueOf(i));
        mStatisticsAdBean0.setWeight(positionConfigItem.getWeightL());
        mStatisticsAdBean0.setAdType(adType);
        // Styles of 0 or below are reported as an empty string.
        mStatisticsAdBean0.setAdStyle(adStyle > 0 ? String.valueOf(adStyle) : "");
        mStatisticsAdBean0.setAdMode(StringDecryptor.decrypt(TextUtils.equals(adSource.getRealSourceType(), StringDecryptor.decrypt("")) ? "" : ""));
        Double d = positionConfigItem.getThirdEcpm() == null ? 0.0 : positionConfigItem.getThirdEcpm();
        mStatisticsAdBean0.setAdEcpm(d);
        // Bidding and multilevel loaders report the raw configured ecpm (0.0 when absent) as
        // reveal ecpm; other loaders report thirdEcpm after its fallback. Example with config ecpm
        // null and reveal 2.0: property 5 reports 0.0, property 1 reports 2.0.
        if (property == PROPERTY_IS_BIDDING_MODE || property == PROPERTY_IS_MULTILEVEL_MODE) {
            mStatisticsAdBean0.setAdEcpmReveal(d);
        } else {
            mStatisticsAdBean0.setAdEcpmReveal(thirdEcpm);
        }
        mStatisticsAdBean0.setStgType(StringDecryptor.decrypt(""));
        mStatisticsAdBean0.setStgId(positionConfigItem.getStgId());
        mStatisticsAdBean0.setStgName(positionConfigItem.getStgName());
        mStatisticsAdBean0.setCrowdId(positionConfigItem.getCrowdId());
        mStatisticsAdBean0.setAdModule(positionConfigItem.getModuleId());
        mStatisticsAdBean0.setAdModuleName(positionConfigItem.getModuleName());
        mStatisticsAdBean0.setAdStyleName(positionConfigItem.getAdTypeName());
        mStatisticsAdBean0.setAdSdkVersionCode(getThridPartAdSdkVc());
        mStatisticsAdBean0.setAdSdkVersionName(getThridPartAdSdkVn());
        mStatisticsAdBean0.setEcpmLimit(positionConfigItem.getEcpmLimit());
        mStatisticsAdBean0.setShowLimit(positionConfigItem.getMaxShowCount());
        mStatisticsAdBean0.setAutoStrategyVersion(positionConfigItem.getAutoStrategyId());
        mStatisticsAdBean0.setAutoStrategyType(positionConfigItem.getAutoStrategyType());
        if (params != null) {
            mStatisticsAdBean0.setEventDataJsonObject(params.getEventDataJsonObject());
        }
        String str = StatisticsReporter.defaultTag;
        mSessionId = SceneUtil.newSessionId();
        mStatisticsAdBean0.setSourceSessionId(mSessionId);
        // A bid type is recorded only for bidding and multilevel loaders. For one specific real
        // source type, support comes from GlobalConfigManager.bidType, which is loaded on first
        // use and treated as 1 (supported) when still null. Every other source asks
        // isBiddingModeS2s().
        if (isBiddingMode() || isMultilevelMode()) {
            if (StringDecryptor.decrypt("").equals(source.getRealSourceType())) {
                Set<String> keys = GlobalConfigManager.KEYS;
                GlobalConfigManager configManager = GlobalConfigManager.Holder.INSTANCE;
                if (configManager.bidType == null) {
                    configManager.loadBidType();
                }
                Integer bidType = configManager.bidType;
                if (1 == (bidType == null ? 1 : bidType.intValue())) {
                    isBidSupport = true;
                }
            } else {
                isBidSupport = isBiddingModeS2s();
            }
            // Supported loaders get one of two labels, depending on the global frequencyFlag and
            // isSupportC2s(). Unsupported loaders get a third.
            if (isBidSupport) {
                Set<String> keys = GlobalConfigManager.KEYS;
                boolean flowifyFlag = GlobalConfigManager.Holder.INSTANCE.frequencyFlag;
                StringDecryptor.decrypt("");
                if (flowifyFlag && isSupportC2s()) {
                    mStatisticsAdBean0.setBidType(StringDecryptor.decrypt(""));
                } else {
                    mStatisticsAdBean0.setBidType(StringDecryptor.decrypt(""));
                }
            } else {
                mStatisticsAdBean0.setBidType(StringDecryptor.decrypt(""));
            }
        }
        this.mStatisticsAdBean = mStatisticsAdBean0;

        // The AdInfo is created once here, and getAdInfo returns this same object. The
        // requireNonNull calls only confirm that it is present.
        mAdInfo = new AdInfo();
        source.getSourceType();
        Objects.requireNonNull(mAdInfo);
        Objects.requireNonNull(mAdInfo);
        this.thirdEcpm.doubleValue();
        Objects.requireNonNull(mAdInfo);
        positionConfigItem.getStgId();
        Objects.requireNonNull(mAdInfo);
        Objects.requireNonNull(mAdInfo);
        Objects.requireNonNull(mAdInfo);
        if (positionType == 6) {
            Objects.requireNonNull(mAdInfo);
        }

        this.mutedConfig = positionConfigItem.getMuted();
        this.enableShakeViewNRender = positionConfigItem.isShakeStatus();
        channelState = new ChannelState();
    }

    private void addMode(int mode0) {
        mode = mode0 | mode;
    }

    /**
     * Uses the subclass's getAdSourceType and falls back to AdSourceTypeResolver when it returns
     * null. A result of OTHER throws NullPointerException out of the constructor.
     */
    private void assertAdSourceType() {
        AdSourceType sourceType = this.getAdSourceType();
        if ((sourceType == null ? AdSourceTypeResolver.resolve(this) : sourceType) == AdSourceType.OTHER) {
            StringDecryptor.decrypt("");
            throw new NullPointerException(StringDecryptor.decrypt(""));
        }
    }

    /**
     * Initializes the ad SDK if needed and then lets the loader continue. The callback must be an
     * AdLoaderInitCallback, because the already-ready paths cast it and call onInitResult(true,
     * null) on its loader synchronously. When init is needed, the callback is handed to
     * source.init instead.
     */
    private void checkAndInit(AdSource.InitCallback adLoaderInitCallback) {
        // Falls back to AdSdkManager's application when context is null, for example after destroy
        // or toCache.
        Context context0 = this.context != null ? this.context.getApplicationContext() : AdSdkManager.getApplication2();
        AdSource adSource = this.source;
        // A null source is treated like a ready one and goes straight to onInitResult.
        if (adSource != null && !adSource.isReady()) {
            // Locks on the String instance returned by getSourceType. The second isReady check
            // inside the lock keeps two loaders that reach it with the same instance from both
            // calling init.
            synchronized (this.source.getSourceType()) {
                if (!this.source.isReady()) {
                    StringDecryptor.decrypt("");
                    this.source.getSourceType();
                    StringDecryptor.decrypt("");
                    this.source.init(context0, AdSdkManager.sceneParams, adLoaderInitCallback);
                    StringDecryptor.decrypt("");
                    this.source.getSourceType();
                    StringDecryptor.decrypt("");
                } else {
                    ((AdLoaderInitCallback) adLoaderInitCallback).loader.onInitResult(true, null);
                }
            }
        } else {
            ((AdLoaderInitCallback) adLoaderInitCallback).loader.onInitResult(true, null);
        }
    }



    /**
     * Refills caches after a show, choosing the path by the loader's cache origin. s is the target
     * worker's cacheKey captured in show(), and is null when there was no target worker.
     * Bottom-pool and high-ecpm loaders return after their own refill. Other loaders may push a
     * preload for their group and may then start a new worker request backed by a cached loader.
     */
    private void checkPushCache(String s) {
        StringDecryptor.decrypt("");
        // Bottom-pool loaders only refresh the bottom pool's config.
        if (isBottomAdPoolCache()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            BottomAdPoolManager.INSTANCE.refreshConfig();
            return;
        }
        // High-ecpm loaders ask AdPositionLoader to load for s only when the high-ecpm cache has
        // nothing pooled for it.
        if (isHighEcpmPoolCache()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            if (!((AdConfigService) AdPoolCache.strategies.highEcpmCache).isPoolCached(s)) {
                StringHelper2.concat3("", "", "");
                String positionLoaderTag = AdPositionLoader.TAG;
                AdPositionLoader positionLoader = AdPositionLoader.InstanceHolder.INSTANCE;
                Objects.requireNonNull(positionLoader);
                StringDecryptor.decrypt("");
                positionLoader.loadByPosition(s);
            }
            return;
        }
        StringDecryptor.decrypt("");
        // The showing cache worker takes precedence over the target worker, as in
        // fillRealStatistics.
        AdWorker adWorker;
        if (getShowCacheAdWorker() != null) {
            adWorker = getShowCacheAdWorker();
        } else {
            adWorker = getTargetWorker();
        }
        if (adWorker != null) {
            AdCacheApi adCache = AdPoolCache.strategies.adLoaderCache;
            String effectiveAdPosId = adWorker.getEffectiveAdPosId();
            AdLoader adLoaderCache = ((AdLoaderCacheManager) adCache).loadAd(effectiveAdPosId);
            StringDecryptor.decrypt("");
            // Runs only when no loader is cached for the worker's effective position. It pushes
            // the parent group to preload (second argument true) unless the share pool already
            // holds a loader for that position and type key.
            if (adLoaderCache == null) {
                CachePool sharePool = AdPoolCache.strategies.sharePool;
                String poolAdPosId = adWorker.getEffectiveAdPosId();
                String typeKey = adWorker.getAdPositionTypeKey();
                if (!((SharePool) sharePool).hasSharedLoader(poolAdPosId, typeKey)) {
                    StringDecryptor.decrypt("");
                    String preloadTag = AdPreloadManager.TAG;
                    AdPreloadManager.InstanceHolder.INSTANCE.pushCache(parentAdLoaderStratifyGroup, true);
                } else {
                    StringDecryptor.decrypt("");
                }
                // A share-pool loader that finds nothing available, is a cache loader and has
                // cacheQuoteCount above 1 pushes its worker's loadChain with false and stops here;
                // without a target worker it pushes its group instead. Otherwise it falls through
                // to the auto-bidding step below.
                if (isAdCodeSharePoolCache()) {
                    StringDecryptor.decrypt("");
                    String shareTypeKey = adWorker.getAdPositionTypeKey();
                    String sceneAdId = this.sceneAdId;
                    String vAdPosId = this.vAdPosId;
                    AdPoolCache poolCache = (SharePool) sharePool;
                    Objects.requireNonNull(poolCache);
                    boolean found = poolCache.hasAvailable(StringHelper2.buildString("",
                            new StringBuilder(), shareTypeKey), sceneAdId, vAdPosId, !poolCache.isPoolEnabled());
                    StringDecryptor.decrypt("");
                    if (!found) {
                        StringDecryptor.decrypt("");
                        isCache();
                        if (isCache()) {
                            if (cacheQuoteCount > 1) {
                                StringDecryptor.decrypt("");
                                StringDecryptor.decrypt("");
                                if (cacheQuoteCount > 1) {
                                    StringDecryptor.decrypt("");
                                }
                                if (getTargetWorker() != null) {
                                    String preloadTag = AdPreloadManager.TAG;
                                    AdPreloadManager.InstanceHolder.INSTANCE.pushCache(getTargetWorker().loadChain, false);
                                } else {
                                    String preloadTag = AdPreloadManager.TAG;
                                    AdPreloadManager.InstanceHolder.INSTANCE.pushCache(parentAdLoaderStratifyGroup, false);
                                }
                                return;
                            }
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                        } else {
                            StringDecryptor.decrypt("");
                        }
                    } else {
                        StringDecryptor.decrypt("");
                    }
                } else if (isVADPosIdRequest()) {
                    // A v-position request loader pushes its group with false and returns before
                    // the auto-bidding step.
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    String preloadTag = AdPreloadManager.TAG;
                    AdPreloadManager.InstanceHolder.INSTANCE.pushCache(parentAdLoaderStratifyGroup, false);
                    return;
                }
            } else {
                StringDecryptor.decrypt("");
            }
        }
        // Auto-bidding refill. When the worker's position config enables
        // isCacheNotEmptyAutoBidding, a cached loader is looked up in the share pool first and in
        // the loader cache second.
        if (adWorker != null) {
            StringDecryptor.decrypt("");
            String preloadTag = AdPreloadManager.TAG;
            Objects.requireNonNull(AdPreloadManager.InstanceHolder.INSTANCE);
            PositionConfigBean configBean = AdCacheStore.loadPositionConfig(adWorker.adPosId);
            if (configBean != null && configBean.isCacheNotEmptyAutoBidding()) {
                AdLoader needUseLoader = null;
                CachePool sharePool = AdPoolCache.strategies.sharePool;
                String typeKey = adWorker.getAdPositionTypeKey();
                String adPosId = adWorker.adPosId;
                String workerVAdPosId = adWorker.vAdPosId;
                AdLoader foundLoader = ((SharePool) sharePool).find(typeKey, adPosId, workerVAdPosId, false);
                if (foundLoader != null) {
                    StringDecryptor.decrypt("");
                    needUseLoader = foundLoader;
                } else {
                    StringDecryptor.decrypt("");
                    AdCacheApi adCache = AdPoolCache.strategies.adLoaderCache;
                    String effectiveAdPosId = adWorker.getEffectiveAdPosId();
                    foundLoader = ((AdLoaderCacheManager) adCache).loadAd(effectiveAdPosId);
                    if (foundLoader == null) {
                        StringDecryptor.decrypt("");
                    } else {
                        StringDecryptor.decrypt("");
                        needUseLoader = foundLoader;
                    }
                }
                // A copy of the worker restarts the request. Its flags are reset to only 4, and it
                // carries a CacheRecord with the cached loader's position, source, ecpm, priority
                // and cache time.
                if (needUseLoader != null) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    needUseLoader.getSource().getSourceType();
                    StringDecryptor.decrypt("");
                    needUseLoader.getPositionId();
                    StringDecryptor.decrypt("");
                    needUseLoader.getEcpm();
                    AdWorker newWorker = AdWorker.copyWorker(adWorker);
                    CacheRecord cacheRecord = new CacheRecord();
                    cacheRecord.positionId = needUseLoader.getPositionId();
                    cacheRecord.sourceType = needUseLoader.getSource().getSourceType();
                    cacheRecord.ecpm = needUseLoader.getEcpm();
                    cacheRecord.priority = needUseLoader.getStatisticsAdBean().getPriority();
                    cacheRecord.cacheTime = needUseLoader.getCacheTime();
                    StringDecryptor.decrypt("");
                    needUseLoader.getEcpm();
                    newWorker.flags = 0;
                    newWorker.addFlag(4);
                    newWorker.cacheRecord = cacheRecord;
                    newWorker.startRequest();
                }
            }
        }
    }

    /**
     * Reports a video event named by s with action code 3, merging getTransparentStatistics into
     * the payload. Any exception is printed and dropped, so a statistics error does not reach the
     * caller.
     */
    private void doVideoAdStatistics(String s) {
        if (getSource() != null) {
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put(StringDecryptor.decrypt(""), s);
                if (getTransparentStatistics() != null) {
                    map.putAll(getTransparentStatistics());
                }
                UroiStatsManager statsManager = UroiStatsManager.getInstance(application);
                String sceneAdId = this.sceneAdId;
                String sourceType = getSource().getSourceType();
                String positionId = this.positionId;
                int adStyle = this.adStyle;
                AdStatisticsReporter.getInstance(statsManager.appContext)
                        .reportAdEvent(sceneAdId, sourceType, positionId, adStyle, 3, null, map, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rewrites the bean's position fields to match the worker that is actually showing. This
     * matters for cache loaders built under a different position. params and event data are also
     * taken from that worker, and the fill type is chosen from the cache origin.
     */
    private void fillRealStatistics() {
        AdWorker showCacheAdWorker = getShowCacheAdWorker();
        String adPosId = null;
        String workerVAdPosId;
        if (showCacheAdWorker != null) {
            AdWorkerParams workerParams = showCacheAdWorker.params;
            if (workerParams != null) {
                params = workerParams;
                mStatisticsAdBean.setEventDataJsonObject(workerParams.getEventDataJsonObject());
            }
            workerVAdPosId = showCacheAdWorker.vAdPosId;
            adPosId = showCacheAdWorker.adPosId;
            mStatisticsAdBean.setLoadMode(showCacheAdWorker.getFlagsBinary());
        } else {
            AdWorker targetWorker = getTargetWorker();
            if (targetWorker != null) {
                workerVAdPosId = targetWorker.vAdPosId;
                adPosId = targetWorker.adPosId;
                AdWorkerParams workerParams = targetWorker.params;
                if (workerParams != null) {
                    params = workerParams;
                    mStatisticsAdBean.setEventDataJsonObject(workerParams.getEventDataJsonObject());
                }
            } else {
                workerVAdPosId = null;
            }
        }
        StringDecryptor.decrypt("");
        mStatisticsAdBean.getReqSessionId();
        // Captured before setAdPosId overwrites it; it becomes fillAdpos.
        String fillAdPosId = mStatisticsAdBean.getAdPosId();
        PositionConfigBean bean = AdCacheStore.loadPositionConfig(adPosId);
        // Set even when there is no worker. In that case the bean's adPosId becomes null and no
        // config is found, so fill fields stay as they were.
        mStatisticsAdBean.setAdPosId(adPosId);
        if (bean != null) {
            mStatisticsAdBean.setAdPosName(bean.getAdPosName());
            mStatisticsAdBean.setvAdPosId(bean.getVAdPosId());
            mStatisticsAdBean.setAdPosDbId(bean.getCpAdPosId());
            mStatisticsAdBean.setvAdPosName(bean.getVadPosName());
            mStatisticsAdBean.setFillAdpos(fillAdPosId);
            boolean adCodeSharePoolCache = isAdCodeSharePoolCache();
            int fillType = 1;
            // Share pool: 0 when sceneAdId equals the worker's adPosId; 2 when this loader's
            // vAdPosId is empty or differs from the worker's; otherwise 1. Example with sceneAdId
            // A, worker adPosId B and both vAdPosIds V gives 1, and worker vAdPosId W gives 2.
            if (adCodeSharePoolCache) {
                if (sceneAdId.equals(adPosId)) {
                    fillType = 0;
                } else if (TextUtils.isEmpty(vAdPosId) || !vAdPosId.equals(workerVAdPosId)) {
                    fillType = 2;
                }
                mStatisticsAdBean.setFillType(fillType);
            } else if (isHighEcpmPoolCache()) {
                // High-ecpm pool gives 3 and bottom pool 4. Other loaders get 0 for a non-empty
                // vAdPosId with a matching position, else 1.
                mStatisticsAdBean.setFillType(3);
            } else if (isBottomAdPoolCache()) {
                mStatisticsAdBean.setFillType(4);
            } else if (!TextUtils.isEmpty(vAdPosId) && sceneAdId.equals(adPosId)) {
                mStatisticsAdBean.setFillType(0);
            } else {
                mStatisticsAdBean.setFillType(1);
            }
        }
        // Must follow the worker lookup, because it reads the same showCacheAdWorker.
        fixCacheAdStyle();
    }

    /**
     * For a loader shown from cache, takes the style of the first ad config item of the showing
     * worker's position, or else of its first bid config item. A positive style overwrites adStyle
     * permanently. show() captures adStyle only after this runs, so its restore keeps the cache
     * style.
     */
    private void fixCacheAdStyle() {
        AdWorker showCacheAdWorker = getShowCacheAdWorker();
        int cacheAdStyle = -1;
        if (showCacheAdWorker != null) {
            PositionConfigBean bean = AdCacheStore.loadPositionConfig(showCacheAdWorker.adPosId);
            if (bean != null) {
                if (bean.getAdConfig() != null && bean.getAdConfig().size() > 0) {
                    cacheAdStyle = ((PositionConfigBean.PositionConfigItem) bean.getAdConfig().get(0)).getAdStyle();
                } else if (bean.getBidConfigs() != null && bean.getBidConfigs().size() > 0) {
                    cacheAdStyle = ((PositionConfigBean.PositionConfigItem) bean.getBidConfigs().get(0)).getAdStyle();
                }
            }
        }
        if (cacheAdStyle > 0) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            mStatisticsAdBean.setAdStyle(String.valueOf(cacheAdStyle));
            adStyle = cacheAdStyle;
        }
    }

    private AdSourceType getAdSourceTypeSafe() {
        AdSourceType adSourceType = getAdSourceType();
        if (adSourceType == null) {
            adSourceType = AdSourceTypeResolver.resolve(this);
        }
        return adSourceType;
    }

    /**
     * Splits a failure message into an integer code and text. Leading separators are stripped and
     * remembered. The text before the next separator, prefixed with a marker when a leading
     * separator was seen, is parsed as the code, and the rest becomes the message. An empty input
     * or a code that does not parse leaves FAILED_DEFAULT (-500); without a separator the message
     * is empty.
     */
    private Pair<Integer, String> getCodeMsgFromMessage(String s) {
        String msg = "";
        int code = FAILED_DEFAULT;
        if (!TextUtils.isEmpty(s)) {
            int index = s.indexOf(StringDecryptor.decrypt(""));
            boolean hasInnerCode = index == 0;
            // 清除开头的分隔符
            while (index == 0) {
                s = s.replaceFirst(StringDecryptor.decrypt(""), "");
                index = s.indexOf(StringDecryptor.decrypt(""));
            }
            String insideCodeStr;
            // substring(index + 1) skips exactly one character from where the separator starts.
            if (index >= 0) {
                insideCodeStr = (hasInnerCode ? StringDecryptor.decrypt("") : "") + s.substring(0, index);
                msg = s.substring(index + 1);
            } else {
                insideCodeStr = StringHelper2.appendAll(new StringBuilder(), hasInnerCode ? StringDecryptor.decrypt("") : "", s);
            }
            try {
                code = Integer.parseInt(insideCodeStr);
            } catch (Exception e) {
            }
        }
        return new Pair<>(code, msg);
    }

    private long getDebugDelay() {
        if (AdSdkManager.isDebug()) {
            return 4980;
        }
        return 0;
    }

    /**
     * Collects the advertiser app name and developer name for renderNativeView. Empty values are
     * left out, so the map may be empty.
     */
    private Map<String, String> getExtraInfos() {
        Map<String, String> extraInfos = new HashMap<>();
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppName())) {
            extraInfos.put(StringDecryptor.decrypt(""), mStatisticsAdBean.getAdAppName());
        }
        if (!TextUtils.isEmpty(mStatisticsAdBean.getAdAppDeveloperName())) {
            extraInfos.put(StringDecryptor.decrypt(""), mStatisticsAdBean.getAdAppDeveloperName());
        }
        return extraInfos;
    }

    private boolean hasMode(int mode0) {
        return (mode0 & mode) == mode0;
    }

    /**
     * Copies creative fields from the loaded native ad into the bean. Only the first image URL is
     * kept, and nothing happens when no native data was loaded.
     */
    private void mergeAdInfoStatistcs() {
        if (nativeAdData == null) {
            return;
        }
        mStatisticsAdBean.setAdvertiser(nativeAdData.getSource());
        mStatisticsAdBean.setAdTitle(nativeAdData.getTitle());
        mStatisticsAdBean.setAdDesc(nativeAdData.getDescription());
        mStatisticsAdBean.setAdIcon(nativeAdData.getIconUrl());
        List<String> imgUrlList = nativeAdData.getImageUrlList();
        if (imgUrlList != null && imgUrlList.size() > 0) {
            mStatisticsAdBean.setAdImage(imgUrlList.get(0));
        }
    }

    /**
     * Passes the ErrorInfo to IAdListener2 listeners and falls back to the no-argument callback
     * for a plain IAdListener.
     */
    private void onAdShowFailed(ErrorInfo info) {
        IAdListener listener = this.adListener;
        if (listener == null) {
            return;
        }
        if (listener instanceof IAdListener2) {
            ((IAdListener2) listener).onAdShowFailed(info);
        } else {
            listener.onAdShowFailed();
        }
    }

    /**
     * Clears the bits of mode0; for example, removing 1 from 3 leaves 2.
     */
    private void removeMode(int mode0) {
        mode = ~mode0 & mode;
    }

    /**
     * Marks the loader as cached: clears MODE_NORMAL and sets MODE_CACHE, leaving the pool bits
     * unchanged.
     */
    private void setIsCache() {
        removeMode(MODE_NORMAL);
        addMode(MODE_CACHE);
    }

    public void addCacheQuoteCount() {
        cacheQuoteCount++;
    }

    public void addLoadMode(int mode0) {
        loadingStatus = mode0 | loadingStatus;
    }

    /**
     * Copies a chosen auto-strategy result into the bean. The bid source uses result.extraInfo
     * when it is non-empty, else adPlatform, and the strategy type is forced to 2. Level and range
     * fields are filled only when the result has a strategy table or a detail is passed.
     */
    public void appendAutoStrategyStatistics(BidResults.AutoStrategyResult result, @Nullable AdStrategyConfig.AutoStrategyDetail detail) {
        mStatisticsAdBean.setBidSourceId(!TextUtils.isEmpty(result.extraInfo) ? result.extraInfo : result.adPlatform);
        mStatisticsAdBean.setBidPrice(result.bidPrice);
        // 策略版本
        mStatisticsAdBean.setAutoStrategyVersion(result.strategyId);
        // 策略类型
        mStatisticsAdBean.setAutoStrategyType(2);

        AdStrategyConfig.AdStrategyHolder holder = result.strategyTable;
        if (holder != null) {
            mStatisticsAdBean.setBidLevel(holder.getAbscissa());
            mStatisticsAdBean.setBidRange(result.strategyTable.getBidPriceLow(), result.strategyTable.getBidPriceHigh());
        }

        if (detail != null) {
            mStatisticsAdBean.setWtfLevel(detail.getOrdinate());
            mStatisticsAdBean.setWtfRange(detail.getEcpmGapLow(), detail.getEcpmGapHigh());
        }
    }


    /**
     * Reports a lost client-side bid against nextAL. nextAL must be non-null, because its source
     * is read.
     */
    public void biddingECPMLoss(AdLoader nextAL) {
        StringDecryptor.decrypt("");
        getSource().getSourceType();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        getEcpmByProperty();
        StringDecryptor.decrypt("");
        nextAL.getSource().getSourceType();
        StringDecryptor.decrypt("");
        nextAL.getPositionId();
        StringDecryptor.decrypt("");
        nextAL.getEcpmByProperty();
        trackC2SBidResult(false, nextAL);
    }

    /**
     * Reports a won client-side bid. nextAL may be null when there was no competitor;
     * trackC2SBidResult then reports price 0.
     */
    public void biddingECPMWin(AdLoader nextAL) {
        if (nextAL != null) {
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            getEcpmByProperty();
            StringDecryptor.decrypt("");
            nextAL.getSource().getSourceType();
            StringDecryptor.decrypt("");
            nextAL.getPositionId();
            StringDecryptor.decrypt("");
            nextAL.getEcpmByProperty();
        } else {
            StringDecryptor.decrypt("");
            getSource().getSourceType();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            getEcpmByProperty();
            StringDecryptor.decrypt("");
        }
        trackC2SBidResult(true, nextAL);
    }

    /**
     * Called when an S2S bid returns a price. It always records the status bit and flag; only when
     * the parent is an AdLoadTask is this loader handed back to it.
     */
    public void biddingS2SGetPriceSuccess() {
        addLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
        biddingS2sGetPriceSucceed = true;
        AdLoaderStratifyGroup parentAdLoaderStratifyGroup = getParentAdLoaderStratifyGroup();
        if (parentAdLoaderStratifyGroup instanceof AdLoadTask) {
            AdLoadTask task = (AdLoadTask) parentAdLoaderStratifyGroup;
            // With resetEcpm set, the runtime price becomes 0, which also overwrites the bean's
            // ecpm and reveal ecpm through setCurADSourceEcpmPrice.
            if (task.resetEcpm) {
                setCurADSourceEcpmPrice(0d);
            }
            // The parent is marked processed and the bid statistics are filled with the current
            // price before control passes to the task. The task then continues either as the
            // selected bid (loadBid) or through the normal path (loadNormal).
            markParentHasProcess();
            fixBidAutoStatistics(true);
            if (task.useSelectLoader) {
                task.loadBid(this);
            } else {
                task.loadNormal(this);
            }
        }
    }

    public void debugToast(String log) {
        if (AdSdkManager.isDebug()) {
            Toast.makeText(context, log, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Releases the loader. It dismisses any interaction dialog (errors ignored), drops the
     * context, params and the caller's listener, and detaches the native ad's listener. It then
     * destroys the rest of the chain once and unregisters the lifecycle observer.
     */
    public void destroy() {
        String desc = this + StringDecryptor.decrypt("") + portionId + StringDecryptor.decrypt("");
        try {
            if (mNativeInteractionDialog != null) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                mNativeInteractionDialog.dismiss();
            }
        } catch (Exception e) {
        }
        context = null;
        if (adListener instanceof AdListenerWrapper) {
            ((AdListenerWrapper) adListener).listener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        // Only the first destroy cascades. A second call still clears fields but does not walk the
        // chain.
        if (isDestroy.compareAndSet(false, true)) {
            if (nextLoader != null) {
                nextLoader.destroy();
            }
        }
        params = null;
        removeObserver();
    }

    /**
     * Cuts the caller's listener and the native ad's listener, but unlike destroy it keeps the
     * context, params and chain.
     */
    public void disconnect() {
        if (adListener instanceof AdListenerWrapper) {
            ((AdListenerWrapper) adListener).listener = null;
        }
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
    }

    /**
     * Uses this loader's own position id and source type; getSource() must be non-null here.
     */
    public void doAdClickStatistics(SceneAdRequest request) {
        doAdClickStatistics(request, positionId, getSource().getSourceType());
    }

    /**
     * Records a successful fill: a request-filter report with code 200 and an ad_fill event to
     * UROI with mEcpmPrice.
     */
    public void doAdLoadStatistics() {
        if (getSource() != null) {
            StatisticsReporter.reportAdRequestFilter(mStatisticsAdBean, 200, "");
            UroiStatsManager.getInstance(application)
                    .reportAdEvent(mCsjCallbackId, positionId, UROIAdEnum.Operate.ad_fill, getSource().getSourceType(),
                            mEcpmPrice, null);
        }
    }

    public void doAdShowStatistics(SceneAdRequest request) {
        doAdShowStatistics(request, positionId, getSource().getSourceType());
    }

    /**
     * Tags the bean as algorithm strategy type 4 and stores the stratify best-waiting time.
     */
    public void fixBidAlgorithmStatistics(long bestWaiting) {
        mStatisticsAdBean.setAutoStrategyType(4);
        mStatisticsAdBean.setStratifyBestWaiting(bestWaiting);
    }

    /**
     * Fills auto-strategy statistics, but only for auto-strategy loaders in bidding or multilevel
     * mode. Without a price it uses -1 (for example on a failed load); otherwise it uses
     * getEcpmByProperty(). A strategy is selected by version, price and channel, or built when
     * none matches, and appendAutoStrategyStatistics then sets type 2.
     */
    public void fixBidAutoStatistics(boolean hasPrice) {
        if (this.isAutoStrategy && (isBiddingMode() || isMultilevelMode())) {
            System.currentTimeMillis();

            double price = -1;
            if (hasPrice) {
                price = getEcpmByProperty();
            }

            String sdkChannel = this.getSource() == null ? StringDecryptor.decrypt("") : this.getSource().getSourceType();
            String strategyVersion = this.mStatisticsAdBean.getAutoStrategyVersion();

            // 选择策略结果
            BidResults.AutoStrategyResult result = BidResults.selectStrategy(strategyVersion, price, sdkChannel);
            if (result == null) {
                result = BidResults.buildStrategy(strategyVersion, sdkChannel, null, price);
            }

            if (LogUtils.isLogEnable()) {
                StringDecryptor.decrypt("");
                getPositionId();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt(hasPrice ? "" : "");
                StringDecryptor.decrypt("");
                JSON.toJSONString(result);
            }
            this.appendAutoStrategyStatistics(result, null);
            StringDecryptor.decrypt("");
            System.currentTimeMillis();
            StringDecryptor.decrypt("");
        }
    }

    public AdInfo getAdInfo() {
        Double curADSourceEcpmPrice = this.curADSourceEcpmPrice;
        if (curADSourceEcpmPrice != null) {
            AdInfo adInfo = this.mAdInfo;
            curADSourceEcpmPrice.doubleValue();
            Objects.requireNonNull(adInfo);
        }
        AdInfo adInfo = this.mAdInfo;
        getAdSourceTypeSafe();
        Objects.requireNonNull(adInfo);
        StatisticsAdBean bean = getStatisticsAdBean();
        AdInfo adInfo1 = this.mAdInfo;
        bean.getAdAppPackageName();
        Objects.requireNonNull(adInfo1);
        return this.mAdInfo;
    }

    /**
     * Returns vAdPosId, not sceneAdId.
     */
    public String getAdPosId() {
        return vAdPosId;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdType() {
        return this.adType;
    }

    public int getCacheExpireTime() {
        return cacheExpireTime;
    }

    public int getCacheQuoteCount() {
        return cacheQuoteCount;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * Splits on the separator and returns the parts when there are at least two. Otherwise it
     * returns the id plus an empty second element, so an id without the separator gives {id, ""}.
     * The constructor reads only the first two elements.
     */
    public String[] getConfigAdIds(String adId) {
        if (!TextUtils.isEmpty(adId) && adId.contains(StringDecryptor.decrypt(""))) {
            String[] ids = adId.split(StringDecryptor.decrypt(""));
            if (ids.length > 1) {
                return ids;
            }
        }
        return new String[]{adId, ""};
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    /**
     * Uses the runtime price first, then thirdEcpm, then 0. Example: a bidding loader that has not
     * been priced yet, with thirdEcpm 3.0, returns 3.0 here but 0 from getEcpmByProperty.
     */
    public double getEcpm() {
        if (curADSourceEcpmPrice != null) {
            return curADSourceEcpmPrice;
        }
        return thirdEcpm == null ? 0 : thirdEcpm;
    }

    /**
     * Chooses the price by mode alone: bidding and multilevel loaders return the runtime price (0
     * until it is set), others return thirdEcpm (0 when null).
     */
    public double getEcpmByProperty() {
        if (property == PROPERTY_IS_BIDDING_MODE || property == PROPERTY_IS_MULTILEVEL_MODE) {
            return curADSourceEcpmPrice == null ? 0 : curADSourceEcpmPrice;
        } else {
            return thirdEcpm == null ? 0 : thirdEcpm;
        }
    }

    public int getErrorClickRate() {
        return errorClickRate;
    }

    /**
     * The app flag and title are added only when native data is loaded; the last entry is always
     * present.
     */
    public Map<String, Object> getExtraStatistics() {
        HashMap<String, Object> map = new HashMap<>();
        if (nativeAdData != null) {
            map.put(StringDecryptor.decrypt(""), nativeAdData.isIsApp());
            map.put(StringDecryptor.decrypt(""), nativeAdData.getTitle());
        }
        map.put(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        return map;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    /**
     * The index is the configured weight, not mCurrentIndex.
     */
    public int getIndex() {
        return getWeightL();
    }

    /**
     * Binary form of loadingStatus; for example STATUS_NONE plus price success (1|2 = 3) prints
     * "11".
     */
    public String getLoadMode() {
        return Integer.toBinaryString(loadingStatus);
    }

    public int getMaxCountDownTime() {
        return maxCountDownTime;
    }

    public NativeAd<?> getNativeADData() {
        return nativeAdData;
    }

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public AdLoader getPreLoader() {
        return preLoader;
    }

    public int getPriorityS() {
        return priorityS;
    }

    public String getRecordShowCountKey() {
        return recordShowCountKey;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public SceneAdRequest getSceneAdRequest() {
        return mSceneAdRequest;
    }

    public String getSessionId() {
        return sessionId;
    }

    public AdWorker getShowCacheAdWorker() {
        return showCacheAdWorker;
    }

    public AdSource getSource() {
        return source;
    }

    /**
     * Returns the caller's listener behind the wrapper, or null after destroy, disconnect or
     * toCache.
     */
    public IAdListener getSourceListener() {
        if (adListener != null && adListener instanceof AdListenerWrapper) {
            return ((AdListenerWrapper) adListener).listener;
        }
        return null;
    }

    public String getSourceSessionId() {
        return mSessionId;
    }

    @Keep
    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    /**
     * Breaks a cycle in the nextLoader chain before the recursive search, because
     * getSucceedLoaderInner would otherwise recurse without end on a loop. slow starts one link
     * and fast two links past this loader. fast moves two links per round until it reaches the end
     * (no cycle) or meets slow.
     */
    public AdLoader getSucceedLoader() {
        System.nanoTime();
        // 检测loader链是否成环（快慢指针），成环时断开
        AdLoader[] loaders = null;
        if (getNextLoader() != null) {
            AdLoader slow = getNextLoader();
            AdLoader fast = getNextLoader().getNextLoader();
            AdLoader previous = this;
            while (fast != null && fast.getNextLoader() != null) {
                if (fast.getNextLoader() != slow && fast != slow) {
                    AdLoader nextSlow = slow.getNextLoader();
                    fast = fast.getNextLoader().getNextLoader();
                    previous = slow;
                    slow = nextSlow;
                    continue;
                }
                // If fast links directly to slow, fast's link is cut. If fast and slow are the
                // same node, the link from previous (the node before slow) is cut. At most one
                // link is removed per call.
                if (fast.getNextLoader() == slow) {
                    loaders = new AdLoader[]{fast, slow};
                } else {
                    loaders = new AdLoader[]{previous, slow};
                }
                break;
            }
        }
        System.nanoTime();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (loaders != null) {
            AdLoader loader;
            if (loaders[0] != null) {
                loader = loaders[0];
            } else {
                loader = loaders[1];
            }
            if (loader != null) {
                loader.setNextLoader(null);
            }
        }
        // Returns the first loader from here along the chain whose loadSucceed is set, or null.
        return getSucceedLoaderInner();
    }

    /**
     * Like getSucceedLoaderInner, but also accepts an S2S bidding loader that has a price and is
     * not marked no-ad, even before its material has loaded.
     */
    public AdLoader getSucceedLoaderConsiderS2S() {
        if (loadSucceed) {
            return this;
        }
        if (isBiddingMode() && isBiddingModeS2s() && isBiddingStatusS2sGetPriceSuccess()
                && !isBiddingStatusS2sHasLoadNoAd()) {
            return this;
        }
        return nextLoader != null ? nextLoader.getSucceedLoaderConsiderS2S() : null;
    }

    public AdLoader getSucceedLoaderInner() {
        if (loadSucceed) {
            return this;
        }
        return nextLoader != null ? nextLoader.getSucceedLoaderInner() : null;
    }

    public AdWorker getTargetWorker() {
        return mTargetWorker;
    }

    /**
     * Uses the version reported by the source. Otherwise it looks up component info once and
     * caches it in mVersionInfo for both version getters, returning 0 when nothing is known.
     */
    public int getThridPartAdSdkVc() {
        int versionCode = source.getVersionCode();
        if (versionCode > 0) {
            return versionCode;
        }
        if (this.mVersionInfo == null) {
            this.mVersionInfo = AdComponentVersions.getComponentInfo(source.getSourceType());
        }
        AdComponentVersions.AdComponentInfo versionInfo = this.mVersionInfo;
        return versionInfo != null ? versionInfo.version : 0;
    }

    /**
     * Same lookup as the version code, with a fixed default name when there is no component info.
     */
    public String getThridPartAdSdkVn() {
        String versionName = source.getVersionName();
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        if (this.mVersionInfo == null) {
            this.mVersionInfo = AdComponentVersions.getComponentInfo(source.getSourceType());
        }
        AdComponentVersions.AdComponentInfo versionInfo = this.mVersionInfo;
        return versionInfo != null ? versionInfo.versionName : StringDecryptor.decrypt("");
    }

    /**
     * Fields sent with every show, click and video event: SDK version, one-based index, price,
     * source session id, position type and source type.
     */
    public Map<String, Object> getTransparentStatistics() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(StringDecryptor.decrypt(""), getThridPartAdSdkVn());
        map.put(StringDecryptor.decrypt(""), getThridPartAdSdkVc());
        map.put(StringDecryptor.decrypt(""), mCurrentIndex + 1);
        // The runtime price is used first, then thirdEcpm. The price entry is left out when both
        // are null.
        if (curADSourceEcpmPrice != null) {
            map.put(StringDecryptor.decrypt(""), curADSourceEcpmPrice);
        } else if (thirdEcpm != null) {
            map.put(StringDecryptor.decrypt(""), thirdEcpm);
        }
        map.put(StringDecryptor.decrypt(""), mSessionId);
        map.put(StringDecryptor.decrypt(""), mStatisticsAdBean.getAdPositionType());
        AdSourceType adSourceTypeSafe = getAdSourceTypeSafe();
        if (adSourceTypeSafe != null) {
            map.put(StringDecryptor.decrypt(""), adSourceTypeSafe.getType());
        }
        return map;
    }

    public int getWeightL() {
        return weightL;
    }

    /**
     * True once at least one init callback has finished.
     */
    public boolean hasCallLoad() {
        return tryLoadCount > 0;
    }

    /**
     * True only when every bit of mode0 is set in loadingStatus.
     */
    public boolean hasLoadMode(int mode0) {
        return (loadingStatus & mode0) == mode0;
    }

    public boolean isAdCodeSharePoolCache() {
        return hasMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    public boolean isBiddingMode() {
        return property == PROPERTY_IS_BIDDING_MODE;
    }

    public boolean isBiddingStatusLoss() {
        return hasLoadMode(BIDDING_STATUS_LOSS);
    }

    public boolean isBiddingStatusS2sGetPriceSuccess() {
        return hasLoadMode(BIDDING_STATUS_S2S_GET_PRICE_SUCCESS);
    }

    public boolean isBiddingStatusS2sHasLoadAd() {
        return hasLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
    }

    public boolean isBiddingStatusS2sHasLoadNoAd() {
        return hasLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
    }

    public boolean isBiddingStatusSuccess() {
        return hasLoadMode(BIDDING_STATUS_SUCCESS);
    }

    public boolean isBottomAdPoolCache() {
        return hasMode(MODE_BOTTOM_AD_POOL_CACHE);
    }

    public boolean isCache() {
        return hasMode(MODE_CACHE);
    }

    public boolean isChannelTimeout() {
        return channelState != null && channelState.timeout;
    }

    public boolean isEnablePutSharePool() {
        return enablePutSharePool;
    }

    public boolean isHasTransferShow() {
        return hasTransferShow;
    }

    public boolean isHighEcpmPoolCache() {
        return hasMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    public boolean isMultilevelMode() {
        return property == PROPERTY_IS_MULTILEVEL_MODE;
    }

    /**
     * True for any cache origin, plain cache or one of the three pools. MODE_VAD_POS_ID_REQUEST is
     * not counted.
     */
    public boolean isOneOfCacheAd() {
        return isCache() || isHighEcpmPoolCache() || isAdCodeSharePoolCache() || isBottomAdPoolCache();
    }

    public boolean isParentHasProcess() {
        return parentHasProcess;
    }

    public boolean isSupportNativeRender() {
        return nativeAdData != null;
    }

    public boolean isSupportPreLoad() {
        if (!isSupportCache()) {
            return false;
        }
        return true;
    }

    public boolean isVADPosIdRequest() {
        return hasMode(MODE_VAD_POS_ID_REQUEST);
    }

    /**
     * Calls getAdSourceType() directly, so a subclass that returns null is never treated as video,
     * even when the resolver would give a video type.
     */
    public boolean isVideo() {
        return getAdSourceType() == AdSourceType.REWARD_VIDEO || getAdSourceType() == AdSourceType.FULL_VIDEO;
    }

    /**
     * Starts the request. A cache loader never requests again and just moves the chain on. Until
     * an init callback has finished, load arms the timeout, lets each registered reporter veto,
     * and initializes the SDK. Any later call moves the chain on and records a failure.
     */
    public void load() {
        toString();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (isCache()) {
            loadNext();
            loadFailStat(StringDecryptor.decrypt(""));
            return;
        }
        int tryLoadCount = this.tryLoadCount;
        boolean ecpmNull = true;
        // tryLoadCount is raised only in onInitResult, so this branch runs until the first init
        // callback completes.
        if (tryLoadCount < 1) {
            // Timeout after bestWaiting ms; for example 3000 fires three seconds later unless
            // onAdLoaded, onAdFailed or loadNext removes it first. S2S bidding loaders report
            // GDT_S2S_GET_SERVER_TIMEOUT (511), others FAILED_AD_SOURCE_LOADING_TIMEOUT (500).
            timeOutHandler.postDelayed(() -> {
                boolean isBidding = isBiddingMode() && isBiddingModeS2s();
                int errorCode = isBidding ? GDT_S2S_GET_SERVER_TIMEOUT : FAILED_AD_SOURCE_LOADING_TIMEOUT;
                String errorMsg = StringDecryptor.decrypt(isBidding ? "" : "");
                AdLoadReporter.reportLoadResult(sessionId, this.positionId, source.getSourceType(), errorCode, errorMsg);
                // loadNext and loadFailStat both return early once isTimeOut is true, so the flag
                // is set only after they have run.
                loadNext();
                loadFailStat(errorCode + StringDecryptor.decrypt("") + errorMsg);
                isTimeOut = true;
                StringHelper2.concat3("", "", "");
            }, bestWaiting);
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // Uptime start time, matched later by the finish time set on load, failure or veto.
            mStatisticsAdBean.setStartRequestTime(SystemClock.uptimeMillis());

            String adPositionId = positionId;
            String sourceType = source.getSourceType();
            String gaId = mStatisticsAdBean.getCrowdId();
            int errorCode = 0;
            // Reporters are told whether the loader uses runtime prices and whether its configured
            // ecpm is 0.0. The first reporter that returns a positive code vetoes the request.
            boolean supportESCPM = property == PROPERTY_IS_BIDDING_MODE || property == PROPERTY_IS_MULTILEVEL_MODE;
            if (mStatisticsAdBean.getAdEcpm() != 0.0) {
                ecpmNull = false;
            }
            for (AdEventReporter2 eventReporter : AdEventReporter.getInstance().reporters) {
                int result = eventReporter.logAdResult(adPositionId, sourceType, gaId, supportESCPM, ecpmNull);
                if (result > 0) {
                    errorCode = result;
                    break;
                }
            }

            // A veto finishes the request with that code and moves the chain on. loadNext also
            // removes the timeout armed above.
            if (errorCode != 0) {
                mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                StatisticsReporter.reportAdRequestResult(mStatisticsAdBean, errorCode);
                loadNext();
                return;
            }
            // Loading continues in onInitResult, which runs loadAfterInit.
            checkAndInit(new AdLoaderInitCallback(this));
            return;
        }
        // A repeat load after an init callback is refused: the chain moves on and a failure is
        // recorded.
        loadNext();
        loadFailStat(StringDecryptor.decrypt(""));
    }

    /**
     * Reports a load failure once, and never after the timeout has fired. getCodeMsgFromMessage
     * splits the message into code and text. The bean first gets the real showing position, the
     * finish time, the material time and no-price auto-strategy data.
     */
    public void loadFailStat(String s) {
        getSource().getSourceType();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (!isTimeOut && !hasCallLoadFailStat) {
            hasCallLoadFailStat = true;
            if (getSource() != null) {
                Pair<Integer, String> codeMsg = getCodeMsgFromMessage(s);
                int code = codeMsg.first.intValue();
                String msg = codeMsg.second;
                fillRealStatistics();
                long uptimeMillis = SystemClock.uptimeMillis();
                mStatisticsAdBean.setFinishRequestTime(uptimeMillis);
                // Fills the S2S price time only when it is still unset (0 or less), keeping any
                // time recorded when a price arrived.
                if (isBiddingMode() && isBiddingModeS2s() && mStatisticsAdBean.getS2sRequestPriceTime() <= 0L) {
                    mStatisticsAdBean.setS2sRequestPriceTime(uptimeMillis);
                }
                mStatisticsAdBean.setS2sRequestMaterialTime(uptimeMillis);
                fixBidAutoStatistics(false);
                StatisticsReporter.reportAdRequestFilter(mStatisticsAdBean, code, msg);
                AdLoadReporter.reportLoadResult(sessionId, positionId, getSource().getSourceType(), code, msg);
            }
        }
    }

    /**
     * 加载别的渠道
     */
    public void loadNext() {
        // 超时了，或者loadNext执行过了，不再执行
        if (isTimeOut || hadCallLoadNext) {
            // This early return keeps the group from being advanced twice, for example by both the
            // timeout and a late failure.
            return;
        }
        hadCallLoadNext = true;
        mHasLoadResult = true;
        // An S2S bidding loader that ends without an ad switches its status to no-ad, which
        // getSucceedLoaderConsiderS2S then excludes. It also runs the biddingS2sHadLoadGetNoAD
        // hook.
        if (isBiddingMode() && isBiddingModeS2s()) {
            addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
            biddingS2sHadLoadGetNoAD = true;
            biddingS2sHadLoadGetNoAD();
        }
        // Cancels the timeout and any pending CountdownTask.
        resetLoadAdTimeOutHandler();
        // Nothing is posted when the loader has no group, for example after toCache.
        if (parentAdLoaderStratifyGroup != null) {
            StringDecryptor.decrypt("");
            AdLoaderStratifyGroup group = this.parentAdLoaderStratifyGroup;
            Objects.requireNonNull(group);
            ThreadUtils.runInUIThread(new LoadNextTask(group, this), false);
        }
    }

    /**
     * Builds extra data for the reward callback. A creator registered in the scene params is used
     * when it returns non-empty text. Otherwise a JSON object is built with the Android id, cdid,
     * price, position, position type, both session ids and the user id. An error while building it
     * yields an empty string.
     */
    public String makeRewardCallbackExtraData(boolean forS2S) {
        RewardParamCreator paramCreator = AdSdkManager.sceneParams.getExtraRewardParamCreator();
        if (paramCreator != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put(StringDecryptor.decrypt(""), source.getSourceType());
            map.put(StringDecryptor.decrypt(""), sceneAdId);
            map.put(StringDecryptor.decrypt(""), positionId);
            map.put(StringDecryptor.decrypt(""), String.valueOf(getEcpm()));
            map.put(StringDecryptor.decrypt(""), mSessionId);
            String extraData = paramCreator.create(map);
            if (!TextUtils.isEmpty(extraData)) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                return extraData;
            }
        }
        JSONObject userExtra = null;
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecryptor.decrypt(""), Machine.getAndroidId(application));
            json.put(StringDecryptor.decrypt(""), AdSdkManager.mdidInfo.getCdid());
            json.put(StringDecryptor.decrypt(""), getEcpm());
            json.put(StringDecryptor.decrypt(""), positionId);
            json.put(StringDecryptor.decrypt(""), positionType);
            json.put(StringDecryptor.decrypt(""), mSessionId);
            json.put(StringDecryptor.decrypt(""), mStatisticsAdBean.getSessionId());
            json.put(StringDecryptor.decrypt(""), makeRewardCallbackUserid());
            userExtra = json;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userExtra != null ? userExtra.toString() : "";
    }

    /**
     * Formats the product id and the Android id with a fixed format string.
     */
    public String makeRewardCallbackUserid() {
        return String.format(StringDecryptor.decrypt(""), AdSdkManager.getProductId(), Machine.getAndroidId(application));
    }

    public void markParentHasProcess() {
        parentHasProcess = true;
    }

    /**
     * Marks a channel-level timeout. Unlike the load timeout, it does not set isTimeOut or advance
     * the chain, so a later onAdLoaded is still accepted.
     */
    public void onChannelTimeout() {
        channelState.timeout = true;
        mHasLoadResult = true;
    }

    /**
     * Hook run by AdListenerWrapper.onAdFailed after the timeout is cancelled and before the
     * caller hears of the failure; subclasses may override it.
     */
    public void onLoadAdFailed(String s) {
        StringHelper2.concat4("", "", "", "");
    }

    /**
     * Continues the request after SDK init. The success flag is not checked, so loadAfterInit runs
     * whatever the init result. Reporters and UROI then log the request, and tryLoadCount is
     * raised last; from then on load() treats further calls as repeats.
     */
    public void onInitResult(boolean success, String errMsg) {
        loadAfterInit();
        String sessionId = this.sessionId;
        String positionId = this.positionId;
        String sourceType = source.getSourceType();
        for (AdEventReporter2 reporter : AdEventReporter.getInstance().reporters) {
            reporter.logEvent(sessionId, positionId, sourceType);
        }
        if (source != null) {
            UroiStatsManager.getInstance(application)
                    .reportAdEvent(mCsjCallbackId, this.positionId, UROIAdEnum.Operate.ad_request, source.getSourceType(),
                            mEcpmPrice, null);
        }
        tryLoadCount++;
    }

    public void removeLoadMode(int mode0) {
        loadingStatus = ~mode0 & loadingStatus;
    }


    /**
     * Shows a native ad as an interaction dialog. The view forwards close, show and video-finish
     * events to adListener. Its wrapRender is routed to this loader's wrapperRender, so subclasses
     * can decorate the render.
     */
    public void renderNativeInteraction(Activity activity) {
        NativeInteractionView2 view = new NativeInteractionView2(application, adStyle, params, nativeAdData, new AdCallbackAdapter() {
            @Override
            public void onAdClosed() {
                Dialog dialog = AdLoader.this.mNativeInteractionDialog;
                if (dialog != null && dialog.isShowing()) {
                    AdLoader.this.mNativeInteractionDialog.dismiss();
                }
                IAdListener listener = AdLoader.this.adListener;
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdShowed() {
                IAdListener listener = AdLoader.this.adListener;
                if (listener != null) {
                    listener.onAdShowed();
                }
            }

            @Override
            public void onVideoFinish() {
                IAdListener listener = AdLoader.this.adListener;
                if (listener != null) {
                    listener.onVideoFinish();
                }
            }
        }) {
            public IInteractionAdRender wrapRender(IInteractionAdRender render) {
                return AdLoader.this.wrapperRender(render);
            }
        };
        view.setErrorClickRate(errorClickRate);
        view.setTotalCountdownTime(maxCountDownTime);
        AdWorkerParams viewParams = view.adWorkerParams;
        // A custom render factory is used only when it returns an IInteractionAdRender. Otherwise
        // the default interaction render from NativeAdLayFactory is used.
        if (viewParams != null && viewParams.getCusStyleRenderFactory() != null) {
            INativeAdRender nativeAdRender = view.adWorkerParams.getCusStyleRenderFactory()
                    .getNativeAdRender(view.adStyle, view.hostContext, view.adWorkerParams.getBannerContainer(), view.nativeAd);
            if (nativeAdRender instanceof IInteractionAdRender) {
                view.adRender = (IInteractionAdRender) nativeAdRender;
            } else if (nativeAdRender != null) {
                StringDecryptor.decrypt("");
            }
        }
        if (view.adRender == null) {
            view.adRender = NativeAdLayFactory.getInteractionRender(view.adStyle, view.hostContext, view, view.nativeAd);
        }
        view.adRender = view.wrapRender(view.adRender);
        view.adRender.setNativeDate(view.nativeAd);
        // -1 and -1 are MATCH_PARENT for width and height.
        view.addView(view.adRender.getAdContainer(), -1, -1);
        view.clickView = view.adRender.getClickView();
        view.closeBtn = view.adRender.getCloseBtn();
        view.closeBtn.setOnClickListener(view);
        // Without an activity the view is built, but no dialog is created or shown.
        if (activity != null) {
            mNativeInteractionDialog = new NativeInteractionDialog(activity);
            mNativeInteractionDialog.setContentView(view);
            mNativeInteractionDialog.show();
        }
    }

    /**
     * Renders into the application context, since no activity is given.
     */
    public void renderNativeView() {
        renderNativeView(null);
    }

    /**
     * Removes every pending callback on the handler, including a CountdownTask.
     */
    public void resetLoadAdTimeOutHandler() {
        timeOutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Each pool setter clears the other two pool bits, so at most one pool origin is set.
     * MODE_CACHE and MODE_NORMAL are left untouched.
     */
    public void setAdCodeSharePoolCache() {
        removeMode(MODE_HIGH_ECPM_POOL_CACHE);
        removeMode(MODE_BOTTOM_AD_POOL_CACHE);
        addMode(MODE_AD_CODE_SHARE_POOL_CACHE);
    }

    public void setAdWorkerParams(AdWorkerParams params) {
        this.params = params;
    }

    public void setBestWaiting(long bestWaiting) {
        this.bestWaiting = bestWaiting;
    }

    public void setBottomAdPoolCache() {
        removeMode(MODE_HIGH_ECPM_POOL_CACHE);
        removeMode(MODE_AD_CODE_SHARE_POOL_CACHE);
        addMode(MODE_BOTTOM_AD_POOL_CACHE);
    }

    public void setCacheExpireTime(int cacheExpireTime) {
        this.cacheExpireTime = cacheExpireTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * A null price clears the runtime price but leaves the bean's last ecpm values in place.
     */
    public void setCurADSourceEcpmPrice(Double ecpm) {
        this.curADSourceEcpmPrice = ecpm;
        if (mStatisticsAdBean != null && ecpm != null) {
            mStatisticsAdBean.setAdEcpm(ecpm);
            mStatisticsAdBean.setAdEcpmReveal(ecpm);
        }
    }

    public void setCurrentIndex(int currentIndex) {
        this.mCurrentIndex = currentIndex;
    }

    public void setHighEcpmPoolCache() {
        removeMode(MODE_AD_CODE_SHARE_POOL_CACHE);
        removeMode(MODE_BOTTOM_AD_POOL_CACHE);
        addMode(MODE_HIGH_ECPM_POOL_CACHE);
    }

    public void setImpressionOrder(int order) {
        this.impressionOrder = order;
    }

    /**
     * Copies limits and strategy metadata from the position config; config must be non-null.
     */
    public void setLimitConfig(PositionConfigBean config) {
        StatisticsReporter.applyPositionLimit(mStatisticsAdBean, config);
        //标识缓存配置类型
        mStatisticsAdBean.setUseLocalStg(config.isConfigFromCache());
        mStatisticsAdBean.setPredict(config.isAlgStrategy());
        mStatisticsAdBean.setPredictEcpm(config.getPredictEcpmMap());
        mStatisticsAdBean.setPredictId(config.getPredictId());
        mStatisticsAdBean.setAutoStrategyType(config.getAutoStrategyType());
    }

    public void setNeedRecordShowCount(boolean needRecordShowCount) {
        this.needRecordShowCount = needRecordShowCount;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    /**
     * group must be non-null, because its traceId is read; toCache clears the field directly
     * instead of calling this. The log tag is rebuilt from the traceId and the source type.
     */
    public void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup parentAdLoaderStratifyGroup) {
        this.parentAdLoaderStratifyGroup = parentAdLoaderStratifyGroup;
        StringBuilder builder = new StringBuilder();
        StringHelper2.appendPair(builder, parentAdLoaderStratifyGroup.traceId, "");
        AD_LOG_TAG = builder.append(source.getSourceType()).toString();
    }

    public void setPreLoader(AdLoader preLoader) {
        this.preLoader = preLoader;
    }

    public void setRequestConfigTimeCost(long requestConfigTimeCost) {
        this.mRequestConfigTimeCost = requestConfigTimeCost;
    }

    public void setSceneAdRequest(SceneAdRequest sceneAdRequest) {
        mSceneAdRequest = sceneAdRequest;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        mStatisticsAdBean = statisticsAdBean;
    }

    /**
     * Binds the requesting worker, which must be non-null, and stamps the bean. The strategy type
     * comes from the first enabled mode in the order sync load, preload, fullscreen, periodic, hot
     * start, else a default. The method also records the worker's hash, flag bits, cache price and
     * the rewarded flag of its request state for s.
     */
    public void setTargetWorker(AdWorker targetWorker, String s) {
        this.mTargetWorker = targetWorker;
        if (targetWorker.isSyncLoadEnabled()) {
            mStatisticsAdBean.setStgType(StringDecryptor.decrypt(""));
        } else if (this.mTargetWorker.isPreloadEnabled()) {
            mStatisticsAdBean.setStgType(StringDecryptor.decrypt(""));
        } else if (this.mTargetWorker.isFullscreenEnabled()) {
            mStatisticsAdBean.setStgType(StringDecryptor.decrypt(""));
        } else if (this.mTargetWorker.isPeriodicEnabled()) {
            mStatisticsAdBean.setStgType(StringDecryptor.decrypt(""));
        } else if (this.mTargetWorker.isHotStartEnabled()) {
            mStatisticsAdBean.setStgType(StringDecryptor.decrypt(""));
        } else {
            mStatisticsAdBean.setStgType(StringDecryptor.decrypt(""));
        }
        mStatisticsAdBean.setTargetAdWorkerHashCode(targetWorker.hashCode());
        mStatisticsAdBean.setLoadMode(this.mTargetWorker.getFlagsBinary());
        mStatisticsAdBean.setSourceRequestUpload(this.mTargetWorker.getRequestState(s).rewarded);
        mStatisticsAdBean.setCachePrice(this.mTargetWorker.getCachePrice());
    }

    public void setVADPosIdRequest() {
        addMode(MODE_VAD_POS_ID_REQUEST);
    }

    /**
     * -1 means no style override.
     */
    public void show(Activity activity) {
        show(activity, -1);
    }

    /**
     * Reports a show failure once, never after a timeout, and only when there is a target worker
     * and a source. The tracker statistics come from the showing cache worker when one is set.
     */
    public void showFailStat(String s) {
        if (!isTimeOut && !hadShowFailStat) {
            hadShowFailStat = true;
            if (mTargetWorker != null && getSource() != null) {
                Pair<Integer, String> codeMsg = getCodeMsgFromMessage(s);
                int code = codeMsg.first.intValue();
                String msg = codeMsg.second;
                fillRealStatistics();
                String impressionType = StringDecryptor.decrypt(mTargetWorker.loaderAttached ? "" : "");
                int impressionOrder = getImpressionOrder();
                mStatisticsAdBean.setImpressionType(impressionType);
                mStatisticsAdBean.setImpressionOrder(impressionOrder);
                mStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                AdWorker worker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : mTargetWorker;
                StatisticsReporter.reportAdShow(mStatisticsAdBean, worker.tracker.statistics, code, msg);
            }
        }
    }

    /**
     * Restarts the countdown: clears pending callbacks, including the load timeout, then posts
     * CountdownTask after bestWaiting ms.
     */
    public void startCountTime() {
        resetLoadAdTimeOutHandler();
        timeOutHandler.postDelayed(new CountdownTask(this), bestWaiting);
    }

    /**
     * Never lets the count fall below 0; for example 0 stays 0.
     */
    public void subCacheQuoteCount() {
        if (--cacheQuoteCount < 0) {
            cacheQuoteCount = 0;
        }
    }

    /**
     * 存在循环引用的，在cache之前，需要清除掉
     */
    public AdLoader toCache() {
        // Prepares the loader to sit in a cache. It drops the context, listeners, group and
        // params, marks the loader as cache, and restamps the strategy type from the target
        // worker.
        context = null;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(null);
        }
        if (adListener instanceof AdListenerWrapper) {
            ((AdListenerWrapper) adListener).listener = null;
        }
        adListener = null;
        parentAdLoaderStratifyGroup = null;
        params = null;
        setIsCache();
        // A default type is written first and then replaced by the first matching worker mode;
        // loaderAttached is checked last.
        getStatisticsAdBean().setStgType(StringDecryptor.decrypt(""));
        if (mTargetWorker != null) {
            if (mTargetWorker.isSyncLoadEnabled()) {
                getStatisticsAdBean().setStgType(StringDecryptor.decrypt(""));
            } else if (mTargetWorker.isPreloadEnabled()) {
                getStatisticsAdBean().setStgType(StringDecryptor.decrypt(""));
            } else if (mTargetWorker.isFullscreenEnabled()) {
                getStatisticsAdBean().setStgType(StringDecryptor.decrypt(""));
            } else if (mTargetWorker.isPeriodicEnabled()) {
                getStatisticsAdBean().setStgType(StringDecryptor.decrypt(""));
            } else if (mTargetWorker.isHotStartEnabled()) {
                getStatisticsAdBean().setStgType(StringDecryptor.decrypt(""));
            } else if (mTargetWorker.loaderAttached) {
                getStatisticsAdBean().setStgType(StringDecryptor.decrypt(""));
            }
        }
        return this;
    }

    /**
     * Rebinds a cached loader to a new request: context, a fresh wrapper around listener (also set
     * on the native ad), params and the showing worker. reqSessionId is always recorded. A loader
     * that is neither cache nor a v-position request returns unchanged right after that.
     */
    public AdLoader toEntity(Context context, AdWorker showCacheAdWorker, AdWorkerParams params, String reqSessionId,
            IAdListener2 listener) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        mStatisticsAdBean.setReqSessionId(reqSessionId);
        if (!isCache() && !isVADPosIdRequest()) {
            return this;
        }
        this.context = context;
        AdListenerWrapper wrapper = new AdListenerWrapper(listener);
        adListener = wrapper;
        if (nativeAdData != null) {
            nativeAdData.setAdListener(wrapper);
        }
        this.params = params;
        this.showCacheAdWorker = showCacheAdWorker;
        // High-ecpm pool loaders also record the showing worker's position as the ad-pool
        // position.
        if (isHighEcpmPoolCache() && this.showCacheAdWorker != null) {
            mStatisticsAdBean.setAdpoolAdposId(showCacheAdWorker.adPosId);
        }
        return this;
    }

    /**
     * Only client-side bidding loaders report. The price is the competitor's ecpm times 100,
     * truncated to an int; for example 12.345 gives 1234. Without a competitor the price is 0.
     */
    public void trackC2SBidResult(boolean win, AdLoader loader) {
        if (isBiddingMode() && !isBiddingModeS2s()) {
            int price = loader != null ? (int) (loader.getEcpm() * 100.0) : 0;
            StatisticsReporter.reportC2SBidResult(mStatisticsAdBean, win, price);
        }
    }

    /**
     * Reports a click to the ad statistics reporter (action 1), to the click report when there is
     * a target worker, and to UROI with the ad title. request must be non-null. All three reports
     * share one try block, so an exception in one skips the ones after it.
     */
    public void doAdClickStatistics(SceneAdRequest request, String positionId, String sourceType) {
        if (getSource() != null) {
            try {
                UroiStatsManager statsManager = UroiStatsManager.getInstance(application);
                int adStyle = this.adStyle;
                Map<String, Object> extraStatistics = getExtraStatistics();
                Map<String, Object> transparentStatistics = getTransparentStatistics();
                AdStatisticsReporter reporter = AdStatisticsReporter.getInstance(statsManager.appContext);
                Objects.requireNonNull(reporter);
                reporter.trackAdEvent(request.getSceneAdIdInt(), sourceType, positionId, adStyle, 1, request, extraStatistics,
                        transparentStatistics);
                // Request count and type are read from the worker for this loader's sessionId
                // before the click is reported.
                if (mTargetWorker != null) {
                    StatisticsAdBean bean = getStatisticsAdBean();
                    bean.setUnitRequestNum(mTargetWorker.getRequestCount(sessionId));
                    bean.setUnitRequestType(mTargetWorker.getRequestTag(sessionId));
                    StatisticsReporter.reportAdClick(mStatisticsAdBean);
                }
                UroiStatsManager statsManager2 = UroiStatsManager.getInstance(application);
                String callbackId = this.mCsjCallbackId;
                String currentPositionId = this.positionId;
                UROIAdEnum.Operate adClick = UROIAdEnum.Operate.ad_click;
                String currentSourceType = getSource().getSourceType();
                Double ecpmPrice = this.mEcpmPrice;
                NativeAd<?> nativeAd = this.nativeAdData;
                statsManager2.reportAdEvent(callbackId, currentPositionId, adClick, currentSourceType, ecpmPrice,
                        nativeAd != null ? nativeAd.getTitle() : null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Show counterpart of doAdClickStatistics: action 0, a success show report (200) with
     * impression type and order when there is a target worker, and an ad_show event to UROI.
     */
    public void doAdShowStatistics(SceneAdRequest request, String positionId, String sourceType) {
        if (getSource() != null) {
            try {
                UroiStatsManager statsManager = UroiStatsManager.getInstance(application);
                int adStyle = this.adStyle;
                Map<String, Object> extraStatistics = getExtraStatistics();
                Map<String, Object> transparentStatistics = getTransparentStatistics();
                AdStatisticsReporter reporter = AdStatisticsReporter.getInstance(statsManager.appContext);
                Objects.requireNonNull(reporter);
                reporter.trackAdEvent(request.getSceneAdIdInt(), sourceType, positionId, adStyle, 0, request, extraStatistics,
                        transparentStatistics);
                AdWorker targetWorker = this.mTargetWorker;
                if (targetWorker != null) {
                    String impressionType = StringDecryptor.decrypt(targetWorker.loaderAttached ? "" : "");
                    int impressionOrder = getImpressionOrder();
                    mStatisticsAdBean.setImpressionType(impressionType);
                    mStatisticsAdBean.setImpressionOrder(impressionOrder);
                    AdWorker worker = getShowCacheAdWorker() != null ? getShowCacheAdWorker() : this.mTargetWorker;
                    StatisticsReporter.reportAdShow(mStatisticsAdBean, worker.tracker.statistics, 200, "");
                }
                UroiStatsManager statsManager2 = UroiStatsManager.getInstance(application);
                String callbackId = this.mCsjCallbackId;
                String currentPositionId = this.positionId;
                UROIAdEnum.Operate adShow = UROIAdEnum.Operate.ad_show;
                String currentSourceType = getSource().getSourceType();
                Double ecpmPrice = this.mEcpmPrice;
                NativeAd<?> nativeAd = this.nativeAdData;
                statsManager2.reportAdEvent(callbackId, currentPositionId, adShow, currentSourceType, ecpmPrice,
                        nativeAd != null ? nativeAd.getTitle() : null);
                Application app = AdSdkManager.application;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Renders the native ad into the banner container from params, and does nothing without params
     * or a container. A render from the custom factory is used when there is one, otherwise the
     * default render. The render then passes through wrapperRender before it is configured.
     */
    public void renderNativeView(Activity activity) {
        ContextWrapper wrapper = activity;
        AdWorkerParams params = this.params;
        if (params == null) {
            return;
        }
        // Without an activity, the application context is used to build the views.
        if (activity == null) {
            wrapper = application;
        }
        ViewGroup bannerContainer = params.getBannerContainer();
        if (bannerContainer != null) {
            INativeAdRender render = null;
            if (this.params.getCusStyleRenderFactory() != null) {
                render = this.params.getCusStyleRenderFactory()
                        .getNativeAdRender(adStyle, wrapper, bannerContainer, nativeAdData);
            }
            if (render == null) {
                render = NativeAdLayFactory.getNativeAdRender(adStyle, wrapper, bannerContainer, nativeAdData);
            }
            // Style and shake are set on the unwrapped render, before wrapperRender may replace
            // it.
            if (render instanceof BaseNativeAdRender) {
                BaseNativeAdRender baseRender = (BaseNativeAdRender) render;
                baseRender.setAdStyle(adStyle);
                baseRender.setShakeEnable(enableShakeViewNRender);
            }
            INativeAdRender wrappedRender = wrapperRender(render);
            wrappedRender.setEnableDownloadGuide(false);
            wrappedRender.setWrapHeight(isWrapHeight());
            wrappedRender.setDisplayMarquee(this.params.isDisPlayMarquee());
            int width = bannerContainer.getWidth();
            ViewGroup adContainer = wrappedRender.getAdContainer();
            ViewGroup renderBannerContainer = wrappedRender.getBannerContainer();
            // When the container already has a width, the left and right bounds of both containers
            // are preset to it before layout; for example width 1080 gives bounds 0 to 1080.
            if (width > 0) {
                adContainer.setLeft(0);
                adContainer.setRight(width);
                renderBannerContainer.setLeft(0);
                renderBannerContainer.setRight(width);
            }
            // A container still attached elsewhere, for example from an earlier render, is
            // detached first. A view can have only one parent, and addView throws otherwise.
            if (adContainer.getParent() != null) {
                String parentDesc = adContainer + StringDecryptor.decrypt("");
                if (adContainer.getParent() instanceof ViewGroup) {
                    String removeDesc = adContainer + StringDecryptor.decrypt("");
                    ((ViewGroup) adContainer.getParent()).removeView(adContainer);
                }
            }
            bannerContainer.addView(adContainer);
            if (wrappedRender instanceof BaseNativeAdRender) {
                StringDecryptor.decrypt("");
                ((BaseNativeAdRender) wrappedRender).setExtraInfos(getExtraInfos());
            }
            wrappedRender.setNativeDate(nativeAdData);
            wrappedRender.setDisplayMarquee(this.params.isDisPlayMarquee());
            wrappedRender.getAdContainer().setClickable(true);
            // Registers the banner and ad containers with AdLoadReporter, together with an
            // AdLoaderRemoveListener for this loader.
            AdLoadReporter.observeContainer(bannerContainer, adContainer, new AdLoaderRemoveListener(this));
        }
    }

    /**
     * Shows the ad at most once per loader. specifyAdStyle temporarily replaces adStyle: 3 shows
     * as style 3, while -1 keeps the current style. A loader that has not loaded, or has already
     * shown, defers to its group if it is a cache loader with a group, and otherwise reports
     * FAILED_AD_HAS_SHOW (503).
     */
    public void show(Activity activity, int specifyAdStyle) {
        this.mSpecifyAdStyle = specifyAdStyle;
        fillRealStatistics();
        int originalAdStyle = this.adStyle;
        if (this.mSpecifyAdStyle >= 0) {
            this.adStyle = this.mSpecifyAdStyle;
        }
        if (loadSucceed) {
            if (hasTransferShow) {
                toString();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                AdLoaderStratifyGroup group;
                if (isCache() && (group = this.parentAdLoaderStratifyGroup) != null) {
                    group.showAd(activity, specifyAdStyle);
                } else {
                    ErrorInfo info = new ErrorInfo();
                    info.setCode(FAILED_AD_HAS_SHOW);
                    info.setMessage(StringDecryptor.decrypt(""));
                    onAdShowFailed(info);
                }
            } else {
                // Set before any display work, so a re-entrant call takes the already-shown path.
                hasTransferShow = true;
                String cachePositionId = null;
                AdWorker targetWorker = this.mTargetWorker;
                // The show callback class depends on the cache origin: high-ecpm, share pool,
                // bottom pool, or the plain statistics listener. The worker's cacheKey is kept for
                // checkPushCache.
                if (targetWorker != null) {
                    cachePositionId = targetWorker.cacheKey;
                    String logTag = AD_LOG_TAG;
                    (isHighEcpmPoolCache() ? new AdShowCacheListener(targetWorker, logTag)
                            : isAdCodeSharePoolCache() ? new AdShowCallback(targetWorker, logTag)
                            : isBottomAdPoolCache() ? new CachePoolShowCallback(targetWorker, logTag)
                            : new AdShowStatsListener(targetWorker, logTag))
                            .onAdShow(this.mStatisticsAdBean, this);
                    StringDecryptor.decrypt("");
                    getSceneAdId();
                    StringDecryptor.decrypt("");
                    getPositionId();
                    StringDecryptor.decrypt("");
                    toString();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    AdLoaderStratifyGroup group = this.parentAdLoaderStratifyGroup;
                    if (group != null) {
                        String groupName = group.groupName;
                        StringDecryptor.decrypt("");
                    } else {
                        StringDecryptor.decrypt("");
                    }
                }
                // Either the showing cache worker or the target worker must be set here. The
                // worker's tracker end time becomes the before-show time, or the current uptime
                // when the tracker has none.
                AdWorker showWorker;
                if (getShowCacheAdWorker() != null) {
                    showWorker = getShowCacheAdWorker();
                } else {
                    showWorker = getTargetWorker();
                }
                StatisticsAdBean bean = this.mStatisticsAdBean;
                String groupId = showWorker.loadChain.groupKey;
                Long beforeShowTime = showWorker.tracker.statistics.endTime;
                long showTime = beforeShowTime != null ? beforeShowTime.longValue() : SystemClock.uptimeMillis();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                bean.setBeforeShowTime(showTime);
                // Order of the show steps: the preDoShow hook, the subclass's doShow, the bid
                // record notification, postDoShow with container types BANNER and FEED, then the
                // cache refill.
                preDoShow(activity);
                doShow(activity);
                BidRecordManager.getInstance().notifyShowed(sessionId, mSessionId, positionType);
                AdWorkerParams params = this.params;
                if (params != null) {
                    postDoShow(params.getBannerContainer(), positionType,
                            new AdSourceType[]{AdSourceType.BANNER, AdSourceType.FEED});
                }
                checkPushCache(cachePositionId);
            }
        } else {
            toString();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            AdLoaderStratifyGroup group;
            if (isCache() && (group = this.parentAdLoaderStratifyGroup) != null) {
                group.showAd(activity, specifyAdStyle);
            } else {
                ErrorInfo info = new ErrorInfo();
                info.setCode(FAILED_AD_HAS_SHOW);
                info.setMessage(StringDecryptor.decrypt(""));
                onAdShowFailed(info);
            }
        }
        // Restores the style captured after fillRealStatistics, so a cache style fixed there stays
        // while a specified style does not.
        this.adStyle = originalAdStyle;
    }

    /**
     * Joins code and message into one string for the single-argument loadFailStat to split again.
     */
    public void loadFailStat(int code, String msg) {
        loadFailStat(code + StringDecryptor.decrypt("") + msg);
    }

    public String makeRewardCallbackExtraData() {
        return makeRewardCallbackExtraData(false);
    }

    /**
     * Hook run by loadNext when an S2S bidding loader ends without an ad.
     */
    public void biddingS2sHadLoadGetNoAD() {
    }

    /**
     * Subclass displays the loaded ad; show() calls it at most once per loader.
     */
    public abstract void doShow(Activity activity);

    /**
     * 展示前的钩子，广告源按需覆写
     */
    public void preDoShow(Activity activity) {
    }

    /**
     * 展示后的钩子（横幅、信息流等展示在容器里的类型），广告源按需覆写
     */
    public void postDoShow(ViewGroup bannerContainer, int positionType, AdSourceType[] containerTypes) {
    }

    /**
     * Subclasses return their type. Where getAdSourceTypeSafe is used, null falls back to
     * AdSourceTypeResolver, and an OTHER result makes the constructor throw.
     */
    public AdSourceType getAdSourceType() {
        return null;
    }

    public Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /**
     * Subclasses return true to take the S2S paths: the status bits in loadNext and onAdLoaded,
     * the 511 timeout code, and the price-time handling in loadFailStat.
     */
    public boolean isBiddingModeS2s() {
        return false;
    }

    public boolean isShow() {
        return false;
    }

    /**
     * Combined with the global frequencyFlag to choose the bid-type label in the constructor.
     */
    public boolean isSupportC2s() {
        return false;
    }

    /**
     * isSupportPreLoad returns exactly this value.
     */
    public boolean isSupportCache() {
        return true;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    /**
     * Passed to the native render through setWrapHeight.
     */
    public boolean isWrapHeight() {
        return false;
    }

    /**
     * Subclass starts the real SDK request; onInitResult calls it each time an init callback
     * arrives.
     */
    public abstract void loadAfterInit();

    /**
     * Hook run from onAdLoaded before the creative is merged into statistics.
     */
    public void setAdvertisersEvent() {
    }

    /**
     * Decorating hook; the default returns the render unchanged.
     */
    public IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    public INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    /**
     * Sits between the ad SDK and the caller's listener. Each callback first does the loader's
     * bookkeeping and statistics, then forwards to listener if it is still attached. Callbacks
     * that carry ErrorInfo or an extra reward are forwarded only to IAdListener2.
     */
    public class AdListenerWrapper implements IAdListenerProxy {

        /**
         * Nulled by destroy, disconnect and toCache to cut the link to the caller.
         */
        public IAdListener listener;

        public AdListenerWrapper(IAdListener listener) {
            this.listener = listener;
        }

        @Override
        public IAdListener getSourceListener() {
            return listener;
        }

        /**
         * Forwards the click, stores the click time in shared preferences, marks the bean as
         * installed when the advertised app is already installed, and reports the click. When the
         * scene params enable install tracking, a click on a package that is not yet installed is
         * stored as a pending AdClickRecord keyed by package name and saved.
         */
        @Override
        public void onAdClicked() {
            AdLoader loader = AdLoader.this;
            String tag = loader.AD_LOG_TAG;
            loader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            String sceneAdId = AdLoader.this.sceneAdId;
            StringDecryptor.decrypt("");
            String positionId = AdLoader.this.positionId;
            StringDecryptor.decrypt("");
            if (listener != null) {
                listener.onAdClicked();
            }
            //点击事件计入本地缓存
            Application app = AdSdkManager.getApplication2();
            new SharePrefenceUtils(app, StringDecryptor.decrypt(""))
                    .putLong(StringDecryptor.decrypt(""), System.currentTimeMillis());
            String packageName = AdLoader.this.mStatisticsAdBean.getAdAppPackageName();
            if (!TextUtils.isEmpty(packageName) && AppUtils.isAppInstalled(packageName)) {
                AdLoader.this.mStatisticsAdBean.setInstall(true);
            }
            AdLoader.this.doAdClickStatistics(AdLoader.this.mSceneAdRequest);
            String recorderTag = AdClickRecorder.TAG;
            AdClickRecorder recorder = AdClickRecorder.Holder.INSTANCE;
            StatisticsAdBean bean = AdLoader.this.mStatisticsAdBean;
            AdInstallRecord installRecord = null;
            if (bean != null && !TextUtils.isEmpty(bean.getAdAppPackageName())) {
                installRecord = new AdInstallRecord(bean, System.currentTimeMillis());
            }
            Objects.requireNonNull(recorder);
            if (!AdSdkManager.sceneParams.isEnableAdClickStatisticsInstall()) {
                StringDecryptor.decrypt("");
            } else if (installRecord != null) {
                AdClickRecord record = new AdClickRecord();
                String recordPackageName = installRecord.packageName;
                if (AppUtils.isAppInstalled(recordPackageName)) {
                    StringDecryptor.decrypt("");
                } else {
                    record.appPackageName = recordPackageName;
                    record.clickTime = installRecord.clickTime;
                    record.beanJson = GsonUtils.toJson(installRecord.statisticsAdBean);
                    recorder.pendingRecords.put(recordPackageName, record);
                    recorder.save();
                }
            }
        }

        /**
         * Marks the loader closed. When there is a target worker, it uploads a close event with
         * request counts, request times and close timing. It then forwards the close and
         * unregisters the lifecycle observer.
         */
        @Override
        public void onAdClosed() {
            AdLoader loader = AdLoader.this;
            String tag = loader.AD_LOG_TAG;
            loader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            String sceneAdId = AdLoader.this.sceneAdId;
            StringDecryptor.decrypt("");
            String positionId = AdLoader.this.positionId;
            StringDecryptor.decrypt("");
            AdLoader.this.mIsClose = true;
            if (AdLoader.this.mTargetWorker != null) {
                StatisticsAdBean bean1 = AdLoader.this.getStatisticsAdBean();
                bean1.setUnitRequestNum(AdLoader.this.mTargetWorker.getRequestCount(AdLoader.this.sessionId));
                bean1.setUnitRequestType(AdLoader.this.mTargetWorker.getRequestTag(AdLoader.this.sessionId));
                StatisticsAdBean bean = AdLoader.this.mStatisticsAdBean;
                String defaultTag = StatisticsReporter.defaultTag;
                if (bean != null) {
                    JSONObject object = new JSONObject();
                    try {
                        StatisticsReporter.fillAdBasicInfo(bean, object);
                        object.put(StringDecryptor.decrypt(""), bean.getUnitRequestNum());
                        object.put(StringDecryptor.decrypt(""), bean.getUnitRequestType());
                        object.put(StringDecryptor.decrypt(""), bean.getStartRequestTime());
                        object.put(StringDecryptor.decrypt(""), bean.getFinishRequestTime());
                        object.put(StringDecryptor.decrypt(""), bean.getAdCloseTake());
                        if (bean.getIsCilckSame() != null) {
                            object.put(StringDecryptor.decrypt(""), bean.getIsCilckSame());
                        }
                        if (bean.getEventDataJsonObject() != null) {
                            StatisticsDataAUtils.mergeEventData(bean.getEventDataJsonObject(), object);
                        }
                        StatisticsReporter.InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (listener != null) {
                listener.onAdClosed();
            }
            AdLoader.this.removeObserver();
        }

        /**
         * Uploads reward timing the same way onStimulateSuccess does, then forwards the extra
         * reward only to IAdListener2 listeners.
         */
        @Override
        public void onAdExtraReward(ExtraRewardInfo info) {
            AdLoader loader = AdLoader.this;
            String tag = loader.AD_LOG_TAG;
            loader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            String sceneAdId = AdLoader.this.sceneAdId;
            StringDecryptor.decrypt("");
            String positionId = AdLoader.this.positionId;
            StringDecryptor.decrypt("");
            if (AdLoader.this.mTargetWorker != null) {
                StatisticsAdBean bean1 = AdLoader.this.getStatisticsAdBean();
                bean1.setUnitRequestNum(AdLoader.this.mTargetWorker.getRequestCount(AdLoader.this.sessionId));
                bean1.setUnitRequestType(AdLoader.this.mTargetWorker.getRequestTag(AdLoader.this.sessionId));
                StatisticsAdBean bean = AdLoader.this.mStatisticsAdBean;
                String defaultTag = StatisticsReporter.defaultTag;
                if (bean != null) {
                    JSONObject object = new JSONObject();
                    try {
                        StatisticsReporter.fillAdBasicInfo(bean, object);
                        object.put(StringDecryptor.decrypt(""), bean.getUnitRequestNum());
                        object.put(StringDecryptor.decrypt(""), bean.getUnitRequestType());
                        object.put(StringDecryptor.decrypt(""), bean.getStartRequestTime());
                        object.put(StringDecryptor.decrypt(""), bean.getFinishRequestTime());
                        object.put(StringDecryptor.decrypt(""), bean.getAdRewardTake());
                        if (bean.getEventDataJsonObject() != null) {
                            StatisticsDataAUtils.mergeEventData(bean.getEventDataJsonObject(), object);
                        }
                        StatisticsReporter.InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (listener != null && listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdExtraReward(info);
            }
        }

        /**
         * Ignored after the load timeout. Otherwise it cancels the timeout, runs onLoadAdFailed
         * and forwards the failure; it does not call loadNext itself.
         */
        @Override
        public void onAdFailed(String msg) {
            AdLoader loader = AdLoader.this;
            String tag = loader.AD_LOG_TAG;
            loader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            String sceneAdId = AdLoader.this.sceneAdId;
            StringDecryptor.decrypt("");
            String positionId = AdLoader.this.positionId;
            StringDecryptor.decrypt("");
            if (isTimeOut) {
                return;
            }
            resetLoadAdTimeOutHandler();
            onLoadAdFailed(msg);
            if (listener != null) {
                listener.onAdFailed(msg);
            }
        }

        /**
         * Accepts the load unless the timeout has already fired. It reports 200, cancels the
         * timeout, sets loadSucceed, merges creative data and stamps the finish and material
         * times. It then fills auto-strategy data with the price, reports the fill, switches an
         * S2S loader to has-ad, and last posts ParentLoadedTask so the group sees the success on
         * the UI thread.
         */
        @Override
        public void onAdLoaded() {
            if (LogUtils.isLogEnable()) {
                String tag = AdLoader.this.AD_LOG_TAG;
                StringDecryptor.decrypt("");
                String sceneAdId = AdLoader.this.sceneAdId;
                StringDecryptor.decrypt("");
                String positionId = AdLoader.this.positionId;
                StringDecryptor.decrypt("");
                String tag2 = AdLoader.this.AD_LOG_TAG;
                StringDecryptor.decrypt("");
                String sourceSessionId = AdLoader.this.mSessionId;
                StringDecryptor.decrypt("");
                AdLoader.this.getEcpm();
                StringDecryptor.decrypt("");
                int positionType = AdLoader.this.positionType;
                StringDecryptor.decrypt("");
                String sceneAdId1 = AdLoader.this.sceneAdId;
                StringDecryptor.decrypt("");
                String positionId1 = AdLoader.this.positionId;
                StringDecryptor.decrypt("");
                AdLoader.this.source.getRealSourceType();
                StringDecryptor.decrypt("");
                String loaderSessionId = AdLoader.this.sessionId;
            }
            // A load that arrives after the timeout is dropped, because the group has already
            // moved on through loadNext.
            if (isTimeOut) {
                if (LogUtils.isLogEnable()) {
                    String tag = AdLoader.this.AD_LOG_TAG;
                    StringDecryptor.decrypt("");
                    String sceneAdId = AdLoader.this.sceneAdId;
                    StringDecryptor.decrypt("");
                    String positionId = AdLoader.this.positionId;
                    StringDecryptor.decrypt("");
                }
                return;
            }
            AdLoadReporter.reportLoadResult(AdLoader.this.sessionId, AdLoader.this.positionId,
                    AdLoader.this.getSource().getSourceType(), 200, "");
            resetLoadAdTimeOutHandler();
            mHasLoadResult = true;
            loadSucceed = true;
            setAdvertisersEvent();
            mergeAdInfoStatistcs();
            long endTime = SystemClock.uptimeMillis();
            mStatisticsAdBean.setFinishRequestTime(endTime);
            mStatisticsAdBean.setS2sRequestMaterialTime(endTime);
            fixBidAutoStatistics(true);
            doAdLoadStatistics();
            String tag = AdLoader.this.AD_LOG_TAG;
            AdLoader.this.toString();
            StringDecryptor.decrypt("");
            String productADId = AdLoader.this.productADId;
            StringDecryptor.decrypt("");
            String sceneAdId = AdLoader.this.sceneAdId;
            StringDecryptor.decrypt("");
            String positionId = AdLoader.this.positionId;
            StringDecryptor.decrypt("");
            long loadedTakeTime = AdLoader.this.adLoadedTakeTime;
            boolean writeLog = AdLoader.this.isWriteLog;
            // S2S loaders flip from no-ad to has-ad, the reverse of what loadNext does.
            if (isBiddingMode() && isBiddingModeS2s()) {
                addLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_AD);
                removeLoadMode(BIDDING_STATUS_S2S_HAS_LOAD_NO_AD);
            }
            if (parentAdLoaderStratifyGroup != null) {
                AdLoaderStratifyGroup group = AdLoader.this.parentAdLoaderStratifyGroup;
                Objects.requireNonNull(group);
                ThreadUtils.runInUIThread(new ParentLoadedTask(group, AdLoader.this), false);
            }
        }

        /**
         * Forwards the plain show failure without any statistics.
         */
        @Override
        public void onAdShowFailed() {
            AdLoader loader = AdLoader.this;
            String tag = loader.AD_LOG_TAG;
            loader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            String sceneAdId = AdLoader.this.sceneAdId;
            StringDecryptor.decrypt("");
            String positionId = AdLoader.this.positionId;
            StringDecryptor.decrypt("");
            if (listener != null) {
                listener.onAdShowFailed();
            }
        }

        /**
         * Runs once per loader, guarded by mIsNotifyShowEvent, and updates local show counters
         * before forwarding. It counts today's and total shows per position type, today's shows
         * per source type with an aggregate key that resets on a new day, and optionally the daily
         * count under recordShowCountKey. Each store is saved on a background thread.
         */
        @Override
        public void onAdShowed() {
            AdLoader loader = AdLoader.this;
            String tag = loader.AD_LOG_TAG;
            loader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            String sceneAdId = AdLoader.this.sceneAdId;
            StringDecryptor.decrypt("");
            String positionId = AdLoader.this.positionId;
            StringDecryptor.decrypt("");
            SystemClock.uptimeMillis();
            if (mIsNotifyShowEvent) {
                return;
            }
            AdInfo adInfo = mAdInfo;
            mStatisticsAdBean.getIsSameResource();
            Objects.requireNonNull(adInfo);

            // 展示次数累加
            StatsCache statsCache = StatsCache.InstanceHolder.instance;
            int positionType = AdLoader.this.getPositionType();
            AdCacheStore.TypeShowCountRecord typeCount = statsCache.getStatsStore();
            ConcurrentHashMap<Integer, Integer> today = typeCount.todayTypeShowCountMap;
            ConcurrentHashMap<Integer, Integer> todayFiltered = typeCount.todayTypeShowCountMapExcludeBingomobi;
            int count;
            // Increment pattern used for every counter here: a missing or null value counts as 0,
            // so {2: 4} becomes 5 for type 2 and a type not yet present starts at 1.
            if (!today.isEmpty() && today.containsKey(positionType)) {
                Integer value = today.get(positionType);
                count = value == null ? 1 : value + 1;
            } else {
                count = 1;
            }
            today.put(positionType, count);

            // The second map skips shows from one particular source type.
            if (!StringDecryptor.decrypt("").equals(AdLoader.this.getSource().getSourceType())) {
                if (!todayFiltered.isEmpty() && todayFiltered.containsKey(positionType)) {
                    Integer value = todayFiltered.get(positionType);
                    count = value == null ? 1 : value + 1;
                } else {
                    count = 1;
                }
                todayFiltered.put(positionType, count);
            }
            ConcurrentHashMap<Integer, Integer> total = typeCount.totalTypeShowCountMap;
            if (!total.isEmpty() && total.containsKey(positionType)) {
                Integer value = total.get(positionType);
                count = value == null ? 1 : value + 1;
            } else {
                count = 1;
            }
            total.put(positionType, count);
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            String storeTag = AdCacheStore.TAG;
            // Saves the updated type counters off the UI thread.
            CommonCachedExecutors.runInThread(new ConfigSaveTask(typeCount));

            // 当天按广告源展示次数
            AdSource adSource = AdLoader.this.getSource();
            if (adSource != null) {
                String sourceType = adSource.getSourceType();
                // Per-source counts are read from MMKV on first use. A parse failure is reported
                // as an ErrorReport and replaced by an empty record stamped with the current time.
                if (statsCache.countHolder == null) {
                    AdCacheStore.SourceShowCountRecord dayCount = null;
                    String json = null;
                    try {
                        json = MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId).decodeString(AdCacheStore.positionKeyUnused);
                        dayCount = JSON.parseObject(json, AdCacheStore.SourceShowCountRecord.class);
                    } catch (Exception e) {
                        ErrorReport err = new ErrorReport();
                        err.data = json;
                        err.reason = StringDecryptor.decrypt("");
                        StatisticsReporter.reportObject(err);
                    }
                    if (dayCount == null) {
                        dayCount = new AdCacheStore.SourceShowCountRecord();
                        dayCount.creationTime = System.currentTimeMillis();
                        dayCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
                    }
                    if (dayCount.todaySourcesShowCountMap == null) {
                        dayCount.todaySourcesShowCountMap = new ConcurrentHashMap<>();
                    }
                    statsCache.countHolder = dayCount;
                }
                long creationTime = statsCache.countHolder.creationTime;
                // A record created on another day is reset, so these counts restart each day.
                if (!TimeCompat.isSameDay(System.currentTimeMillis(), creationTime)) {
                    statsCache.countHolder.creationTime = System.currentTimeMillis();
                    statsCache.countHolder.todaySourcesShowCountMap = new ConcurrentHashMap<>();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                }
                AdCacheStore.SourceShowCountRecord countHolder = statsCache.countHolder;
                ConcurrentHashMap<String, Integer> map = countHolder.todaySourcesShowCountMap;
                int sourceCount;
                int totalCount;
                // Increments both the count for this source type and a total stored under one
                // fixed key.
                if (!map.isEmpty()) {
                    if (map.containsKey(sourceType)) {
                        Integer value = map.get(sourceType);
                        sourceCount = value == null ? 1 : value + 1;
                    } else {
                        sourceCount = 1;
                    }
                    if (map.containsKey(StringDecryptor.decrypt(""))) {
                        Integer value = map.get(StringDecryptor.decrypt(""));
                        totalCount = value == null ? 1 : value + 1;
                    } else {
                        totalCount = 1;
                    }
                } else {
                    sourceCount = 1;
                    totalCount = 1;
                }
                map.put(StringDecryptor.decrypt(""), totalCount);
                map.put(sourceType, sourceCount);
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                CommonCachedExecutors.runInThread(new CacheStoreTask(countHolder));
            }

            // Reads today's and the total count for the position type back into the bean, using 0
            // when absent.
            StatsCache todayStats = StatsCache.InstanceHolder.instance;
            int todayPositionType = AdLoader.this.positionType;
            ConcurrentHashMap<Integer, Integer> todayCounts = todayStats.getStatsStore().todayTypeShowCountMap;
            int todayImpTimes = 0;
            if (!todayCounts.isEmpty() && todayCounts.containsKey(todayPositionType)) {
                Integer value = todayCounts.get(todayPositionType);
                if (value != null) {
                    todayImpTimes = value;
                }
            }
            mStatisticsAdBean.setTodayImpTimes(todayImpTimes);

            int totalPositionType = AdLoader.this.positionType;
            ConcurrentHashMap<Integer, Integer> totalCounts = todayStats.getStatsStore().totalTypeShowCountMap;
            int totalImpTimes = 0;
            if (!totalCounts.isEmpty() && totalCounts.containsKey(totalPositionType)) {
                Integer value = totalCounts.get(totalPositionType);
                if (value != null) {
                    totalImpTimes = value;
                }
            }
            mStatisticsAdBean.setTotalImpTimes(totalImpTimes);

            //记录广告源show时间
            String loaderCacheTag = AdLoaderCache.TAG;
            // Stores the show time per position id using elapsedRealtime, which keeps counting
            // through deep sleep.
            AdLoaderCache.loadTimes.put(AdLoader.this.getPositionId(), SystemClock.elapsedRealtime());

            AdLoaderContext loaderContext = AdLoaderContext.Holder.INSTANCE;
            AdLoader shownLoader = AdLoader.this;
            Objects.requireNonNull(loaderContext);
            // Each registered requester gets a LoadAdTask for this loader on a background thread.
            if (shownLoader != null) {
                for (AdLoadRequester requester : loaderContext.requesters) {
                    CommonCachedExecutors.runInThread(new LoadAdTask(loaderContext, requester, shownLoader));
                }
            }

            // Position-level daily count, kept only when needRecordShowCount is set and the key is
            // non-null.
            if (needRecordShowCount) {
                StatsCache manager = StatsCache.InstanceHolder.instance;
                String key = AdLoader.this.recordShowCountKey;
                if (key != null) {
                    ConcurrentHashMap<String, Integer> subList = manager.getDailyCounts();
                    int keyCount;
                    if (!subList.isEmpty() && subList.containsKey(key)) {
                        Integer value = subList.get(key);
                        keyCount = value == null ? 1 : value + 1;
                    } else {
                        keyCount = 1;
                    }
                    subList.put(key, keyCount);
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    AdCacheStore.PositionShowCountRecord sample = manager.dailyCounts;
                    String recordTag = AdCacheStore.TAG;
                    CommonCachedExecutors.runInThread(new CacheWriteTask(sample));
                }
            } else {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                String key = AdLoader.this.recordShowCountKey;
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            // The start show time is taken after the counters are updated, just before the bean is
            // cached under mSessionId and the show is forwarded.
            mStatisticsAdBean.setStartShowTime(SystemClock.uptimeMillis());
            //记录当前session对应的广告已经被展示
            AdStatisticsCache cache = AdStatisticsCache.getInstance();
            String sessionId = mSessionId;
            StatisticsAdBean bean = mStatisticsAdBean;
            cache.adStatistics.put(sessionId, bean);
            if (listener != null) {
                listener.onAdShowed();
            }
            // Video statistics are sent only for reward and full-screen video types; the general
            // show statistics follow for every type.
            if (isVideo()) {
                doVideoAdStatistics(StringDecryptor.decrypt(""));
            }
            doAdShowStatistics(AdLoader.this.mSceneAdRequest);
            mIsNotifyShowEvent = true;
        }

        /**
         * Forwards reward completion and sends a video event for video types.
         */
        @Override
        public void onRewardFinish() {
            AdLoader loader = AdLoader.this;
            String tag = loader.AD_LOG_TAG;
            loader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            String sceneAdId = AdLoader.this.sceneAdId;
            StringDecryptor.decrypt("");
            String positionId = AdLoader.this.positionId;
            StringDecryptor.decrypt("");
            if (listener != null) {
                listener.onRewardFinish();
            }
            if (isVideo()) {
                doVideoAdStatistics(StringDecryptor.decrypt(""));
            }
        }

        /**
         * Forwards the skip and sends a video event without checking isVideo.
         */
        @Override
        public void onSkippedVideo() {
            AdLoader loader = AdLoader.this;
            String tag = loader.AD_LOG_TAG;
            loader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            String sceneAdId = AdLoader.this.sceneAdId;
            StringDecryptor.decrypt("");
            String positionId = AdLoader.this.positionId;
            StringDecryptor.decrypt("");
            if (listener != null) {
                listener.onSkippedVideo();
            }
            // Unlike the finish callbacks, this sends the video event for any source type.
            doVideoAdStatistics(StringDecryptor.decrypt(""));
        }

        /**
         * Uploads a reward failure with request times and reward timing, plus the error code and
         * message when message is non-null, then forwards only to IAdListener2. message may be
         * null here.
         */
        @Override
        public void onStimulateFail(ErrorInfo message) {
            AdLoader loader = AdLoader.this;
            String tag = loader.AD_LOG_TAG;
            loader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            String sceneAdId = AdLoader.this.sceneAdId;
            StringDecryptor.decrypt("");
            String positionId = AdLoader.this.positionId;
            StringDecryptor.decrypt("");
            if (message != null) {
                message.toString();
            } else {
                StringDecryptor.decrypt("");
            }
            StatisticsAdBean bean = AdLoader.this.mStatisticsAdBean;
            String defaultTag = StatisticsReporter.defaultTag;
            if (bean != null) {
                JSONObject object = new JSONObject();
                try {
                    StatisticsReporter.fillAdBasicInfo(bean, object);
                    if (message != null) {
                        object.put(StringDecryptor.decrypt(""), message.getCode());
                        object.put(StringDecryptor.decrypt(""), message.getMessage());
                    }
                    object.put(StringDecryptor.decrypt(""), bean.getStartRequestTime());
                    object.put(StringDecryptor.decrypt(""), bean.getFinishRequestTime());
                    object.put(StringDecryptor.decrypt(""), bean.getAdRewardTake());
                    if (bean.getEventDataJsonObject() != null) {
                        StatisticsDataAUtils.mergeEventData(bean.getEventDataJsonObject(), object);
                    }
                    StatisticsReporter.InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Objects.requireNonNull(AdLoader.this.mAdInfo);
            if (listener != null && listener instanceof IAdListener2) {
                ((IAdListener2) listener).onStimulateFail(message);
            }
        }

        /**
         * Uploads a reward success with request counts, times, reward timing and, when known,
         * whether it was shown with a view. It then forwards the success.
         */
        @Override
        public void onStimulateSuccess() {
            AdLoader loader = AdLoader.this;
            String tag = loader.AD_LOG_TAG;
            loader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            String sceneAdId = AdLoader.this.sceneAdId;
            StringDecryptor.decrypt("");
            String positionId = AdLoader.this.positionId;
            StringDecryptor.decrypt("");
            Objects.requireNonNull(AdLoader.this.mAdInfo);
            if (AdLoader.this.mTargetWorker != null) {
                StatisticsAdBean bean1 = AdLoader.this.getStatisticsAdBean();
                bean1.setUnitRequestNum(AdLoader.this.mTargetWorker.getRequestCount(AdLoader.this.sessionId));
                bean1.setUnitRequestType(AdLoader.this.mTargetWorker.getRequestTag(AdLoader.this.sessionId));
                StatisticsAdBean bean = AdLoader.this.mStatisticsAdBean;
                String defaultTag = StatisticsReporter.defaultTag;
                if (bean != null) {
                    JSONObject object = new JSONObject();
                    try {
                        StatisticsReporter.fillAdBasicInfo(bean, object);
                        object.put(StringDecryptor.decrypt(""), bean.getUnitRequestNum());
                        object.put(StringDecryptor.decrypt(""), bean.getUnitRequestType());
                        object.put(StringDecryptor.decrypt(""), bean.getStartRequestTime());
                        object.put(StringDecryptor.decrypt(""), bean.getFinishRequestTime());
                        object.put(StringDecryptor.decrypt(""), bean.getAdRewardTake());
                        if (bean.getIsShowWithView() != null) {
                            object.put(StringDecryptor.decrypt(""), bean.getIsShowWithView());
                        }
                        if (bean.getEventDataJsonObject() != null) {
                            StatisticsDataAUtils.mergeEventData(bean.getEventDataJsonObject(), object);
                        }
                        StatisticsReporter.InstanceHolder.instance.uploadEvent(StringDecryptor.decrypt(""), object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (listener != null) {
                listener.onStimulateSuccess();
            }
        }

        /**
         * Forwards the video finish and sends a video event for video types.
         */
        @Override
        public void onVideoFinish() {
            AdLoader loader = AdLoader.this;
            String tag = loader.AD_LOG_TAG;
            loader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            String sceneAdId = AdLoader.this.sceneAdId;
            StringDecryptor.decrypt("");
            String positionId = AdLoader.this.positionId;
            StringDecryptor.decrypt("");
            if (listener != null) {
                listener.onVideoFinish();
            }
            if (isVideo()) {
                doVideoAdStatistics(StringDecryptor.decrypt(""));
            }
        }

        /**
         * message must be non-null here. The ErrorInfo is forwarded only to IAdListener2
         * listeners.
         */
        @Override
        public void onAdShowFailed(ErrorInfo message) {
            AdLoader loader = AdLoader.this;
            String tag = loader.AD_LOG_TAG;
            loader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            String sceneAdId = AdLoader.this.sceneAdId;
            StringDecryptor.decrypt("");
            String positionId = AdLoader.this.positionId;
            StringDecryptor.decrypt("");
            message.toString();
            if (listener != null && listener instanceof IAdListener2) {
                ((IAdListener2) listener).onAdShowFailed(message);
            }
        }
    }
}
