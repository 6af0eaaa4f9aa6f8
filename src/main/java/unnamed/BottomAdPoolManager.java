/*
 * Keeps a cache of bottom-pool ads topped up. applyConfig stores the position configuration,
 * startFilling copies success items then error items into one list, and fillPool walks that list
 * from the head, starting at most one AdWorker request per call. A position needs filling when its
 * cached entries with nonzero priority number fewer than the configured minimum. loadingCounts,
 * guarded by the read-write lock, stops a position from having more requests in flight than that
 * minimum. isFilling and isRetryScheduled make startFilling refuse overlapping passes, and a pass
 * that ends with positions still short posts a 30-second UI-thread retry, up to maxRetryCount
 * times.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.BottomAdPoolConfig;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部广告池填充管理器。
 * <p>
 * 根据配置信息（{@link BottomAdPoolConfig}）依次为各广告位通过 {@link AdWorker} 请求广告，
 * 缓存仍不足时延迟重试。
 * <p>
 * 通过静态字段 {@link #INSTANCE} 提供唯一实例。
 */
public class BottomAdPoolManager {
    public static final String TAG = StringDecoder.decode("");
    /**
     * Created eagerly when the class is initialized, so every caller shares this one set of
     * counters and flags.
     */
    public static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();
    /**
     * Null until applyConfig runs; while it is null, startFilling does nothing and
     * getMinCacheCount returns 0.
     */
    public BottomAdPoolConfig poolConfig;
    /**
     * A plain boolean, not atomic; it is set when a retry is posted, and while it is true
     * startFilling returns early.
     */
    public boolean isRetryScheduled = false;
    /**
     * Counts consecutive passes that ended with some position still short; it is reset to 0 when
     * the limit is hit or nothing is short.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);

    // 读写锁, 保护每个广告位正在加载的广告数量
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Holds only the success-pool position types; these are the positions rechecked at the end of
     * each pass to decide on a retry.
     */
    public final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Only applyConfig changes this, and only ever upward through Math.max, so it never drops
     * below 2 or below an earlier value.
     */
    public int maxRetryCount = 2; // 默认最大重试次数为2次
    /**
     * Maps the decimal string of a position type to the number of requests started and not yet
     * released by decrementLoadingCount.
     */
    public final Map<String, Integer> loadingCounts = new HashMap<>();
    /**
     * Set when fillPool handles a non-empty list; in this class only the empty-list branch of
     * fillPool clears it, so it stays true while a request is pending.
     */
    public final AtomicBoolean isFilling = new AtomicBoolean(false);

    // 将广告位正在加载的数量减一, 最小为 0
    public static void decrementLoadingCount(BottomAdPoolManager m, String adPositionId) {
        // Takes the write lock so this read-modify-write cannot interleave with the increment in
        // fillPool; the key must be the same decimal string fillPool used.
        m.lock.writeLock().lock();
        try {
            int currentCount = m.loadingCounts.get(adPositionId);
            int newCount = Math.max(0, currentCount - 1);
            m.loadingCounts.put(adPositionId, newCount);
        } finally {
            m.lock.writeLock().unlock();
        }
    }

    /**
     * 检查某个特定广告位是否需要填充。
     * <p>统计缓存中该广告位可用的广告数量, 低于最小缓存数时需要填充。</p>
     *
     * @param position 广告位类型
     * @return 如果需要填充返回true，否则返回false
     */
    public final boolean needsFill(int position) {
        CacheOperateExtension cacheOperate = AdPoolCache.Holder.INSTANCE;
        String positionKey = String.valueOf(position);
        // The shared cache instance is cast to BottomAdPoolCache, so this method depends on the
        // holder returning that concrete type.
        AdPoolCache cache = (BottomAdPoolCache) cacheOperate;
        Objects.requireNonNull(cache);
        String cacheKey = StringHelper.buildString("", new StringBuilder(), positionKey);
        int currentCount;
        // A position with no key in the cache counts as zero available ads.
        if (cacheKey == null || !cache.cacheByKey.containsKey(cacheKey)) {
            currentCount = 0;
        } else {
            NavigableSet<AdCacheEntry> entries = cache.cacheByKey.get(cacheKey);
            if (entries != null && !entries.isEmpty()) {
                // Expired entries are removed before counting, so stale ads do not hide a
                // shortage.
                cache.removeExpired(entries);
            }
            List<AdCacheEntry> available = new ArrayList<>();
            if (entries != null) {
                for (AdCacheEntry entry : entries) {
                    AdLoader loader = entry.adLoader;
                    // Only entries whose loader reports a nonzero priority are counted as usable.
                    if (loader != null && loader.getPriorityS() != 0) {
                        available.add(entry);
                    }
                }
            }
            currentCount = available.size();
        }
        // Example: with a minimum of 2 and one usable entry, 1 < 2 gives true. Error-pool and
        // unknown positions get a minimum of 0, so for them this is always false.
        boolean result = currentCount < getMinCacheCount(position);
        StringHelper.concat("", "",
                "",
                "");
        return result;
    }

    /**
     * 递归地填充广告池。
     * <p>
     * 依次取出列表中的第一项: 广告位需要填充且正在加载的数量未达到最小缓存数时发起一次广告请求并结束本次调用，
     * 否则移除该项并继续处理剩余项。列表处理完后，若仍有广告位需要填充，则延迟重试。
     *
     * @param configs 一个需要处理的底部广告池配置项 ({@link BottomAdPoolConfig.BottomAdPoolConfigItem}) 的列表。
     * 处理过的项目会从列表中移除。
     */
    public final void fillPool(List<BottomAdPoolConfig.BottomAdPoolConfigItem> configs) {
        // An empty or null list ends the pass: the filling flag is cleared first so a later
        // startFilling can begin a new pass.
        if (configs == null || configs.isEmpty()) {
            isFilling.set(false);
            StringDecoder.decode("");
            StringDecoder.decode("");

            boolean needsRetry = false;
            // Every success position is checked, not only those in this pass, and a single short
            // one is enough to ask for a retry.
            for (Integer positionType : positionTypes) {
                if (needsFill(positionType)) {
                    needsRetry = true;
                }
            }

            if (needsRetry) {
                int currentRetry = retryCount.incrementAndGet();
                // Example: with maxRetryCount 2, the first short pass gets count 1 and schedules a
                // retry, and the next short pass gets 2 and gives up, resetting the count.
                if (currentRetry >= maxRetryCount) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    retryCount.set(0);
                } else {
                    isRetryScheduled = true;
                    // The retry runs 30 000 ms later on the UI thread, and isRetryScheduled blocks
                    // startFilling until then.
                    ThreadUtils.runInUIThreadDelayed(new RetryTask(this), 30_000);
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            } else {
                StringDecoder.decode("");
                retryCount.set(0);
            }
            return;
        }

        isFilling.set(true);

        // The list is always processed from its head, and each handled item is removed, so
        // repeated calls move through it in order.
        BottomAdPoolConfig.BottomAdPoolConfigItem item = configs.get(0);
        int adPositionType = item.getAdPositionType();
        String adPoolId = item.getAdPoolId();
        StringDecoder.decode("");
        StringDecoder.decode("");

        String adPositionTypeStr1 = String.valueOf(adPositionType);
        boolean needsFill = needsFill(adPositionType);

        if (needsFill) {
            // 检查当前加载计数
            int minCount;
            boolean shouldSkip = false;

            try {
                lock.readLock().lock();
                Integer loadingCount = loadingCounts.get(adPositionTypeStr1);
                int count = (loadingCount != null) ? loadingCount : 0;
                minCount = getMinCacheCount(adPositionType);

                // If the requests already in flight would bring the position up to its minimum, no
                // new request is started. Example: a minimum of 2 with 2 loading leads to a skip.
                if (count >= minCount) {
                    shouldSkip = true;
                }
            } finally {
                lock.readLock().unlock();
            }

            if (shouldSkip) {
                // 正在加载的数量已足够, 跳过该项
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                configs.remove(item);
                // Skipped items recurse at once, so the stack depth grows with the number of
                // consecutive skipped or unneeded items.
                fillPool(configs);
                return;
            }

            // 更新加载计数
            lock.writeLock().lock();
            try {
                Integer count = loadingCounts.get(adPositionTypeStr1);
                // A missing entry counts as 0, so the first request for a position stores 1.
                int newCount = (count != null) ? count + 1 : 1;
                loadingCounts.put(adPositionTypeStr1, newCount);

            } finally {
                lock.writeLock().unlock();
            }

            SceneAdRequest sceneAdRequest = new SceneAdRequest(adPoolId);
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            // The callback receives this manager, the position key, pool id and type, and this
            // same list. This call does not recurse after starting a request, so the remaining
            // items are only reachable through that callback.
            AdWorker adWorker = new AdWorker(AdSdkManager.getApplication2(),
                    sceneAdRequest,
                    adWorkerParams,
                    new AdWorkerCallback(this,
                            adPositionTypeStr1, adPoolId, adPositionType,
                            configs));

            // 设置底部广告项
            BottomAdPoolItemHolder tempItem = new BottomAdPoolItemHolder(
                    item);
            // The flags are cleared before the single flag is added, so no earlier flag value
            // carries into this worker; the wrapped config item travels with the worker as its
            // status holder.
            adWorker.flags = 0;
            adWorker.statusHolder = tempItem;
            adWorker.addFlag(1024);

            adWorker.startRequest();

            // 移除已处理的项
            configs.remove(item);

            StringDecoder.decode("");
            StringDecoder.decode("");

        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");

            // 从列表中移除已检查的配置
            configs.remove(item);

            // 继续处理剩余项
            fillPool(configs);
        }
    }


    /**
     * 检查特定广告源是否允许用于某个广告位。
     *
     * @param adSourceType   要检查的广告源类型。
     * @param bottomAdConfig 应用于广告位的底部广告配置。
     * @return 如果广告源允许，返回true；否则返回false。
     */
    public boolean isSourceAllowed(String adSourceType, PositionConfigBean bottomAdConfig) {
        GlobalConfigBean loadGlobalConfig = AdCacheStore.loadGlobalConfig();
        // Missing position or global configuration, or an empty base pool list, allows every
        // source.
        if (bottomAdConfig == null || loadGlobalConfig == null || loadGlobalConfig.basePoolConfigList == null
                || loadGlobalConfig.basePoolConfigList.size() == 0) {
            StringDecoder.decode("");
            return true; // 没有全局配置，允许所有广告源
        }

        // The debug branch only walks the lists and does not affect the result.
        if (AdSdkManager.isDebug()) {
            StringDecoder.decode("");
            for (GlobalConfigBean.BasePoolConfig pos : loadGlobalConfig.basePoolConfigList) {
                StringDecoder.decode("");
                int positionType = pos.positionType;
                StringDecoder.decode("");
                List<String> sourceList = pos.sourceList;
                if (sourceList != null) {
                    for (String adSource : sourceList) {
                        StringDecoder.decode("");
                    }
                }
                StringDecoder.decode("");
            }
        }
        int adPositionType = bottomAdConfig.getAdPositionType();

        // Only the first base entry whose position type matches decides; later entries for the
        // same type are never read.
        for (GlobalConfigBean.BasePoolConfig pos : loadGlobalConfig.basePoolConfigList) {
            if (adPositionType != pos.positionType) {
                continue;
            }
            List<String> sourceList = pos.sourceList;
            if (sourceList != null && !sourceList.isEmpty()) {
                // The list acts as an exclusion list: with sourceList ["a", "b"], source "a" gives
                // false and "c" gives true.
                boolean isAllowed = !pos.sourceList.contains(adSourceType);
                StringHelper.join("",
                        "", "");
                return isAllowed;
            }
            StringDecoder.decode("");
            StringDecoder.decode("");
            return true; // 没有配置，允许所有广告源
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        // A position with no matching base entry allows every source.
        return true;
    }

    public void refreshConfig() {
        HighEcpmPositionConfigBean configCache = AdCacheStore.loadHighEcpmConfig();
        String loaderTag = AdPositionLoader.TAG;
        AdPositionLoader instance = AdPositionLoader.InstanceHolder.INSTANCE;
        // Filling starts either way. The refreshed list passed to onSuccess is ignored, and
        // applyConfig is not called here, so the pass uses the poolConfig already stored.
        if (instance.isConfigExpired(configCache)) {
            StringDecoder.decode("");
            instance.refreshConfig(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result) {
                    startFilling();
                }

                @Override
                public void onFail(String message) {
                    startFilling();
                }

            });
        } else {
            startFilling();
        }

    }

    public final int getMinCacheCount(int positionType) {
        if (poolConfig != null && poolConfig.successPoolConfigs != null) {
            // Success items are searched first, so a type listed in both success and error configs
            // takes its minimum from the success item.
            for (BottomAdPoolConfig.SuccessPositionConfigItem config : poolConfig.successPoolConfigs) {
                if (positionType == config.getAdPositionType()) {
                    int minCount = config.minCacheAdCount;
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return minCount;
                }
            }
        }
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem config : poolConfig.errorPoolConfigs) {
                if (positionType == config.getAdPositionType()) {
                    StringDecoder.decode("");
                    config.getAdPoolId();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    // Error positions always have a minimum of 0, so needsFill never reports them
                    // as short.
                    return 0;
                }
            }
        }
        StringDecoder.decode("");
        StringDecoder.decode("");
        return 0;
    }

    public void applyConfig(HighEcpmPositionConfigBean highEcpm) {
        // A null argument leaves the previous configuration and position set in place.
        if (highEcpm == null) {
            return;
        }
        BottomAdPoolConfig bottomAdPoolConfig = new BottomAdPoolConfig(
                highEcpm.basePoolConfigs,
                highEcpm.errorBasePoolConfigs
        );
        poolConfig = bottomAdPoolConfig;
        StringDecoder.decode("");
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successConfigs = bottomAdPoolConfig.successPoolConfigs;
        // The position set is rebuilt from success items only, so error positions are never
        // rechecked for a retry.
        positionTypes.clear();
        if (successConfigs != null) {
            for (PositionConfigBean config : successConfigs) {
                int adPositionType = config.getAdPositionType();
                positionTypes.add(adPositionType);
                StringDecoder.decode("");
            }
        }
        for (Integer positionType : positionTypes) {
            int minCacheCount = getMinCacheCount(positionType);
            // Each position allows its minimum plus 2 retries. Example: a minimum of 3 gives 5,
            // and maxRetryCount becomes max(current, 5).
            int retry = minCacheCount + 2;
            maxRetryCount = Math.max(maxRetryCount, retry);
        }
    }

    public void startFilling() {
        if (poolConfig == null) {
            StringDecoder.decode("");
            return;
        }
        // These three guards stop a second pass from starting while one is running or a retry is
        // pending.
        if (isFilling.get()) {
            StringDecoder.decode("");
            return;
        }
        if (isRetryScheduled) {
            StringDecoder.decode("");
            return;
        }
        BottomAdPoolConfig config = this.poolConfig;
        // A new list is built because fillPool removes items from it; the config's own lists are
        // only read. Success items are placed before error items, so they are requested first.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> loadConfigList = new LinkedList<>();

        List<BottomAdPoolConfig.SuccessPositionConfigItem> successConfigs = config.successPoolConfigs;
        if (successConfigs != null && !successConfigs.isEmpty()) {
            loadConfigList.addAll(successConfigs);
        }

        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorConfigs = config.errorPoolConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            loadConfigList.addAll(errorConfigs);
        }

        if (!loadConfigList.isEmpty()) {
            fillPool(loadConfigList);
        } else {
            StringDecoder.decode("");
        }
    }
}
