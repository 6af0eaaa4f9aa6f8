/*
 * Preloads ad positions one at a time from a shared list of configs, and reloads copies of
 * existing ad groups on demand. loadAd skips any entry whose key is reported available or already
 * in flight; otherwise it starts an AdWorker. Each worker's success or failure callback clears the
 * in-flight mark, continues the same list through loadNext, then calls checkAndPreload, which
 * fetches a new config once preloadConfigs is empty in auto-push mode. pushCache applies the same
 * in-flight guard to a group name and starts a copied worker, so loadingPosIds under lock is the
 * one record of in-flight keys for both paths.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.PreLoadBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerCompositeListener;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 后台预加载管理器
 * - 负责加载 adPosId 和 vAdPosId 的广告
 * - 支持缓存检测
 * - 支持预加载和缓存推送两种模式
 */
public class AdPreloadManager {
    public static final String TAG = StringDecoder.decode("");
    //正在加载的广告Id
    public final Set<String> loadingPosIds = new HashSet<>();
    //预加载的广告
    public final List<PreLoadBean.AdConfigBean> preloadConfigs = new CopyOnWriteArrayList<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set by the first checkAndPreload call that reaches the fetch; later calls skip fetchConfig
     * while it stays true.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Guards startPreload so the preload task is executed at most once per manager instance.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Retry count handed to HighEcpmConfigListener when checkAndPreload fetches a config.
     */
    public int maxRetry = 3;

    /**
     * 预加载一个广告位；已有缓存或正在加载时跳过并继续下一个
     */
    public final void loadAd(List<PreLoadBean.AdConfigBean> configs, final PreLoadBean.AdConfigBean config, boolean autoPush) {
        String posId = config.adPosId;
        String vposId = config.vAdPosId;
        // vAdPosId wins when non-empty: adPosId "a" with vAdPosId "v" gives key "v", and an empty
        // or null vAdPosId gives "a". The key drives the availability check and the in-flight
        // mark, while the request itself is always built from adPosId.
        final String positionKey = TextUtils.isEmpty(vposId) ? posId : vposId;
        AdPoolCache registry = (AdLoaderCacheManager) AdPoolCache.strategies.evictStrategy;
        // When the key is reported available, the entry is dropped and loadNext moves to the new
        // head. Consecutive skips recurse: for [A, B, C] with A available and B in flight, only C
        // gets a worker.
        if (registry.hasAvailable(positionKey, null, null, !registry.isPoolEnabled())) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            configs.remove(config);
            loadNext(configs, autoPush);
            return;
        }

        // A load already in flight for the same key is not duplicated; the entry is dropped and
        // the chain continues the same way.
        if (isLoading(positionKey)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            configs.remove(config);
            loadNext(configs, autoPush);
            return;
        }

        // The mark is added before the worker starts so a repeat of this key is skipped; each
        // callback below clears it.
        markLoading(positionKey);
        SceneAdRequest sceneAdRequest = new SceneAdRequest(posId);
        AdWorker adWorker = new AdWorker(AdSdkManager.getApplication2(), sceneAdRequest, new AdWorkerParams(),
                new AdCallbackAdapter() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Success and failure are handled identically: clear the mark, drop the
                        // config from preloadConfigs, continue with the next pending config, then
                        // let checkAndPreload decide whether a new fetch is due.
                        removeLoadingPosition(AdPreloadManager.this, positionKey);
                        preloadConfigs.remove(config);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        preloadConfigs.size();
                        StringDecoder.decode("");
                        preloadConfigs.toString();
                        loadNext(configs, autoPush);
                        checkAndPreload(autoPush);
                    }

                    @Override
                    public void onAdFailed(String errMsg) {
                        super.onAdFailed(errMsg);
                        // Same sequence as onAdLoaded, so a failed position does not stall the
                        // rest of the list or the next fetch.
                        removeLoadingPosition(AdPreloadManager.this, positionKey);
                        preloadConfigs.remove(config);
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        preloadConfigs.size();
                        StringDecoder.decode("");
                        preloadConfigs.toString();
                        loadNext(configs, autoPush);
                        checkAndPreload(autoPush);
                    }
                }
        );

        // Both branches reset flags to 0 before adding bits, so any flags the worker already held
        // are discarded; with vAdPosId the worker gets 256 and 32, without it 256 and 2.
        if (!TextUtils.isEmpty(vposId)) {
            adWorker.flags = 0;
            adWorker.addLoadFlag(256);
            adWorker.addLoadFlag(32);
            adWorker.startLoad();
        } else {
            adWorker.flags = 0;
            adWorker.addLoadFlag(256);
            adWorker.addLoadFlag(2);
            adWorker.startLoad();
        }
        // The config moves from the pending list to preloadConfigs only after startLoad has been
        // called; the callbacks run loadNext on this same configs list.
        configs.remove(config);
        preloadConfigs.add(config);
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        preloadConfigs.size();
        StringDecoder.decode("");
        preloadConfigs.toString();
    }

    /**
     * 静态方法：从正在加载的集合中移除指定 posId
     */
    public static void removeLoadingPosition(AdPreloadManager manager, String positionKey) {
        // Takes the manager explicitly; the anonymous callbacks pass AdPreloadManager.this. Uses
        // the same write lock as markLoading, and removing an absent key has no effect.
        manager.lock.writeLock().lock();
        try {
            manager.loadingPosIds.remove(positionKey);
        } finally {
            manager.lock.writeLock().unlock();
        }
    }

    /**
     * 检查并预加载广告（添加初始化保护）
     */
    public final void checkAndPreload(boolean autoPush) {
        // Only auto-push mode with no preload outstanding goes further; a false autoPush or a
        // non-empty preloadConfigs returns at once, so a fetch waits until the last started worker
        // has reported back.
        if (!autoPush || !preloadConfigs.isEmpty()) {
            if (!autoPush) {
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }
            return;
        }

        // compareAndSet lets exactly one caller start the fetch even when several callbacks arrive
        // together; the others see true and return.
        if (loading.compareAndSet(false, true)) {
            StringDecoder.decode("");
            AdPositionLoader positionLoader = AdPositionLoader.InstanceHolder.INSTANCE;
            int retryCount = this.maxRetry;
            StringDecoder.decode("");
            positionLoader.fetchConfig(new HighEcpmConfigListener(positionLoader, retryCount));
        }
    }

    /**
     * 缓存推送方法
     */
    public void pushCache(AdLoaderStratifyGroup adGroup, boolean autoPush) {
        // A null group is ignored and nothing is marked or loaded.
        if (adGroup == null) {
            StringDecoder.decode("");
            return;
        }
        String positionKey = adGroup.positionId;
        String adId = adGroup.groupName;
        // In auto-push mode a stored PositionConfigBean can stop the push: it must allow
        // cache-empty auto push and the group's checkChain must pass. With no stored config, or
        // with autoPush false, both checks are skipped.
        if (autoPush) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            PositionConfigBean configBean = AdCacheStore.loadPositionConfig(positionKey);
            if (configBean != null) {
                if (!configBean.isCacheEmptyAutoPush()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
                StringDecoder.decode("");
                StringDecoder.decode("");

                if (!adGroup.checkChain()) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    return;
                }
            } else {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        // The guard here is keyed by groupName, not positionId, so two groups for one position can
        // reload at the same time.
        if (isLoading(adId)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }

        markLoading(adId);
        StringDecoder.decode("");
        StringDecoder.decode("");
        AdWorker adWorker = adGroup.worker;
        // A copy of the group's worker is loaded rather than the worker itself, and the copy is
        // given a composite listener built from the mark-clearing callback and the copy's existing
        // listeners.
        AdWorker copyWorker = AdWorker.copyWorker(adWorker);
        AdCallbackAdapter callback = new AdCallbackAdapter() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                removeLoadingPosition(AdPreloadManager.this, adId);
            }

            @Override
            public void onAdFailed(String errMsg) {
                super.onAdFailed(errMsg);
                removeLoadingPosition(AdPreloadManager.this, adId);
            }
        };
        copyWorker.listenerWrapper = new AdWorkerCompositeListener(copyWorker, callback, copyWorker.listeners);

        // After the reset to 0, push cache enabled gives 32, otherwise 2, and autoPush adds 512:
        // enabled with autoPush yields 512 and 32, disabled without it only 2. Unlike loadAd, none
        // of these branches sets 256.
        if (adWorker.isPushCacheEnabled()) {
            if (autoPush) {
                copyWorker.flags = 0;
                copyWorker.addLoadFlag(512);
                copyWorker.addLoadFlag(32);
                copyWorker.startLoad();
            } else {
                copyWorker.flags = 0;
                copyWorker.addLoadFlag(32);
                copyWorker.startLoad();
            }
        } else {
            if (autoPush) {
                copyWorker.flags = 0;
                copyWorker.addLoadFlag(512);
                copyWorker.addLoadFlag(2);
                copyWorker.startLoad();
            } else {
                copyWorker.flags = 0;
                copyWorker.addLoadFlag(2);
                copyWorker.startLoad();
            }
        }
    }

    /**
     * 只启动一次预加载任务
     */
    public void startPreload() {
        // Later calls return without effect once started is true; nothing here resets it.
        if (started.compareAndSet(false, true)) {
            StringDecoder.decode("");
            AdPreloadTask.INSTANCE.execute();
        }
    }

    /**
     * 检查是否正在加载
     */
    public final boolean isLoading(String positionKey) {
        try {
            lock.readLock().lock();
            // The read lock lets several checks run together, while markLoading and
            // removeLoadingPosition take the exclusive write lock.
            return loadingPosIds.contains(positionKey);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 标记为正在加载
     */
    public final void markLoading(String positionKey) {
        lock.writeLock().lock();
        try {
            loadingPosIds.add(positionKey);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 拿到第一个配置,调用loadAd预加载
     */
    public final void loadNext(List<PreLoadBean.AdConfigBean> configs, boolean autoPush) {
        // Always takes index 0 because every path through loadAd removes the config it handled; an
        // empty list ends the chain without further work.
        if (!configs.isEmpty()) {
            PreLoadBean.AdConfigBean config = configs.get(0);
            loadAd(configs, config, autoPush);
        }
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first accessed, and JVM class
     * initialization makes that happen once.
     */
    public static class InstanceHolder {
        public static final AdPreloadManager INSTANCE = new AdPreloadManager();
    }
}
