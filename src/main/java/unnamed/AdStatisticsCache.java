/*
 * Process-wide holder for ad statistics beans keyed by string, kept in insertion order by
 * LinkedTreeMap.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 广告统计数据缓存
 */
public class AdStatisticsCache {

    public static volatile AdStatisticsCache instance;

    public LinkedTreeMap<String, StatisticsAdBean> adStatistics = new LinkedTreeMap<>();

    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock ensure
     * only one instance is created across threads.
     */
    public static AdStatisticsCache getInstance() {
        if (instance == null) {
            synchronized (AdStatisticsCache.class) {
                if (instance == null) {
                    instance = new AdStatisticsCache();
                }
            }
        }
        return instance;
    }

}
