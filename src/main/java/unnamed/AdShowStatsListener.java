/*
 * On each ad show, records the cache pool state for the statistics bean, reports a fill event and
 * removes the shown loader from the cache. It keys everything by the worker's cacheKey, not by
 * this listener's own cacheKey field.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

public final class AdShowStatsListener implements AdShowListener {
    public final AdWorker adWorker;
    public final String cacheKey;

    public AdShowStatsListener(AdWorker adWorker, String cacheKey) {
        this.adWorker = adWorker;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onAdShow(StatisticsAdBean adBean, AdLoader adLoader) {
        String ctx = this.adWorker.cacheKey;
        StringDecryptor.decrypt("");
        adLoader.getSceneAdId();
        StringDecryptor.decrypt("");
        adLoader.getPositionId();
        StringDecryptor.decrypt("");
        // The shared evict strategy is cast to both AdPoolCache and AdLoaderCacheManager, so it
        // must be an AdLoaderCacheManager or a ClassCastException follows.
        EvictStrategy evictStrategyCache = AdPoolCache.strategies.evictStrategy;
        AdPoolCache adPoolCache = (AdPoolCache) evictStrategyCache;
        adBean.setCachePoolStrWhenAdShow(adPoolCache.buildPoolInfo(ctx));
        StatisticsReporter.reportAdFill(adBean, ctx, 3, adLoader.getPositionId());
        ((AdLoaderCacheManager) evictStrategyCache).removeLoader(ctx, adLoader);
        // This overwrites the snapshot taken before removal, so the bean ends up holding the pool
        // state after the shown loader is gone.
        adBean.setCachePoolStrWhenAdShow(adPoolCache.buildPoolInfo(ctx));
    }
}
