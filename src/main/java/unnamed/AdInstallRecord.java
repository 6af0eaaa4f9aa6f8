/*
 * Immutable record of an ad event. It pairs a caller-supplied timestamp with the statistics bean
 * and with the app package name read from that bean at construction.
 */
package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdInstallRecord {
    public final long clickTime;
    public final String packageName;
    public final StatisticsAdBean statisticsAdBean;

    public AdInstallRecord(StatisticsAdBean adBean, long timestamp) {
        this.clickTime = timestamp;
        this.packageName = adBean.getAdAppPackageName();
        this.statisticsAdBean = adBean;
    }
}
