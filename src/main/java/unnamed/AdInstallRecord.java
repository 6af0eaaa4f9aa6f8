package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdInstallRecord {
    public final long timestamp;
    public final String packageName;
    public final StatisticsAdBean adBean;

    public AdInstallRecord(StatisticsAdBean adBean, long timestamp) {
        this.timestamp = timestamp;
        this.packageName = adBean.getAdAppPackageName();
        this.adBean = adBean;
    }
}
