/*
 * Keeps loaded ad loaders in per-key pools, a concurrent map of sorted sets, so later ad requests
 * can be served from memory instead of loading again. Loaders enter through addLoader or
 * addToPool, which time-stamp them, tag them by worker mode and cap the pool with trimPool.
 * takeLoader, takeLoaders and findBySession hand loaders out without removing them, while
 * removeExpired, trimPool and removeLoader take entries out. Expired or shown entries dropped by
 * removeExpired or takeLoader get a fill report through reportCacheResult, and expired or trimmed
 * ones go to reportLoss for bidding-loss feedback. takeLoader, takeLoaders and hasAvailable call
 * removeExpired first, so even a read can evict, report and fire the onPoolEmpty hook.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Declared abstract though it has no abstract methods; subclasses can override onPoolEmpty,
 * isPoolEnabled and the other non-final methods, while reportLoss, selectBest, reportCacheResult
 * and trimPool are final.
 */
public abstract class AdPoolCache {

    /**
     * Base prefix for pool keys; the one-argument constructor appends a fixed string and the
     * suffix to it, so instances built with different suffixes get different prefixes.
     */
    public String keyPrefix = StringDecryptor.decrypt("");

    /**
     * When true, trimPool returns at once, so pools grow without the size cap; addLoader and
     * addToPool still add entries as usual.
     */
    public boolean skipQuota = false;

    /**
     * 全场景广告请求的缓存
     */
    public final Map<String, NavigableSet<AdCacheEntry>> cacheByKey = new ConcurrentHashMap<>();

    /**
     * Sends bidding-loss feedback for a loader dropped from a pool. Nothing further happens when
     * the global pool strategy flag is off or the loser's priority is not zero. Otherwise, for a
     * loser that has a target worker in bidding mode, biddingECPMLoss is called with the winner.
     * Non-bidding losers and losers without a worker get no callback.
     */
    public final void reportLoss(AdLoader lostLoader, AdLoader winLoader) {
        boolean enablePools = GlobalConfigManager.Holder.INSTANCE.isAdPoolStrategy();
        if (!enablePools) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            lostLoader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            lostLoader.getSceneAdId();
            lostLoader.getPositionId();
            lostLoader.getEcpmByProperty();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            lostLoader.getSceneAdId();
            lostLoader.getPositionId();
            StringDecryptor.decrypt("");
            return;
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (lostLoader == null || lostLoader.getPriorityS() != 0) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            lostLoader.getSource().getSourceType();
            StringDecryptor.decrypt("");
            lostLoader.getSceneAdId();
            lostLoader.getPositionId();
            lostLoader.getEcpmByProperty();
            StringDecryptor.decrypt("");
            return;
        }

        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        lostLoader.getSource().getSourceType();
        StringDecryptor.decrypt("");
        lostLoader.getSceneAdId();
        lostLoader.getPositionId();
        lostLoader.getEcpmByProperty();
        StringDecryptor.decrypt("");


        if (lostLoader.getTargetWorker() != null) {
            StringDecryptor.decrypt("");
            // A null winner is replaced by the loser, so biddingECPMLoss never receives null here;
            // takeLoader and takeLoaders always pass null, and removeExpired does when no related
            // pool has entries.
            if (winLoader == null) {
                winLoader = lostLoader;
            }
            if (lostLoader.isBiddingMode()) {
                lostLoader.biddingECPMLoss(winLoader);
                StringDecryptor.decrypt("");
            } else {
                StringDecryptor.decrypt("");
            }
        } else {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        lostLoader.getSource().getSourceType();
        StringDecryptor.decrypt("");
        lostLoader.getSceneAdId();
        lostLoader.getPositionId();
        lostLoader.getEcpmByProperty();
        StringDecryptor.decrypt("");
    }

    public AdPoolCache() {

    }

    /**
     * The field initializer has already run, so keyPrefix starts from the base value and gets the
     * fixed string and suffix added once.
     */
    public AdPoolCache(String suffix) {
        keyPrefix = keyPrefix + StringDecryptor.decrypt("") + suffix;
    }

    /**
     * Returns the live set from the map, so changes made through it change the pool; a null or
     * unknown key gives null.
     */
    public Set<AdCacheEntry> getPool(String poolKey) {
        if (poolKey == null) {
            return null;
        }
        if (cacheByKey.containsKey(poolKey)) {
            return cacheByKey.get(poolKey);
        }
        return null;
    }

    /**
     * Serves one loader for a request from the pool under params.sceneId, or returns null. After
     * removeExpired it walks the set in order, drops entries that expired or already showed, holds
     * back zero-priority entries when the pool strategy is on and nothing is loading, lets
     * selectBest break eCPM ties by session, and passes over auto-pushed loaders. The returned
     * loader stays in the pool; only its quote count and statistics change.
     */
    public AdLoader takeLoader(AdLoadParams params) {
        String cacheKey = params.sceneId;
        boolean onlyCached = params.cacheEmpty;
        String vAdPosId = params.vAdPosId;
        String adPosId = params.adPosId;
        AdLoader loader = params.loader;
        boolean autoPush = params.autoPush;
        boolean loading = params.loading;

        // An unknown key returns null without creating a pool.
        if (!cacheByKey.containsKey(cacheKey)) {
            return null;
        }
        NavigableSet<AdCacheEntry> cache = cacheByKey.get(cacheKey);
        if (cache == null || cache.isEmpty()) {
            return null;
        }

        int originSize = cache.size();
        removeExpired(cache);

        if (cache.isEmpty()) {
            return null;
        }

        boolean isShareCache = false;
        // Only keys that start with a fixed prefix can be shared pools, and only when vAdPosId is
        // in the frequency list. In a shared pool an entry is usable only if its scene ad id
        // equals vAdPosId or its ad position id equals adPosId; the rest are passed over
        // untouched.
        if (cacheKey.startsWith(StringDecryptor.decrypt(""))) {
            isShareCache = GlobalConfigManager.Holder.INSTANCE.isInFrequencyList(vAdPosId);
        }

        // True if removeExpired shrank the set, e.g. 4 entries before and 3 after; removals inside
        // the loop set it too. It decides whether onPoolEmpty may fire at the end.
        boolean delExpired = cache.size() < originSize;
        Iterator<AdCacheEntry> iterator = cache.iterator();
        int positionType = -1;
        int pushNum = 0;
        while (iterator.hasNext()) {
            AdCacheEntry entry = iterator.next();
            AdLoader poolLoader = entry.adLoader;
            if (isShareCache) {
                boolean filterCache = (!TextUtils.isEmpty(poolLoader.getSceneAdId()) && poolLoader.getSceneAdId().equals(vAdPosId))
                        || (!TextUtils.isEmpty(poolLoader.getAdPosId()) && poolLoader.getAdPosId().equals(adPosId));
                if (!filterCache) {
                    continue;
                }
            }
            // positionType tracks the last entry that passed the share filter, so onPoolEmpty gets
            // that entry's type, or -1 when none passed.
            positionType = poolLoader.getPositionType();//实际使用的缓存池

            // An entry can expire between removeExpired and this check; it is then reported with
            // status 1, removed through the iterator and reported as a loss with no winner.
            if (entry.isExpired()) {
                if (AdSdkManager.isDebug()) {
                    if (onlyCached) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        poolLoader.getPositionId();
                        StringDecryptor.decrypt("");
                        if (poolLoader.getTargetWorker() != null) {
                            poolLoader.getTargetWorker().getEffectiveAdPosId();
                        }
                        StringDecryptor.decrypt("");
                    } else {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        poolLoader.getPositionId();
                        StringDecryptor.decrypt("");
                        if (poolLoader.getTargetWorker() != null) {
                            poolLoader.getTargetWorker().getEffectiveAdPosId();
                        }
                        StringDecryptor.decrypt("");
                    }
                }
                reportCacheResult(poolLoader, 1);
                iterator.remove();
                delExpired = true;
                reportLoss(poolLoader, null);
                continue;
            }
            // A loader that has already shown cannot serve again: status 2 is reported and it is
            // removed, with no loss report.
            if (poolLoader.isHasTransferShow()) {
                //拿去单个使用
                if (AdSdkManager.isDebug()) {
                    if (onlyCached) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        poolLoader.getPositionId();
                        StringDecryptor.decrypt("");
                        if (poolLoader.getTargetWorker() != null) {
                            poolLoader.getTargetWorker().getEffectiveAdPosId();
                        }
                        StringDecryptor.decrypt("");
                    } else {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        poolLoader.getPositionId();
                        StringDecryptor.decrypt("");
                        if (poolLoader.getTargetWorker() != null) {
                            poolLoader.getTargetWorker().getEffectiveAdPosId();
                        }
                        StringDecryptor.decrypt("");
                    }
                }
                reportCacheResult(poolLoader, 2);
                iterator.remove();
                delExpired = true;
                continue;
            }

            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            // With the pool strategy on and no load in progress, zero-priority entries are held
            // back and the next entry is tried; while params.loading is true they can be served.
            if (!loading && isPoolEnabled()) {
                if (poolLoader.getPriorityS() == 0) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    poolLoader.getPositionId();
                    StringDecryptor.decrypt("");
                    if (poolLoader.getTargetWorker() != null) {
                        poolLoader.getTargetWorker().getEffectiveAdPosId();
                    }
                    StringDecryptor.decrypt("");
                    continue;
                }
            }

            // selectBest may swap in another entry of the same eCPM whose session suits the
            // request better; without ids in params it returns the same entry.
            AdCacheEntry bestEntry = selectBest(params,entry,cache);
            poolLoader = bestEntry.adLoader;
            // An auto-pushed loader that AdLoaderCache still deems valid is not returned. If it is
            // the caller's own loader, pushNum counts it; any other gets an immediate load-finish
            // report with 1. The loop then tries the next entry.
            if (autoPush && AdLoaderCache.isCacheValid(poolLoader)) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                poolLoader.getPositionId();
                StringDecryptor.decrypt("");
                poolLoader.getPositionType();
                StringDecryptor.decrypt("");
                poolLoader.getSessionId();
                StringDecryptor.decrypt("");
                if (loader != null && poolLoader == loader) {
                    pushNum++;
                } else {
                    StatisticsReporter.reportAdLoadFinish(poolLoader.getStatisticsAdBean(), 1);
                }
                continue;
            }

            // When the caller's own loader was skipped as auto-pushed but a different loader is
            // returned, the caller's loader gets its load-finish report here. loader is non-null
            // whenever pushNum is positive, since pushNum only grows when loader matched.
            if (pushNum > 0) {
                if (poolLoader != loader) {
                    StatisticsReporter.reportAdLoadFinish(loader.getStatisticsAdBean(), 1);
                }
            }

            if (AdSdkManager.isDebug()) {
                if (onlyCached) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    poolLoader.getPositionId();
                    StringDecryptor.decrypt("");
                    if (poolLoader.getTargetWorker() != null) {
                        poolLoader.getTargetWorker().getEffectiveAdPosId();
                    }
                    StringDecryptor.decrypt("");
                } else {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    poolLoader.getPositionId();
                    StringDecryptor.decrypt("");
                    if (poolLoader.getTargetWorker() != null) {
                        poolLoader.getTargetWorker().getEffectiveAdPosId();
                    }
                    StringDecryptor.decrypt("");
                }
            }
            if (AdSdkManager.isDebug()) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                cache.toString();
            }
            // When params.cacheEmpty is false the quote count is raised; trimPool keeps any
            // over-limit entry with a quote count above zero, so a taken loader is not trimmed
            // away.
            if (!onlyCached) {
                poolLoader.addCacheQuoteCount();
            }
            // Every loader handed out from the pool gets -1 as its placement eCPM statistic;
            // takeLoaders does the same for the loaders it collects.
            poolLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1);
            return poolLoader;
        }

        // Reached when nothing could be served. The hook fires only if this call removed something
        // and the set is now empty; if removeExpired alone emptied it, the early return above
        // applies and removeExpired has already fired the hook.
        if (delExpired && cache.size() == 0) {
            onPoolEmpty(positionType);
        }

        return null;
    }


    /**
     * Like takeLoader but returns up to two loaders in an array of length 2 with null slots when
     * fewer are usable; the array itself is never null. There is no shared-pool filter and
     * zero-priority entries are not held back. Expired and shown entries are removed without fill
     * reports, and onPoolEmpty is only reached through removeExpired.
     */
    public AdLoader[] takeLoaders(AdLoadParams params) {
        String cacheKey = params.sceneId;
        boolean onlyCached = params.cacheEmpty;
        String vAdPosId = params.vAdPosId;
        String adPosId = params.adPosId;
        AdLoader loader = params.loader;
        boolean autoPush = params.autoPush;

        AdLoader[] adLoaders = new AdLoader[2];
        if (!cacheByKey.containsKey(cacheKey)) {
            return adLoaders;
        }
        NavigableSet<AdCacheEntry> cache = cacheByKey.get(cacheKey);
        AdCacheEntry bestEntry = null;
        int maxSize = 0;
        if (cache != null && !cache.isEmpty()) {
            removeExpired(cache);

            if (cache.isEmpty()) {
                return adLoaders;
            }

            Iterator<AdCacheEntry> iterator = cache.iterator();
            StringDecryptor.decrypt("");
            // Stops once two loaders are collected; later entries, expired ones included, are left
            // for the next call.
            while (iterator.hasNext() && maxSize < 2) {
                StringDecryptor.decrypt("");
                AdCacheEntry entry = iterator.next();
                AdLoader poolLoader = entry.adLoader;
                // Same expiry handling as takeLoader, but without a fill report.
                if (entry.isExpired()) {
                    if (AdSdkManager.isDebug()) {
                        if (onlyCached) {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            poolLoader.getPositionId();
                            StringDecryptor.decrypt("");
                            if (poolLoader.getTargetWorker() != null) {
                                poolLoader.getTargetWorker().getEffectiveAdPosId();
                            }
                            StringDecryptor.decrypt("");
                        } else {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            poolLoader.getPositionId();
                            StringDecryptor.decrypt("");
                            if (poolLoader.getTargetWorker() != null) {
                                poolLoader.getTargetWorker().getEffectiveAdPosId();
                            }
                            StringDecryptor.decrypt("");
                        }
                    }
                    iterator.remove();
                    reportLoss(poolLoader, null);
                    continue;
                }
                if (poolLoader.isHasTransferShow()) {
                    //拿去单个使用
                    if (AdSdkManager.isDebug()) {
                        if (onlyCached) {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            poolLoader.getPositionId();
                            StringDecryptor.decrypt("");
                            if (poolLoader.getTargetWorker() != null) {
                                poolLoader.getTargetWorker().getEffectiveAdPosId();
                            }
                            StringDecryptor.decrypt("");
                        } else {
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            poolLoader.getPositionId();
                            StringDecryptor.decrypt("");
                            if (poolLoader.getTargetWorker() != null) {
                                poolLoader.getTargetWorker().getEffectiveAdPosId();
                            }
                            StringDecryptor.decrypt("");
                        }
                    }
                    iterator.remove();
                    continue;
                }
                // Auto-pushed valid loaders are skipped; the caller's own is skipped silently, any
                // other gets a load-finish report with 1.
                if (autoPush && AdLoaderCache.isCacheValid(poolLoader)) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    poolLoader.getPositionId();
                    StringDecryptor.decrypt("");
                    poolLoader.getPositionType();
                    StringDecryptor.decrypt("");
                    poolLoader.getSessionId();
                    StringDecryptor.decrypt("");
                    if (loader != null && poolLoader == loader) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        poolLoader.getSceneAdId();
                        StringDecryptor.decrypt("");
                        poolLoader.getPositionId();
                        StringDecryptor.decrypt("");
                    } else {
                        StatisticsReporter.reportAdLoadFinish(poolLoader.getStatisticsAdBean(), 1);
                    }
                    continue;
                }
                if (AdSdkManager.isDebug()) {
                    if (onlyCached) {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        poolLoader.getPositionId();
                        StringDecryptor.decrypt("");
                        if (poolLoader.getTargetWorker() != null) {
                            poolLoader.getTargetWorker().getEffectiveAdPosId();
                        }
                        StringDecryptor.decrypt("");
                    } else {
                        StringDecryptor.decrypt("");
                        StringDecryptor.decrypt("");
                        poolLoader.getPositionId();
                        StringDecryptor.decrypt("");
                        if (poolLoader.getTargetWorker() != null) {
                            poolLoader.getTargetWorker().getEffectiveAdPosId();
                        }
                        StringDecryptor.decrypt("");
                    }
                }
                if (AdSdkManager.isDebug()) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    cache.toString();
                }
                poolLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(-1);
                adLoaders[maxSize++] = poolLoader;
                // bestEntry ends as the entry of the last collected loader, so when two were found
                // selectBest below looks for ties with the second one.
                bestEntry = entry;
            }
        }

        // Reordering needs at least one loader and at least one id to match sessions against.
        if (maxSize > 0 && (!TextUtils.isEmpty(vAdPosId) || !TextUtils.isEmpty(adPosId))) {
            AdCacheEntry entry = selectBest(params,bestEntry,cache);
            AdLoader bestLoader = entry.adLoader;
            if (maxSize == 2) {
                AdLoader loader1 = adLoaders[0];
                AdLoader loader2 = adLoaders[1];
                if (bestLoader == loader1 || bestLoader == loader2) {
                    // The session winner is one of the two: only when both share an eCPM and the
                    // winner is second are they swapped. Example: A and B both at eCPM 50 with B
                    // winning gives [B, A]; with A at 60 and B at 50 the order stays.
                    if (loader1.getEcpmByProperty() == loader2.getEcpmByProperty() && loader2 == bestLoader) {
                        AdLoader temp = adLoaders[0];
                        adLoaders[0] = adLoaders[1];
                        adLoaders[1] = temp;
                    }
                } else {
                    // The winner is a third entry tied with the second loader. If both collected
                    // loaders share an eCPM, the winner takes slot 0 and the first loader moves to
                    // slot 1, dropping the old second; otherwise the winner replaces the second.
                    // Example: [A 60, B 50] with winner C at 50 becomes [A, C].
                    if (loader1.getEcpmByProperty() == loader2.getEcpmByProperty()) {
                        adLoaders[0] = bestLoader;
                        adLoaders[1] = loader1;
                    } else {
                        adLoaders[1] = bestLoader;
                    }
                }
            } else {
                // With one loader, slot 0 becomes the session winner, which is that loader or
                // another of the same eCPM.
                adLoaders[0] = bestLoader;
            }
        }

        // Quote counts are raised on the final contents of the array, after reordering.
        if (!onlyCached) {
            for (int i = 0; i < 2; i++) {
                AdLoader pool = adLoaders[i];
                if (pool != null) {
                    pool.addCacheQuoteCount();
                }
            }
        }

        return adLoaders;
    }


    /**
     * Breaks eCPM ties by session: it gathers usable entries with exactly the same eCPM as entry,
     * sorts them with SessionComparator built from the two ids and returns the first. The scan
     * starts at the head of the set and stops at the first usable entry whose eCPM differs, so
     * only ties placed before any differing usable entry are seen. With no ids, or no tie found,
     * entry is returned as is.
     */
    public final AdCacheEntry selectBest(AdLoadParams params, AdCacheEntry entry, NavigableSet<AdCacheEntry> cache){
        String vAdPosId = params.vAdPosId;
        String adPosId = params.adPosId;
        boolean loading = params.loading;
        boolean autoPush = params.autoPush;

        if (TextUtils.isEmpty(vAdPosId) && TextUtils.isEmpty(adPosId)) {
            return entry;
        }
        ArrayList<AdCacheEntry> bestEntries = new ArrayList<>();
        //选出与当前价格相同的缓存，再按会话排序
        AdLoader bestLoad = entry.adLoader;
        double bestEcpm = bestLoad.getEcpmByProperty();
        Iterator<AdCacheEntry> tmpItr = cache.iterator();
        while (tmpItr.hasNext()) {
            AdCacheEntry tmpEntry = tmpItr.next();
            AdLoader tmpPoolLoader = tmpEntry.adLoader;
            // Expired and shown entries and entry itself are skipped; entry is added once, at the
            // front, when the first tie appears.
            if (tmpEntry.isExpired() || (tmpPoolLoader != null && tmpPoolLoader.isHasTransferShow()) || tmpEntry == entry) {
                continue;
            }
            // Mirrors takeLoader's hold-back rule, so a zero-priority entry cannot win the tie
            // unless a load is in progress or the pool strategy is off.
            if (!loading && isPoolEnabled() && tmpPoolLoader != null) {
                if (tmpPoolLoader.getPriorityS() == 0) {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    tmpPoolLoader.getPositionId();
                    StringDecryptor.decrypt("");
                    if (tmpPoolLoader.getTargetWorker() != null) {
                        tmpPoolLoader.getTargetWorker().getEffectiveAdPosId();
                    }
                    StringDecryptor.decrypt("");
                    continue;
                }
            }
            if (autoPush && AdLoaderCache.isCacheValid(tmpPoolLoader)) {
                continue;
            }
            // A missing loader counts as eCPM 0, and prices compare with exact double equality, so
            // 50.0 and 50.01 are not a tie.
            double tmpEcpm = tmpPoolLoader != null ? tmpPoolLoader.getEcpmByProperty() : 0;
            if (bestEcpm != tmpEcpm) {
                break;
            }
            if(bestEntries.size()==0){
                bestEntries.add(entry);
            }
            bestEntries.add(tmpEntry);
        }
        if(bestEntries.size()>0){
            Collections.sort(bestEntries,new SessionComparator(vAdPosId,adPosId));
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            new SimpleDateFormat(StringDecryptor.decrypt(""), Locale.CHINA);
            for(AdCacheEntry tmpEntry:bestEntries){
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                tmpEntry.adLoader.getSceneAdId();
                StringDecryptor.decrypt("");
                tmpEntry.adLoader.getAdPosId();
                StringDecryptor.decrypt("");
                tmpEntry.adLoader.getPositionId();
                StringDecryptor.decrypt("");
                tmpEntry.adLoader.getSource().getSourceType();
                StringDecryptor.decrypt("");
                tmpEntry.adLoader.getEcpm();
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
            }
            StringDecryptor.decrypt("");
            // The head of the sorted tie list wins; it may be entry itself.
            entry = bestEntries.get(0);
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            entry.adLoader.getSceneAdId();
            StringDecryptor.decrypt("");
            entry.adLoader.getPositionId();
        }else{
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            entry.adLoader.getPositionId();
        }
        return entry;
    }

    /**
     * Moves a batch of entries from loadersRunLimit into the pool for cacheKey. Entries already
     * present in cachedAds are left out, the pool is trimmed around the batch's first loader, and
     * loadersRunLimit is then cleared, so the caller's set is emptied by this call. A null or
     * empty batch changes nothing.
     */
    public void addToPool(String cacheKey, Set<AdCacheEntry> loadersRunLimit, Set<AdCacheEntry> cachedAds) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        if (loadersRunLimit == null || loadersRunLimit.isEmpty()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return;
        }
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        loadersRunLimit.toString();

        // A missing pool is created and registered before adding so the batch has a set to land
        // in.
        NavigableSet<AdCacheEntry> cache = cacheByKey.get(cacheKey);
        if (cache == null) {
            cache = new ConcurrentSkipListSet<>();
            cacheByKey.put(cacheKey, cache);
        }

        //跳过已在 cachedAds 中的广告
        if (cachedAds != null && cachedAds.size() != 0) {
            Iterator<AdCacheEntry> iterator = loadersRunLimit.iterator();
            while (iterator.hasNext()) {
                AdCacheEntry entry = iterator.next();
                AdLoader loader = entry.adLoader;
                // Membership uses cachedAds.contains, so what counts as already cached depends on
                // AdCacheEntry's equality or, for a sorted set, its ordering.
                if (!cachedAds.contains(entry)) {
                    cache.add(entry);
                } else {
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    loader.getPositionId();
                    StringDecryptor.decrypt("");
                }
            }
        } else {
            // Entries that compare equal to ones already in the pool are not added again, since
            // the skip-list set uses the ordering for duplicates.
            cache.addAll(loadersRunLimit);
        }


        // Read before the clear below; the early return guarantees the batch is non-empty. Even if
        // every entry was already in cachedAds, the pool is still trimmed.
        AdLoader first = loadersRunLimit.iterator().next().adLoader;
        trimPool(cache, first);
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        cache.toString();
        // Empties the caller's set after trimming; the batch does not remain there.
        loadersRunLimit.clear();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        loadersRunLimit.toString();
    }

    /**
     * Finds a loader by session id without removing it, skipping expired, null and already-shown
     * entries. positionType 1 asks for a bidding or multilevel loader; any other value asks for
     * one in neither mode, so one session can return different loaders per type. A null session id
     * or unknown key gives null.
     */
    public AdLoader findBySession(String key, String sessionId, int positionType) {
        if (sessionId == null) {
            return null;
        }
        if (!cacheByKey.containsKey(key)) {
            return null;
        }
        NavigableSet<AdCacheEntry> cache = cacheByKey.get(key);
        if (cache == null) {
            return null;
        }
        Iterator<AdCacheEntry> iterator = cache.iterator();
        while (iterator.hasNext()) {
            AdCacheEntry entry = iterator.next();
            if (entry.isExpired()) {
                continue;
            }
            AdLoader poolLoader = entry.adLoader;
            if (poolLoader == null) {
                continue;
            }
            if (poolLoader.isHasTransferShow()) {
                continue;
            }
            if (sessionId.equals(poolLoader.getSessionId())) {
                boolean isTargetSession = false;
                if (positionType == 1) {
                    isTargetSession = poolLoader.isBiddingMode() || poolLoader.isMultilevelMode();
                } else {
                    isTargetSession = !poolLoader.isBiddingMode() && !poolLoader.isMultilevelMode();
                }
                if (isTargetSession) {
                    return poolLoader;
                }
            }
        }
        return null;
    }


    /**
     * Evicts expired and already-shown entries from one pool. An expired entry this call actually
     * removed is reported as a loss against the highest-priced head of its related pools and gets
     * fill status 1; a shown entry gets status 2 and no loss. If anything was removed and the set
     * ended empty, onPoolEmpty gets the position type of the last entry iterated.
     */
    public void removeExpired(NavigableSet<AdCacheEntry> cached) {
        Iterator<AdCacheEntry> iterator = cached.iterator();
        boolean find = false;
        int positionType = -1;
        while (iterator.hasNext()) {
            AdCacheEntry entry = iterator.next();
            AdLoader loader = entry.adLoader;
            positionType = loader.getPositionType();
            if (entry.isExpired()) {
                // Removal goes through the set; ret is false when another thread removed the entry
                // first, so only the thread that removed it sends the reports below.
                boolean ret = cached.remove(entry);
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                loader.getSceneAdId();
                StringDecryptor.decrypt("");
                loader.getPositionId();
                StringDecryptor.decrypt("");
                loader.getEcpmByProperty();
                StringDecryptor.decrypt("");

                if (ret) {
                    AdWorker worker = entry.adLoader.getTargetWorker();
                    String vAdPosId = "";
                    // Related pools are those whose key equals a fixed prefix plus the worker's
                    // position type key, a fixed prefix plus its position type text, or its
                    // effective ad position id; without a worker none of these is built from it.
                    String adPosIdKey = worker != null ? StringDecryptor.decrypt("") + entry.adLoader.getTargetWorker().getAdPositionTypeKey() : "";
                    String posIdKey = entry.adLoader.getTargetWorker() != null ? StringDecryptor.decrypt("") + entry.adLoader.getTargetWorker().getAdPositionTypeText() : "";
                    if (entry.adLoader.getTargetWorker() != null) {
                        vAdPosId = entry.adLoader.getTargetWorker().getEffectiveAdPosId();
                    }
                    //在相关的池子里找出价最高的广告
                    AdCacheEntry maxEntry = null;
                    // Each related pool's first entry stands for that pool, and the higher
                    // getEcpm() wins; on equal prices the key met first in map iteration keeps it.
                    // first() throws NoSuchElementException if a pool empties between the size
                    // check and the call, which ends the search with whatever was found so far.
                    try {
                        Iterator<String> keys = cacheByKey.keySet().iterator();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            if (key.equals(adPosIdKey) || key.equals(posIdKey) || key.equals(vAdPosId)) {
                                NavigableSet<AdCacheEntry> entries = cacheByKey.get(key);
                                if (entries != null && entries.size() != 0) {
                                    if (maxEntry == null) {
                                        maxEntry = entries.first();
                                    } else {
                                        if (maxEntry.adLoader.getEcpm() < entries.first().adLoader.getEcpm()) {
                                            maxEntry = entries.first();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (NoSuchElementException e) {
                        //池子被同时清空时忽略
                    }
                    AdLoader maxLoader = maxEntry != null ? maxEntry.adLoader : null;
                    // maxLoader is null when no related pool had entries, and reportLoss then
                    // names the loser itself as winner.
                    reportLoss(entry.adLoader, maxLoader);
                    reportCacheResult(loader, 1);
                    find = true;
                }
                continue;
            }

            // Reached only for unexpired entries; a shown one is removed with status 2 and no loss
            // report.
            if (loader.isHasTransferShow()) {
                boolean ret = cached.remove(entry);
                if (ret) {
                    reportCacheResult(loader, 2);
                    find = true;
                }
            }
        }
        if (find && cached.size() == 0) {
            onPoolEmpty(positionType);
        }
    }

    /**
     * Builds a one-line description of a pool for statistics: a fixed header, then the key between
     * fixed strings, then each entry's position id followed by a fixed string, in set order. For
     * an unknown key only the header is returned.
     */
    public String buildPoolInfo(String cacheKey) {
        StringBuilder buff = new StringBuilder(StringDecryptor.decrypt(""));
        NavigableSet<AdCacheEntry> cache = cacheByKey.get(cacheKey);
        if (cache != null) {
            buff.append(StringDecryptor.decrypt("")).append(cacheKey).append(StringDecryptor.decrypt(""));
            for (AdCacheEntry entry : cache) {
                buff.append(entry.adLoader.getPositionId()).append(StringDecryptor.decrypt(""));
            }
        }
        return buff.toString();
    }

    /**
     * 只检查是否有可用缓存，不从流量池内取出
     */
    public boolean hasAvailable(String cacheKey, String sceneAdId, String adPosId, boolean strictMode) {
        if (cacheKey == null) {
            return false;
        }
        if (!cacheByKey.containsKey(cacheKey)) {
            return false;
        }
        NavigableSet<AdCacheEntry> cache = cacheByKey.get(cacheKey);
        // Although this method only checks, it calls removeExpired, so expired and shown entries
        // are evicted and reported here too.
        if (cache != null && !cache.isEmpty()) {
            removeExpired(cache);
        }
        if (cache == null || cache.isEmpty()) {
            return false;
        }
        boolean isShareCache = false;
        // Shared pools follow takeLoader's rule: only entries whose scene ad id or ad position id
        // matches count. Outside strict mode a matching entry also needs a non-zero priority.
        if (cacheKey.startsWith(StringDecryptor.decrypt(""))) {
            isShareCache = GlobalConfigManager.Holder.INSTANCE.isInFrequencyList(sceneAdId);
        }
        if (isShareCache) {
            for (AdCacheEntry entry : cache) {
                AdLoader poolLoader = entry.adLoader;
                if (strictMode || poolLoader.getPriorityS() != 0) {
                    boolean filterCache = (!TextUtils.isEmpty(poolLoader.getSceneAdId()) && poolLoader.getSceneAdId().equals(sceneAdId))
                            || (!TextUtils.isEmpty(poolLoader.getAdPosId()) && poolLoader.getAdPosId().equals(adPosId));
                    if (filterCache) {
                        return true;
                    }
                }
            }
        } else {
            // For other pools strict mode accepts any remaining entry, while outside it only a
            // priority above zero counts; the shared branch above accepts any non-zero priority,
            // negative ones included.
            if(strictMode){
                return true;
            }
            for (AdCacheEntry entry : cache) {
                AdLoader poolLoader = entry.adLoader;
                if (poolLoader.getPriorityS() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hook run when evictions leave a pool empty, with the position type of an entry from that
     * pool or -1; it does nothing here and subclasses may override it.
     */
    public void onPoolEmpty(int positionType) {

    }


    /**
     * Reports a fill result for a loader leaving a pool; the callers pass 1 for expired and 2 for
     * shown entries. When the loader's worker has a non-empty cacheKey, buildPoolInfo's
     * description of that pool is stored on the statistics bean first; the key passed on is null
     * when there is no worker.
     */
    public final void reportCacheResult(AdLoader loader, int status) {
        StatisticsAdBean statistics = loader.getStatisticsAdBean();
        String key = null;
        if (loader.getTargetWorker() != null) {
            key = loader.getTargetWorker().cacheKey;
        }
        if (!TextUtils.isEmpty(key)) {
            // removeExpired calls this after removing the entry, while takeLoader calls it before
            // iterator.remove, so whether the leaving loader appears in the description depends on
            // the caller.
            String cachePoolStr = buildPoolInfo(key);
            statistics.setCachePoolStrWhenAdShow(cachePoolStr);
        }
        StatisticsReporter.reportAdFill(statistics, key, status,loader.getPositionId());
    }

    /**
     * 添加广告请求结果
     *
     * @param cacheKey 池子标签
     * @param loader   待缓存的广告
     */
    public void addLoader(String cacheKey, AdLoader loader) {
        // Caches one finished loader under cacheKey. Null loaders, loaders that do not support
        // caching and ones that already showed are ignored. The stored item is loader.toCache(),
        // stamped with the current elapsed-realtime time, after which impression orders of the
        // whole pool are renumbered.
        if (loader == null) {
            return;
        }
        if (!loader.isSupportCache()) {
            if (AdSdkManager.isDebug()) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                loader.getPositionId();
                StringDecryptor.decrypt("");
                if (loader.getTargetWorker() != null) {
                    loader.getTargetWorker().getEffectiveAdPosId();
                }
                StringDecryptor.decrypt("");
            }
            return;
        }
        if (loader.isHasTransferShow()) {
            if (AdSdkManager.isDebug()) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                loader.getPositionId();
                StringDecryptor.decrypt("");
                if (loader.getTargetWorker() != null) {
                    loader.getTargetWorker().getEffectiveAdPosId();
                }
                StringDecryptor.decrypt("");
            }
            return;
        }
        boolean needTrimPool = true;
        AdWorker worker = loader.getTargetWorker();
        if (worker != null) {
            // The worker's flags are tested in order: timing or flag 16 wins over preload, which
            // wins over fullscreen. Preload and fullscreen loaders are tagged for their pools and
            // exempt from trimming.
            if (worker.isTimingEnabled() || worker.hasFlag(16)) {
                loader.setVADPosIdRequest();
            } else if (worker.isPreloadEnabled()) {
                loader.setHighEcpmPoolCache();
                needTrimPool = false;
            } else if (worker.isFullscreenEnabled()) {
                loader.setBottomAdPoolCache();
                needTrimPool = false;
            }
        }
        AdLoader cacheLoader = loader.toCache();

        NavigableSet<AdCacheEntry> cached;
        // A key mapped to null gets a fresh set, which the put at the end registers.
        if (cacheByKey.containsKey(cacheKey)) {
            cached = cacheByKey.get(cacheKey);
            if (cached == null) {
                cached = new ConcurrentSkipListSet<>();
            }
        } else {
            cached = new ConcurrentSkipListSet<>();
            cacheByKey.put(cacheKey, cached);
        }

        // The stamp uses the same clock as the age computed in trimPool, so it does not follow
        // wall-clock changes.
        long nowTime = SystemClock.elapsedRealtime();
        cached.add(new AdCacheEntry(cacheLoader, nowTime));
        if (AdSdkManager.isDebug()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            cacheLoader.getPositionId();
            StringDecryptor.decrypt("");
            if (cacheLoader.getTargetWorker() != null) {
                cacheLoader.getTargetWorker().getEffectiveAdPosId();
            }
            StringDecryptor.decrypt("");
        }

        // trimPool gets the original loader, not cacheLoader, as the current loader whose worker
        // decides which over-limit entries are protected.
        if (needTrimPool) {
            trimPool(cached, loader);
        }

        // Example: with auto strategy on and a succeeded loader, a pool of three gets orders 1, 2,
        // 3 in set order; otherwise 0, 1, 2. Renumbering runs after trimming, so removed entries
        // get no number.
        boolean autoStrategy = worker != null && worker.isAutoStrategyEnabled() && loader.getSucceedLoader() != null;
        int order = autoStrategy ? 1 : 0;
        for (AdCacheEntry entry : cached) {
            entry.adLoader.setImpressionOrder(order);
            order++;
        }
        if (AdSdkManager.isDebug()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            cacheLoader.getPositionId();
            StringDecryptor.decrypt("");
            if (cacheLoader.getTargetWorker() != null) {
                cacheLoader.getTargetWorker().getEffectiveAdPosId();
            }
            StringDecryptor.decrypt("");
        }
        cacheByKey.put(cacheKey, cached);
        if (AdSdkManager.isDebug()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            cached.toString();
        }
    }

    /**
     * 是否允许启用缓存出价逻辑
     */
    public boolean isPoolEnabled() {
        // The same global flag gates reportLoss; overriding this changes which entries takeLoader
        // and selectBest hold back but not whether losses are reported.
        return GlobalConfigManager.Holder.INSTANCE.isAdPoolStrategy();
    }


    /**
     * 移除广告
     */
    public void removeLoader(String cacheKey, AdLoader loader) {
        StringDecryptor.decrypt("");
        // Removes one loader from the pool for cacheKey. It first tries a probe entry built from
        // the loader and the current time, which works only if AdCacheEntry's ordering treats that
        // probe as equal to the stored entry. Otherwise it finds the first entry holding the same
        // loader reference and rebuilds the pool without it.
        if (cacheKey == null) {
            return;
        }

        if (!cacheByKey.containsKey(cacheKey)) {
            return;
        }
        NavigableSet<AdCacheEntry> cache = cacheByKey.get(cacheKey);
        if (AdSdkManager.isDebug()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            cache.toString();
        }
        if (cache.isEmpty()) {
            return;
        }

        long now = SystemClock.elapsedRealtime();
        AdCacheEntry entry = new AdCacheEntry(loader, now);
        boolean ret = cache.remove(entry);
        StringDecryptor.decrypt("");
        if (!ret) {
            //按 loader 引用查找并重建池子
            StringDecryptor.decrypt("");
            entry.adLoader.getPositionId();
            // The fallback builds a new set and puts it in the map even when no entry matched, so
            // code still holding the old set, such as a running iteration, keeps seeing the old
            // contents.
            ArrayList<AdCacheEntry> entries = new ArrayList<>(cache);
            AdCacheEntry entrytmp = null;
            for (AdCacheEntry iEntry : entries) {
                if (iEntry.adLoader == entry.adLoader) {
                    entrytmp = iEntry;
                    break;
                }
            }
            if (entrytmp != null) {
                entries.remove(entrytmp);
            }
            NavigableSet<AdCacheEntry> copyCache = new ConcurrentSkipListSet<>(entries);
            cacheByKey.put(cacheKey, copyCache);
            if (AdSdkManager.isDebug()) {
                StringDecryptor.decrypt("");
                StringDecryptor.decrypt("");
                cacheByKey.get(cacheKey).toString();
            }
            return;
        }

        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        loader.getPositionId();
        StringDecryptor.decrypt("");
        if (loader.getTargetWorker() != null) {
            loader.getTargetWorker().getEffectiveAdPosId();
        }
        StringDecryptor.decrypt("");
        if (AdSdkManager.isDebug()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            cache.toString();
        }
    }


    /**
     * Caps the zero-priority part of a pool at bidCacheLimit, and only runs when the whole pool
     * exceeds that limit. Non-cache loaders and entries with non-zero priority or already shown
     * are always kept, while expired cache entries are dropped. Zero-priority entries are ranked
     * with PriorityComparator; past the limit an entry survives only if the current loader's
     * worker or its own show-cache worker calls it current, or its quote count is above zero.
     * Dropped entries are reported as losses to the pool's head.
     */
    public final void trimPool(NavigableSet<AdCacheEntry> cached, AdLoader current) {
        if (skipQuota) {
            return;
        }
        if (cached.size() < 1) {
            return;
        }
        AdLoader first;
        // first is the given current loader, or the pool's head when none is passed; its worker is
        // asked which entries to protect.
        if (current == null) {
            first = cached.first().adLoader;
        } else {
            first = current;
        }

        // A limit below 1 becomes 3. Example: limit 3 and a pool of 6 with 2 priority and 4
        // zero-priority entries: the top 3 zero-priority entries stay and the fourth goes unless
        // protected, leaving 5, so a pool can stay above the limit.
        int limit = GlobalConfigManager.Holder.INSTANCE.bidCacheLimit;

        if (limit < 1){
            limit = 3;
        }

        if (cached.size() > limit) {
            ArrayList<AdCacheEntry> unPriority = new ArrayList<>();
            ConcurrentSkipListSet<AdCacheEntry> set = new ConcurrentSkipListSet<>();
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            cached.size();
            // The head taken before trimming is the winner named in every loss report below.
            AdCacheEntry maxEntry = cached.first();
            AdCacheEntry entry;
            Iterator<AdCacheEntry> iterator = cached.iterator();
            while (iterator.hasNext()) {
                entry = iterator.next();
                AdLoader poolLoader = entry.adLoader;
                // Non-cache loaders are kept before the expiry check, so they are never dropped
                // here.
                if (!poolLoader.isCache()) {
                    set.add(entry);
                    continue;
                }
                if (entry.isExpired()) {
                    iterator.remove();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    poolLoader.getSceneAdId();
                    StringDecryptor.decrypt("");
                    poolLoader.getPositionId();
                    StringDecryptor.decrypt("");
                    poolLoader.getEcpmByProperty();
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    Integer.toHexString(entry.hashCode());
                    reportLoss(poolLoader, maxEntry.adLoader);
                    continue;
                }
                if (poolLoader.getPriorityS() == 0 && !poolLoader.isHasTransferShow()) {
                    unPriority.add(entry);
                } else {
                    set.add(entry);
                }
            }
            Collections.sort(unPriority, PriorityComparator.INSTANCE);
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            unPriority.size();
            if (unPriority.size() > limit) {
                int remainSize = 0;
                for (AdCacheEntry tmp : unPriority) {
                    remainSize++;
                    if (remainSize <= limit) {
                        set.add(tmp);
                    } else {
                        AdLoader tmpPoolItem = tmp.adLoader;
                        boolean matchCurrentLoader = false;
                        if (first.getTargetWorker() != null && first.getTargetWorker().isCurrentLoader(tmpPoolItem)) {
                            matchCurrentLoader = true;
                        }
                        boolean referCurrentLoader = false;
                        if (tmpPoolItem.getShowCacheAdWorker() != null && tmpPoolItem.getShowCacheAdWorker().isCurrentLoader(tmpPoolItem)) {
                            referCurrentLoader = true;
                        }
                        if ((matchCurrentLoader || referCurrentLoader) || tmpPoolItem.getCacheQuoteCount() > 0) {
                            set.add(tmp);
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            tmpPoolItem.getSceneAdId();
                            StringDecryptor.decrypt("");
                            tmpPoolItem.getPositionId();
                            StringDecryptor.decrypt("");
                            tmpPoolItem.getEcpmByProperty();
                            StringDecryptor.decrypt("");
                            Integer.toHexString(tmp.hashCode());
                        } else {
                            cached.remove(tmp);
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            tmpPoolItem.getSceneAdId();
                            StringDecryptor.decrypt("");
                            tmpPoolItem.getPositionId();
                            StringDecryptor.decrypt("");
                            tmpPoolItem.getEcpmByProperty();
                            StringDecryptor.decrypt("");
                            StringDecryptor.decrypt("");
                            Integer.toHexString(tmp.hashCode());
                            reportLoss(tmpPoolItem, maxEntry.adLoader);
                        }
                    }
                }
            } else {
                set.addAll(unPriority);
            }
            // The pool is refilled from the kept set only when sizes differ; an empty kept set
            // leaves the pool as it is.
            if (set.size() > 0) {
                if (set.size() != cached.size()) {
                    cached.clear();
                    cached.addAll(set);
                }
            }
            if (AdSdkManager.isDebug()) {
                for (AdCacheEntry tmp : cached) {
                    AdLoader tmpPoolItem = tmp.adLoader;
                    StringDecryptor.decrypt("");
                    StringDecryptor.decrypt("");
                    tmpPoolItem.getSceneAdId();
                    StringDecryptor.decrypt("");
                    tmpPoolItem.getPositionId();
                    StringDecryptor.decrypt("");
                    Integer.toHexString(tmp.hashCode());
                    StringDecryptor.decrypt("");
                    tmpPoolItem.getPriorityS();
                    StringDecryptor.decrypt("");
                    long value = SystemClock.elapsedRealtime() - tmp.cacheStartTime;
                    value = value / 1000;
                    StringDecryptor.decrypt("");
                    tmpPoolItem.getEcpm();
                }
            }
        }
    }


    /**
     * One shared Strategies object under three names. Creating it initializes the Strategies
     * class, so all four implementations are built when AdPoolCache itself is initialized.
     */
    public static final Strategies STRATEGIES = new Strategies(), strategies = STRATEGIES, instance = STRATEGIES;

    /**
     * Holds the pool helpers as static fields and declares no instance fields, so access goes
     * through the class; highEcpmCache, adLoaderCache and sharePool are aliases of the first
     * three.
     */
    public static class Strategies {
        public static final AdPositionFilter poolStrategy = new AdConfigService();
        public static final EvictStrategy evictStrategy = new AdLoaderCacheManager();
        public static final CachePool sortStrategy = new SharePool();
        public static final CacheOperateExtension matchStrategy = new BottomAdPoolCache();
        public static final AdPositionFilter highEcpmCache = poolStrategy;
        public static final AdCacheApi adLoaderCache = evictStrategy;
        public static final CachePool sharePool = sortStrategy;
    }

    /**
     * Pool-named aliases of the same four Strategies objects; no new instances are made.
     */
    public static class Pools {
        public static final AdPositionFilter highEcpmPool = Strategies.poolStrategy;
        public static final AdCacheApi sharePool = Strategies.evictStrategy;
        public static final CachePool codeSharePool = Strategies.sortStrategy;
        public static final CacheOperateExtension fullscreenPool = Strategies.matchStrategy;
    }

    /**
     * Exposes the object used as matchStrategy and fullscreenPool under the name INSTANCE.
     */
    public static class Holder {
        public static final CacheOperateExtension INSTANCE = Strategies.matchStrategy;
    }
}
