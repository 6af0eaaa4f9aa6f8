/*
 * Singleton through Holder whose Config answers from the stored global config on every call, with
 * no caching.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/**
 * Bid-cache switch, read from the global config's frequency settings (bidCacheStatus 1 = on).
 */
public final class BidStrategyManager {
    public static final class Holder {
        public static final BidStrategyManager INSTANCE = new BidStrategyManager();
    }

    public final Config config = new Config();

    public static final class Config {
        public boolean isEnabled() {
            GlobalConfigBean bean = AdCacheStore.loadGlobalConfig();
            // A missing config or frequency block reads as off, as does any status other than 1.
            return bean != null && bean.adFrequencyConfig != null && bean.adFrequencyConfig.bidCacheStatus == 1;
        }
    }
}
