/*
 * Holds the auto strategies for ad positions as plain mutable objects. parseFromProtoBuf copies a
 * protobuf response level by level, from strategies to tables to details, into new ArrayLists, so
 * the result can be edited and serialized as JSON. Each strategy belongs to one position and holds
 * tables, each covering a bid price range for some platforms. Each table's details then give the
 * eCPM gaps for each waterfall level, and formatIds lists the strategy ids for logging.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's ad strategy data, stored as json in the user cache (AdCacheStore.loadUserData): the auto
 * strategies the server gives per position.
 */
public class AdStrategyConfig {

    /**
     * Null on an object made with new and never filled; parseFromProtoBuf always sets it, though
     * the list may be empty.
     */
    public List<AutoStrategy> autoStrategies;

    public List<AutoStrategy> getAutoStrategies() {
        return autoStrategies;
    }

    /** The strategy ids, for the log. */
    public String formatIds() {
        StringBuilder sb = new StringBuilder();
        if (autoStrategies != null) {
            for (AutoStrategy strategy : autoStrategies) {
                // A comma is added only once the builder holds something, so ids a, b, c give
                // "a,b,c"; a null list gives an empty string.
                sb.append(sb.length() == 0 ? "" : ",").append(strategy.strategyId);
            }
        }
        return sb.toString();
    }

    public static AdStrategyConfig parseFromProtoBuf(AdAutoStrategyProto.AdAutoStrategyResponse response) {
        AdStrategyConfig config = new AdStrategyConfig();
        config.autoStrategies = new ArrayList<>();
        // Strategies, tables and details keep the order of the protobuf lists.
        for (AdAutoStrategyProto.AutoStrategy item : response.getAutoStrategiesList()) {
            AutoStrategy strategy = new AutoStrategy();
            strategy.strategyId = item.getStrategyId();
            strategy.adPosId = item.getAdPosId();
            strategy.adAutoStrategyTables = new ArrayList<>();
            for (AdAutoStrategyProto.AutoStrategyTable tableItem : item.getAdAutoStrategyTablesList()) {
                AdStrategyHolder table = new AdStrategyHolder();
                // Copied into an ArrayList because protobuf's repeated-field lists can't be
                // modified.
                table.adPlatforms = new ArrayList<>(tableItem.getAdPlatformsList());
                table.bidPriceLow = tableItem.getBidPriceLow();
                table.bidPriceHigh = tableItem.getBidPriceHigh();
                table.abscissa = tableItem.getAbscissa();
                table.autoStrategyDetails = new ArrayList<>();
                for (AdAutoStrategyProto.AutoStrategyDetail detailItem : tableItem.getAutoStrategyDetailsList()) {
                    AutoStrategyDetail detail = new AutoStrategyDetail();
                    detail.ordinate = detailItem.getOrdinate();
                    detail.ecpmGapLow = detailItem.getEcpmGapLow();
                    detail.ecpmGapHigh = detailItem.getEcpmGapHigh();
                    table.autoStrategyDetails.add(detail);
                }
                strategy.adAutoStrategyTables.add(table);
            }
            config.autoStrategies.add(strategy);
        }
        return config;
    }

    public static class AutoStrategy {
        public String strategyId;
        public String adPosId;
        /** The strategy's tables: which platforms, within which bid price range (BidResults). */
        public List<AdStrategyHolder> adAutoStrategyTables;

        public String getAutoStrategyId() {
            return strategyId;
        }

        public List<AdStrategyHolder> getAdAutoStrategyTables() {
            return adAutoStrategyTables;
        }
    }

    /**
     * One table of a strategy: its ad platforms and the bid price range [low, high) it covers, with
     * its level (abscissa) and the eCPM gaps above the bid price that the waterfall loads (AdLoadTask2).
     */
    public static class AdStrategyHolder {
        public List<String> adPlatforms;
        /**
         * The range is [low, high), so a bid of exactly bidPriceHigh belongs to the next table.
         * For example, with tables [0,10) and [10,20), a bid of 10 falls in the second.
         */
        public double bidPriceLow;
        public double bidPriceHigh;
        public int abscissa;
        public List<AutoStrategyDetail> autoStrategyDetails;

        public int getAbscissa() {
            return abscissa;
        }

        public List<AutoStrategyDetail> getAutoStrategyDetails() {
            return autoStrategyDetails;
        }

        public List<String> getAdPlatforms() {
            return adPlatforms;
        }

        public double getBidPriceLow() {
            return bidPriceLow;
        }

        public double getBidPriceHigh() {
            return bidPriceHigh;
        }
    }

    /** One waterfall level of a table: sources whose eCPM lies in [bid price + low, bid price + high). */
    public static class AutoStrategyDetail {
        public int ordinate;
        /**
         * For example, with a bid price of 10 and gaps of 2 and 5, this level covers eCPM from 12
         * up to, but not including, 15.
         */
        public double ecpmGapLow;
        public double ecpmGapHigh;

        public int getOrdinate() {
            return ordinate;
        }

        public double getEcpmGapLow() {
            return ecpmGapLow;
        }

        public double getEcpmGapHigh() {
            return ecpmGapHigh;
        }
    }
}
