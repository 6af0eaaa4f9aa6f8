/*
 * Drives loading of high-eCPM ad positions. It gets the position config from cache when it is
 * fresh, or from the network with a cached fallback, flattens it into items, and starts an
 * AdWorker for each position type. loadingPositions, guarded by the read-write lock, lets only one
 * worker run per position type: loadItem and loadPositionAd check it before starting a worker and
 * mark it afterwards, and the worker callbacks release it. When a load ends, loadFirstPending
 * starts the next queued item, or starts AdPreloadManager's preload once the queue is empty.
 * scheduleRetry then posts a delayed RetryRunnable per position.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.utils.MMKVUtils;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class AdPositionLoader {
    public static final String TAG = StringDecoder.decode("");

    /**
     * Time of the last successful network fetch, read by isConfigExpired; cache hits and failures
     * leave it unchanged.
     */
    public long lastSuccessTime;
    /**
     * Time the last config request finished by any route (network success, network failure, or
     * fresh cache); copied into each worker's finishTime.
     */
    public long lastRequestTime;
    /**
     * Set when refreshConfig or fetchConfig begins; copied into each worker's lastLoadTime.
     */
    public long requestStartTime;

    /**
     * Queue consumed from the head by loadFirstPending; loadItem removes an item once it starts it
     * or skips it.
     */
    public List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /**
     * Position types, as strings, that have a worker currently running; read and written only
     * under lock.
     */
    public final Set<String> loadingPositions = new HashSet<>();
    /**
     * Per-position count passed to RetryRunnable and used for the retry delay; scheduleRetry seeds
     * missing or null entries with 0.
     */
    public final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Positions with a retry already posted; scheduleRetry refuses to post another while a
     * position is in this set.
     */
    public final Set<String> inFlightPositions = Collections.synchronizedSet(new HashSet<String>());
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Holder idiom: INSTANCE is created when this nested class is first initialized.
     */
    public static class InstanceHolder {
        public static final AdPositionLoader INSTANCE = new AdPositionLoader();
    }

    /**
     * Always requests the config from the network, whatever the cache's age. The cache is read
     * before the request so that a failure can fall back to it: with a cached bean the listener
     * still gets onSuccess with that bean's items, and it gets onFail only when there is no cache.
     * Either way the failure is reported through StatisticsReporter.
     */
    public void refreshConfig(final ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> listener) {
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedBean = AdCacheStore.loadHighEcpmConfig();
        AdConfigManager.getInstance(AdSdkManager.getApplication2()).requestHighEcpmConfig(new ICommonRequestListener<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean result) {
                lastSuccessTime = System.currentTimeMillis();
                lastRequestTime = System.currentTimeMillis();
                BottomAdPoolManager.INSTANCE.applyConfig(result);
                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectItems(result);
                // The listener is called before the JSON is written, so a caching exception cannot
                // block or fail the callback.
                listener.onSuccess(items);
                String tag = AdCacheStore.TAG;
                try {
                    MMKV mmkv = MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId);
                    String json = JSON.toJSONString(result);
                    mmkv.encode(AdCacheStore.highEcpmConfigKey, json);
                } catch (Exception e) {
                    // caching the config is best effort
                }
            }

            @Override
            public void onFail(String errMsg) {
                lastRequestTime = System.currentTimeMillis();
                ResponseResult resp = new ResponseResult();
                resp.errorType = StringDecoder.decode("");
                resp.resultInfo = errMsg;
                StatisticsReporter.reportObject(resp);
                if (cachedBean != null) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    BottomAdPoolManager.INSTANCE.applyConfig(cachedBean);
                    listener.onSuccess(collectItems(cachedBean));
                } else {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    listener.onFail(errMsg);
                }
            }
        });
    }

    /**
     * Loads the single position whose type equals posId, but only while AdPreloadManager reports
     * that it is loading; otherwise it returns without fetching. Matching compares posId with the
     * item's position type converted to a string, so posId "5" matches type 5, and the first match
     * in collectItems order (success items before error items) wins.
     */
    public void loadByPosition(final String posId) {
        String preloadTag = AdPreloadManager.TAG;
        if (!AdPreloadManager.InstanceHolder.INSTANCE.loading.get()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        StringDecoder.decode("");
        fetchConfig(new ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                // An empty or null config, or no matching item below, ends the call with only a
                // log.
                if (items == null || items.isEmpty()) {
                    StringHelper2.logThree("", "", "");
                    return;
                }
                HighEcpmPositionConfigBean.HighEcpmPositionConfigItem target = items.stream()
                        .filter(item -> posId.equals(String.valueOf(item.getAdPositionType())))
                        .findFirst()
                        .orElse(null);
                if (target == null) {
                    StringHelper2.logThree("", "", "");
                    return;
                }
                // loadPositionAd itself returns early if this position already has a worker
                // running.
                loadPositionAd(AdPositionLoader.this, target);
            }

            @Override
            public void onFail(String errMsg) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        });
    }

    /**
     * Advances the queue: starts the head item, or calls AdPreloadManager.startPreload once
     * nothing is pending. Each worker callback calls this again, so queued items start as earlier
     * loads end.
     */
    public final void loadFirstPending() {
        if (!pendingItems.isEmpty()) {
            loadItem(pendingItems.get(0));
        } else {
            StringDecoder.decode("");
            String preloadTag = AdPreloadManager.TAG;
            AdPreloadManager.InstanceHolder.INSTANCE.startPreload();
        }
    }

    /**
     * Starts a worker for one queued item. If its position type already has a worker running, the
     * item is dropped from the queue and the next one is tried, so a duplicate for a busy position
     * type is discarded rather than waited for.
     */
    public final void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String posId = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        if (isLoading(posId)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            pendingItems.remove(item);
            loadFirstPending();
            return;
        }

        SceneAdRequest request = new SceneAdRequest(poolId);
        AdWorker worker = new AdWorker(AdSdkManager.getApplication2(), request, new AdWorkerParams(),
                new AdCallbackAdapter() {
                    @Override
                    public void onAdFailed(String code) {
                        StringHelper2.logThree("", "", "");
                        loadFirstPending();
                        releaseLoading(AdPositionLoader.this, posId);
                        ArrayList<PositionConfigBean.PositionConfigItem> adConfigs = item.getAdConfig();
                        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                        // After a failure, a retry is scheduled only when the item has at least
                        // one ad config or bid config; an item with both lists null or empty gets
                        // no retry.
                        boolean hasAds = (adConfigs != null && !adConfigs.isEmpty()) || (bidConfigs != null && !bidConfigs.isEmpty());
                        if (hasAds) {
                            scheduleRetry(AdPositionLoader.this, posId);
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        StringHelper2.logThree("", "", "");
                        loadFirstPending();
                        releaseLoading(AdPositionLoader.this, posId);
                        // scheduleRetry is called unconditionally here, unlike in the failure
                        // path.
                        scheduleRetry(AdPositionLoader.this, posId);
                    }
                });
        StringDecoder.decode("");
        StringDecoder.decode("");
        worker.logTag = StringHelper2.appendLogged("", new StringBuilder(), poolId);
        // configure the worker for a high-eCPM pool request and start it
        worker.flags = 0;
        worker.addFlag(64);
        worker.highEcpmItem = item;
        // The timing of the config fetch that produced this item is passed to the worker.
        worker.lastLoadTime = requestStartTime;
        worker.finishTime = lastRequestTime;
        worker.startRequest();

        pendingItems.remove(item);
        // The position is marked only after startRequest; releaseLoading in the callbacks clears
        // the mark.
        markLoading(posId);
    }

    /**
     * The shared read lock lets many checks run together, while markLoading and releaseLoading
     * take the exclusive write lock.
     */
    public final boolean isLoading(String posId) {
        try {
            lock.readLock().lock();
            return loadingPositions.contains(posId);
        } finally {
            lock.readLock().unlock();
        }
    }

    public final void markLoading(String posId) {
        lock.writeLock().lock();
        try {
            loadingPositions.add(posId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Static so that the anonymous callbacks and listeners can clear a position by passing the
     * loader explicitly; removing a position that is not in the set does nothing.
     */
    public static void releaseLoading(AdPositionLoader loader, String posId) {
        loader.lock.writeLock().lock();
        try {
            loader.loadingPositions.remove(posId);
        } finally {
            loader.lock.writeLock().unlock();
        }
    }

    /**
     * Decides whether poolId may serve the given position. It returns true whenever there is
     * nothing to check: no global config, no high-pool list, a null item, no entry for the item's
     * position type, or an empty source list. It returns false only when the matching entry's
     * sourceList contains poolId. Example: an entry with positionType 3 and sourceList ["a", "b"];
     * an item of type 3 with poolId "a" gives false, and poolId "c" gives true.
     */
    public boolean isAllowed(String poolId, PositionConfigBean item) {
        GlobalConfigBean globalConfigBean = AdCacheStore.loadGlobalConfig();
        if (item == null || globalConfigBean == null
                || globalConfigBean.highPoolConfigList == null
                || globalConfigBean.highPoolConfigList.size() == 0) {
            StringDecoder.decode("");
            return true;
        }
        // Debug-only pass that walks every pool config and its sources; it does not affect the
        // result.
        if (AdSdkManager.isDebug()) {
            StringDecoder.decode("");
            for (GlobalConfigBean.BasePoolConfig config : globalConfigBean.highPoolConfigList) {
                StringDecoder.decode("");
                int posType = config.positionType;
                StringDecoder.decode("");
                if (config.sourceList != null) {
                    for (String id : config.sourceList) {
                        StringDecoder.decode("");
                    }
                }
                StringDecoder.decode("");
            }
        }
        int currPosId = item.getAdPositionType();
        GlobalConfigBean.BasePoolConfig highEcpmConfig = null;
        // The first entry with a matching position type is used; later duplicates are ignored.
        for (GlobalConfigBean.BasePoolConfig config : globalConfigBean.highPoolConfigList) {
            if (currPosId == config.positionType) {
                highEcpmConfig = config;
                break;
            }
        }
        if (highEcpmConfig == null || highEcpmConfig.sourceList == null || highEcpmConfig.sourceList.isEmpty()) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return true;
        }

        boolean ret = !highEcpmConfig.sourceList.contains(poolId);
        StringHelper2.logThree("", "", "");
        return ret;
    }

    /**
     * Expired when more than 12 hours (43,200,000 ms) have passed since lastSuccessTime, or when
     * there is no cached config. Because lastSuccessTime starts at 0, the first check in a process
     * always reports expired.
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        return System.currentTimeMillis() - lastSuccessTime > 12 * 60 * 60 * 1000 || config == null;
    }

    /**
     * Same as refreshConfig, except that it skips the network when the cached config is present
     * and fresh; in that case the listener is called synchronously on the caller's thread.
     */
    public final void fetchConfig(final ICommonRequestListener<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> listener) {
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedBean = AdCacheStore.loadHighEcpmConfig();
        if (isConfigExpired(cachedBean)) {
            AdConfigManager.getInstance(AdSdkManager.getApplication2()).requestHighEcpmConfig(new ICommonRequestListener<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean result) {
                    lastSuccessTime = System.currentTimeMillis();
                    lastRequestTime = System.currentTimeMillis();
                    BottomAdPoolManager.INSTANCE.applyConfig(result);
                    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectItems(result);
                    listener.onSuccess(items);
                    String tag = AdCacheStore.TAG;
                    try {
                        MMKV mmkv = MMKVUtils.mmkvWithID(AdCacheStore.globalCacheId);
                        String json = JSON.toJSONString(result);
                        mmkv.encode(AdCacheStore.highEcpmConfigKey, json);
                    } catch (Exception e) {
                        // caching the config is best effort
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    lastRequestTime = System.currentTimeMillis();
                    ResponseResult resp = new ResponseResult();
                    resp.errorType = StringDecoder.decode("");
                    resp.resultInfo = errMsg;
                    StatisticsReporter.reportObject(resp);
                    if (cachedBean != null) {
                        BottomAdPoolManager.INSTANCE.applyConfig(cachedBean);
                        listener.onSuccess(collectItems(cachedBean));
                    } else {
                        listener.onFail(errMsg);
                    }
                }
            });
        } else {
            // cachedBean is non-null on this path, because a null bean counts as expired, so
            // collectItems gets a real config.
            lastRequestTime = System.currentTimeMillis();
            BottomAdPoolManager.INSTANCE.applyConfig(cachedBean);
            listener.onSuccess(collectItems(cachedBean));
        }
    }

    /**
     * Flattens a config into one list: success pool items first, then error pool items, each kept
     * in its original order; null or empty lists are skipped. The config itself must be non-null,
     * because its fields are read directly.
     */
    public final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean config) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successItems = config.successPoolConfigs;
        if (successItems != null && !successItems.isEmpty()) {
            items.addAll(successItems);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorItems = config.errorPoolConfigs;
        if (errorItems != null && !errorItems.isEmpty()) {
            items.addAll(errorItems);
        }
        return items;
    }

    // 加载指定广告位的广告
    public static void loadPositionAd(AdPositionLoader loader, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Unlike loadItem, this path leaves pendingItems alone, uses AdLoadListener for callbacks,
        // passes null worker params, and simply returns when the position is busy.
        final String posType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        SceneAdRequest request = new SceneAdRequest(poolId);

        if (loader.isLoading(posType)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        AdWorker worker = new AdWorker(AdSdkManager.getApplication2(), request, null, new AdLoadListener(loader, poolId, posType));
        StringDecoder.decode("");
        // configure the worker for a high-eCPM pool request and start it
        worker.flags = 0;
        worker.addFlag(64);
        worker.highEcpmItem = item;
        worker.lastLoadTime = loader.requestStartTime;
        worker.finishTime = loader.lastRequestTime;
        worker.startRequest();
        loader.markLoading(posType);
    }

    /**
     * Posts one delayed RetryRunnable for posId, unless the scene service controls that position
     * or a retry for it is already posted.
     */
    public static void scheduleRetry(AdPositionLoader loader, String posId) {
        if (((AdSceneServiceImpl) AdSceneService.InstanceHolder.INSTANCE).isSceneControlled(posId)) {
            return;
        }

        if (loader.inFlightPositions.contains(posId)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        // Seeds missing keys and null values with 0 so that unboxing the count below cannot throw.
        if (!loader.retryCounts.containsKey(posId)) {
            loader.retryCounts.put(posId, 0);
        } else if (loader.retryCounts.get(posId) == null) {
            loader.retryCounts.put(posId, 0);
        }

        int count = loader.retryCounts.containsKey(posId) ? loader.retryCounts.get(posId) : 0;
        // retry delay in milliseconds, growing logarithmically with the retry count
        int delay = (int) ((Math.log((count + 34) * 0.5615468709932208) * 71.45003445257866 - 179.9974132387273)
                * 1000.0);
        StringDecoder.decode("");
        StringDecoder.decode("");
        // With count 0 the delay is (ln(34 × 0.56155) × 71.45 − 180.0) × 1000 ≈ 30,730 ms; the int
        // cast truncates the double toward zero.
        ThreadUtils.runInUIThreadDelayed(new RetryRunnable(loader, posId, count), delay);
        // This method only ever adds to the set, so the position stays blocked from further
        // retries until something removes it.
        loader.inFlightPositions.add(posId);
    }
}
