/*
 * Show listener for ads that come from the cache pool. It records the pool state on the statistics
 * bean, reports the fill, removes the shown loader from the pool under a key built from the
 * worker's position type id, then records the pool state again after removal.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

public final class CachePoolShowCallback implements AdShowListener{

    public final String positionId;
    public final AdWorker worker;

    public CachePoolShowCallback(AdWorker worker, String positionId) {
        this.positionId = positionId;
        this.worker = worker;
    }

    @Override
    public void onAdShow(StatisticsAdBean bean, AdLoader adLoader) {
        // This local, read from the worker, shadows the positionId field passed to the
        // constructor.
        final String positionId = worker.getAdPositionTypeId();
        StringDecryptor.decrypt("");
        adLoader.getSceneAdId();
        StringDecryptor.decrypt("");
        adLoader.getPositionId();
        StringDecryptor.decrypt("");

        // The shared strategy is cast to BottomAdPoolCache, so a different installed strategy
        // throws ClassCastException here.
        AdPoolCache cacheStrategy = (BottomAdPoolCache) AdPoolCache.STRATEGIES.matchStrategy;
        bean.setCachePoolStrWhenAdShow(cacheStrategy.buildPoolInfo(positionId));
        StatisticsReporter.reportAdFill(bean, positionId, 3, adLoader.getPositionId());

        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(StringDecryptor.decrypt(""))
                .append(positionId);
        String cacheKey = keyBuilder.toString();
        cacheStrategy.removeLoader(cacheKey, adLoader);
        bean.setCachePoolStrWhenAdShow(cacheStrategy.buildPoolInfo(positionId));
    }
}
