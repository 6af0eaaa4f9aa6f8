/*
 * Called once for each shown pooled ad, with its statistics bean and the loader that produced it.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 缓存池里的广告展示后的处理：上报并把它移出所在的池子
 */
public interface AdShowListener {
    void onAdShow(StatisticsAdBean bean, AdLoader loader);
}
