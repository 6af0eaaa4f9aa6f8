/*
 * Handles an ad being shown. It writes the pool state for the worker's position type into the
 * statistics bean and reports the fill. It then removes the shown loader from the shared pool and
 * writes the pool state again.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

public final class AdShowCallback implements AdShowListener {
    public final AdWorker adWorker;
    public final String adPositionId;

    public AdShowCallback(AdWorker adWorker, String str) {
        this.adWorker = adWorker;
        this.adPositionId = str;
    }

    @Override
    public void onAdShow(StatisticsAdBean statisticsAdBean, AdLoader adLoader) {
        String adPositionTypeKey = this.adWorker.getAdPositionTypeKey();
        StringDecoder.decode("");
        adLoader.getSceneAdId();
        StringDecoder.decode("");
        adLoader.getPositionId();
        StringDecoder.decode("");
        AdPoolCache sortStrategy = (SharePool) AdPoolCache.strategies.sortStrategy;
        statisticsAdBean.setCachePoolStrWhenAdShow(sortStrategy.buildPoolInfo(adPositionTypeKey));
        StatisticsReporter.reportAdFill(statisticsAdBean, adPositionTypeKey, 3, adLoader.getPositionId());
        // reportAdFill runs while the bean still holds the pool string from before removal. The
        // second set below replaces it with the state left after the loader is gone.
        sortStrategy.removeLoader(StringDecoder.decode("") + adPositionTypeKey, adLoader);
        statisticsAdBean.setCachePoolStrWhenAdShow(sortStrategy.buildPoolInfo(adPositionTypeKey));
    }
}
