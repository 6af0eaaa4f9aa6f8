/*
 * Treats a shown ad as used up. It reads the worker's position type text and stores a pool
 * snapshot on the statistics bean. It then reports a fill with type 3 and removes the loader from
 * the pool strategy held by AdPoolCache. Finally it overwrites the bean's snapshot with the pool
 * state after removal.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

/**
 * 展示了就相当于用掉了
 * 回调广告数据
 *
 */
public final class AdShowCacheListener implements AdShowListener {

    public final AdWorker adWorker;

    public final String positionId;

    @Override
    public void onAdShow(StatisticsAdBean bean, AdLoader loader) {
        String positionType = adWorker.getAdPositionTypeText();
        StringDecoder.decode("");
        loader.getSceneAdId();
        StringDecoder.decode("");
        loader.getPositionId();
        StringDecoder.decode("");
        AdConfigService strategy = (AdConfigService) AdPoolCache.strategies.poolStrategy;
        bean.setCachePoolStrWhenAdShow(strategy.buildPoolInfo(positionType));
        StatisticsReporter.reportAdFill(bean,
                positionType, 3, loader.getPositionId());
        // The removal key joins a decoded prefix with the same position type used for both
        // snapshots, so the loader is removed from that type's pool.
        strategy.removeLoader(StringDecoder.decode("") + positionType, loader);
        bean.setCachePoolStrWhenAdShow(strategy.buildPoolInfo(positionType));

    }

    public AdShowCacheListener(AdWorker worker, String positionId) {
        this.positionId = positionId;
        this.adWorker = worker;
    }
}
