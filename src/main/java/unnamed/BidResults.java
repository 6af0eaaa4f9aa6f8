/*
 * Picks an auto strategy table for a bid. It finds the strategy by id in the cached user config,
 * then scans that strategy's tables for one that lists the ad platform and whose price range holds
 * the bid, and wraps the match in an AutoStrategyResult. A null result means one of four things:
 * the id was empty, the id was unknown, the strategy had no tables, or no table fit the bid.
 * hasStrategy repeats the same id lookup without choosing a table.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Iterator;

public class BidResults {
    /**
     * Resolved once when the class loads; selectStrategy uses it as the fallback platform.
     */
    public static final String defaultPlatform = StringDecryptor.decrypt("");

    /**
     * Finds the strategy table whose price range holds the bid price. If no table lists the given
     * platform, tables of the default platform are searched instead.
     */
    public static AutoStrategyResult selectStrategy(@Nullable String strategyId, double bidPrice, String adPlatform) {
        AdStrategyConfig.AdStrategyHolder adStrategyHolder;
        // A null or empty id returns before the config is read.
        if (TextUtils.isEmpty(strategyId)) {
            return null;
        }
        AdStrategyConfig config = AdCacheStore.loadUserData();
        boolean platformMatched = false;
        AdStrategyConfig.AutoStrategy strategy = null;
        if (config != null && config.getAutoStrategies() != null) {
            Iterator<AdStrategyConfig.AutoStrategy> it = config.getAutoStrategies().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                AdStrategyConfig.AutoStrategy next = it.next();
                // The first strategy with a matching id wins; later duplicates are ignored.
                if (strategyId.equals(next.getAutoStrategyId())) {
                    strategy = next;
                    break;
                }
            }
        }
        String fallbackPlatform = defaultPlatform;
        // One particular platform name is swapped for the default platform before matching; every
        // other name is matched as given.
        String platform = StringDecryptor.decrypt("").equals(adPlatform) ? fallbackPlatform : adPlatform;
        if (strategy == null || strategy.getAdAutoStrategyTables() == null) {
            return null;
        }
        Iterator<AdStrategyConfig.AdStrategyHolder> it2 = strategy.getAdAutoStrategyTables().iterator();
        while (true) {
            if (!it2.hasNext()) {
                // Reset to null so that running out of tables does not leave the last table
                // examined looking like a match.
                adStrategyHolder = null;
                break;
            }
            adStrategyHolder = it2.next();
            // Tables with a null or empty platform list are skipped. platformMatched is set even
            // when the price misses, and that is what blocks the default-platform pass below.
            if (adStrategyHolder.getAdPlatforms() != null && adStrategyHolder.getAdPlatforms().size() > 0 && adStrategyHolder.getAdPlatforms().contains(platform)) {
                platformMatched = true;
                if (inRange(bidPrice, adStrategyHolder.getBidPriceLow(), adStrategyHolder.getBidPriceHigh())) {
                    break;
                }
            }
        }
        if (adStrategyHolder != null) {
            // The result stores the caller's adPlatform, not the substituted one.
            return buildStrategy(strategy.getAutoStrategyId(), adPlatform, adStrategyHolder, bidPrice);
        }
        if (!platformMatched) {
            Iterator<AdStrategyConfig.AdStrategyHolder> it3 = strategy.getAdAutoStrategyTables().iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                }
                AdStrategyConfig.AdStrategyHolder table = it3.next();
                // The first default-platform table whose range holds the price is returned.
                if (table.getAdPlatforms() != null && table.getAdPlatforms().size() > 0 && table.getAdPlatforms().contains(fallbackPlatform) && inRange(bidPrice, table.getBidPriceLow(), table.getBidPriceHigh())) {
                    return buildStrategy(strategy.getAutoStrategyId(), adPlatform, table, bidPrice);
                }
            }
        }
        return null;
    }

    public static AutoStrategyResult buildStrategy(String strategyId, String adPlatform, AdStrategyConfig.AdStrategyHolder adStrategyHolder, double bidPrice) {
        AutoStrategyResult autoStrategyResult = new AutoStrategyResult();
        autoStrategyResult.strategyId = strategyId;
        // One specific platform name is rewritten before it is stored; all other names are stored
        // unchanged.
        if (StringDecryptor.decrypt("").equals(adPlatform)) {
            adPlatform = StringDecryptor.decrypt("");
        }
        autoStrategyResult.adPlatform = adPlatform;
        autoStrategyResult.strategyTable = adStrategyHolder;
        autoStrategyResult.bidPrice = bidPrice;
        return autoStrategyResult;
    }

    /**
     * Tests a half-open range [min, max) and swaps the bounds if they are reversed. For example,
     * low 5 and high 2 accept 2 and 4.9 but not 5. Equal bounds accept nothing.
     */
    public static boolean inRange(double bidPrice, double low, double high) {
        double min = Math.min(low, high);
        double max = Math.max(low, high);
        return bidPrice >= min && bidPrice < max;
    }

    /**
     * Returns false when the id is empty or the config or its strategy list is absent.
     */
    public static boolean hasStrategy(String strategyId) {
        AdStrategyConfig config;
        if (TextUtils.isEmpty(strategyId) || (config = AdCacheStore.loadUserData()) == null || config.getAutoStrategies() == null) {
            return false;
        }
        for (AdStrategyConfig.AutoStrategy strategy : config.getAutoStrategies()) {
            if (strategyId.equals(strategy.getAutoStrategyId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Filled only by buildStrategy, which leaves extraInfo and extraPrice at their defaults.
     */
    public static final class AutoStrategyResult {
        public String extraInfo;
        public String adPlatform;
        public double bidPrice;
        public AdStrategyConfig.AdStrategyHolder strategyTable;
        public double extraPrice;
        public String strategyId;
    }
}
