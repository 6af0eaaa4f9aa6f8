/*
 * Receives the result of the global config request. Both outcomes do the same first steps: stamp
 * the finish time on the statistics bean, then clear the manager's requesting flag. After that,
 * success applies the fresh result and failure applies the config cached in AdCacheStore.
 */
package unnamed;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.net.ICommonRequestListener;

/** Result of the JSON global-config request (ReportRequestTask): applies the config, or the cached one on failure. */
public final class ConfigRequestCallback implements ICommonRequestListener<GlobalConfigBean> {
    public final GlobalConfigManager context;
    public final StatisticsAdBean statistics;

    public ConfigRequestCallback(GlobalConfigManager context, StatisticsAdBean statistics) {
        this.context = context;
        this.statistics = statistics;
    }

    @Override
    public void onSuccess(GlobalConfigBean result) {
        statistics.setFinishRequestTime(SystemClock.uptimeMillis());
        // The flag is already false when applyConfig runs, in both the success path and the
        // failure path.
        context.configRequesting.set(false);
        context.applyConfig(result);
    }

    @Override
    public void onFail(String msg) {
        statistics.setFinishRequestTime(SystemClock.uptimeMillis());
        context.configRequesting.set(false);
        // The failure message is never used. The manager only ever sees a config, never the error.
        context.applyConfig(AdCacheStore.loadGlobalConfig());
    }
}
