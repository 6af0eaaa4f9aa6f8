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
    public void onShow(StatisticsAdBean bean, AdLoader loader) {
        String positionType = adWorker.getPositionType();
        StringDecoder.decode("");
        loader.getSceneAdId();
        StringDecoder.decode("");
        loader.getPositionId();
        StringDecoder.decode("");
        AdPoolStrategy strategy = (AdPoolStrategy) AdPoolCache.strategies.poolStrategy;
        bean.setCachePoolStrWhenAdShow(strategy.getPoolInfo(positionType));
        StatisticsReporter.reportAdFill(bean,
                positionType, 3, loader.getPositionId());
        strategy.removeLoader(StringDecoder.decode("") + positionType, loader);
        bean.setCachePoolStrWhenAdShow(strategy.getPoolInfo(positionType));

    }

    public AdShowCacheListener(AdWorker worker, String positionId) {
        this.positionId = positionId;
        this.adWorker = worker;
    }
}
