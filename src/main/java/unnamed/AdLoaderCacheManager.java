/*
 * Hands out, stores and shares cached ad loaders on top of the inherited AdPoolCache. getEntries,
 * putLoader and findLoader pass straight to the inherited getPool, addLoader and findBySession.
 * loadAd and loadAdWithOptions pack a request into AdLoadParams and let takeLoader pick or start a
 * loader. fillSharePool takes another cache's entry set for a position, moves qualifying loaders
 * into the SharePool held as strategies.sortStrategy, then passes what is left, plus the moved
 * set, to addToPool.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class AdLoaderCacheManager extends AdPoolCache implements EvictStrategy {
    public AdLoaderCacheManager() {
        this.keyPrefix = StringBuilderHelper.concat(new StringBuilder(), this.keyPrefix, "");
    }

    /**
     * Shortcut with no preset loader, no immediate load and no auto-push.
     */
    public AdLoader loadAd(String posId) {
        return loadAdWithOptions(posId, null, false, false);
    }

    public AdLoader loadAdWithOptions(String posId, @Nullable AdLoader adLoader, boolean adLoadImediatly, boolean autoPush) {
        // posId goes into sceneId while both position ids stay null, so takeLoader gets the scene
        // id as the only identifier; cacheEmpty is always set true here.
        AdLoadParams adLoadParams = new AdLoadParams(null);
        adLoadParams.sceneId = posId;
        adLoadParams.adPosId = null;
        adLoadParams.vAdPosId = null;
        adLoadParams.loader = adLoader;
        adLoadParams.cacheEmpty = true;
        adLoadParams.loading = adLoadImediatly;
        adLoadParams.autoPush = autoPush;
        return this.takeLoader(adLoadParams);
    }

    public void fillSharePool(String posId, ICacheOperate cacheManager) {
        Set<AdCacheEntry> entries = cacheManager.getEntries(posId);
        // A null or empty set returns early, so addToPool is never called for it.
        if (entries == null || entries.isEmpty()) {
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            return;
        }
        HashSet<AdCacheEntry> syncAds = new HashSet<>();
        // With frequency control off, nothing moves: syncAds stays empty and addToPool gets the
        // full set.
        if (!GlobalConfigManager.isFrequencyControlEnabled()) {
            StringDecryptor.decrypt("");
        } else {
            GlobalConfigBean globalConfigBean = AdCacheStore.loadGlobalConfig();
            // The threshold is null when the config or its frequency section is missing, and then
            // nothing moves either.
            Double ecpmThreshold = (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) ? globalConfigBean.adFrequencyConfig.ecpmThreshold : null;
            if (ecpmThreshold != null) {
                double thresholdNum = ecpmThreshold;
                StringDecryptor.decrypt("");
                // Loaders allowed into the share pool and meeting the eCPM threshold move there
                Iterator<AdCacheEntry> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    AdCacheEntry entry = iterator.next();
                    AdLoader adLoader = entry.adLoader;
                    int positionType = adLoader.getPositionType();
                    // The comparison is inclusive: with a threshold of 5.0, eCPM 5.0 moves and
                    // 4.99 stays. A loader that allows the share pool but falls below the
                    // threshold matches neither branch and stays in entries.
                    if (adLoader.isEnablePutSharePool() && adLoader.getEcpm() >= thresholdNum) {
                        adLoader.getPositionId();
                        StringDecryptor.decrypt("");
                        adLoader.getEcpm();
                        StringDecryptor.decrypt("");
                        SortStrategy sortStrategy = strategies.sortStrategy;
                        String posType = String.valueOf(positionType);
                        AdLoader adLoader2 = entry.adLoader;
                        ((SharePool) sortStrategy).put(posType, adLoader2);
                        // Moved entries are only collected inside the loop. Removing them from the
                        // set while its iterator runs would make standard Java sets throw
                        // ConcurrentModificationException.
                        syncAds.add(entry);
                    } else if (!adLoader.isEnablePutSharePool()) {
                        StringDecryptor.decrypt("");
                        adLoader.getSceneAdId();
                        StringDecryptor.decrypt("");
                        adLoader.getPositionId();
                        StringDecryptor.decrypt("");
                    }
                }
                if (!syncAds.isEmpty()) {
                    // removeAll returns false only when the set did not change; in that case each
                    // moved entry is removed again one at a time.
                    boolean removeResult = entries.removeAll(syncAds);
                    if (!removeResult) {
                        Iterator<AdCacheEntry> iterator2 = syncAds.iterator();
                        while (iterator2.hasNext()) {
                            AdCacheEntry en = iterator2.next();
                            entries.remove(en);
                        }
                    }
                }
                StringDecryptor.decrypt("");
                entries.size();
                StringDecryptor.decrypt("");
            } else {
                StringDecryptor.decrypt("");
            }
        }
        this.addToPool(posId, entries, syncAds);
    }

    @Override
    public Set<AdCacheEntry> getEntries(String adWorkerCacheKey) {
        return this.getPool(adWorkerCacheKey);
    }

    @Override
    public void putLoader(String adWorkerCacheKey, AdLoader adLoader) {
        this.addLoader(adWorkerCacheKey, adLoader);
    }

    @Override
    public AdLoader findLoader(String posId, String cacheKeySession, int cacheCount) {
        return this.findBySession(posId, cacheKeySession, cacheCount);
    }

    /**
     * Uses the given prefix and stores skipQuota on the inherited field, instead of the prefix
     * handling in the no-argument constructor.
     */
    public AdLoaderCacheManager(String keyPrefix, boolean skipQuota) {
        super(keyPrefix);
        this.skipQuota = skipQuota;
    }
}
