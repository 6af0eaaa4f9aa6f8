/*
 * Typed wrappers over ProtoMessage for the auto-strategy exchange. Each message reads its fields
 * by number through the base class helpers, and each nested Builder writes the same numbers
 * through with. The response nests three levels: a list of AutoStrategy at field 1, each with its
 * strategy and position ids and a list of AutoStrategyTable. Each table holds platforms, a bid
 * price range, an abscissa and a list of AutoStrategyDetail, each with an ordinate and an eCPM gap
 * range. Builders come only from newBuilder, since their constructors are package-private.
 */
package com.xm.ark.adcore.ad.data.pb;

import com.xm.ark.base.net.proto.ProtoMessage;

import java.util.List;


/**
 * The auto-strategy messages of the SDK server (request of GlobalConfigManager.requestAutoStrategy,
 * response read by AdAutoStrategyBean.parseFromProtoBuf).
 */
public final class AdAutoStrategyProto {

    /**
     * Private, so the class only groups the message types and is never instantiated.
     */
    private AdAutoStrategyProto() {
    }

    public static final class AdAutoStrategyRequest extends ProtoMessage {
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends ProtoMessage.Builder<AdAutoStrategyRequest, Builder> {
            Builder() {
                super(new AdAutoStrategyRequest());
            }
        }
    }

    public static final class AdAutoStrategyResponse extends ProtoMessage {
        /**
         * Creates a new empty response on every call rather than sharing one instance.
         */
        public static AdAutoStrategyResponse getDefaultInstance() {
            return new AdAutoStrategyResponse();
        }

        /**
         * The AutoStrategy instance passed in tells msgList which message type field 1 holds;
         * addAllAutoStrategies writes that same field number.
         */
        public List<AutoStrategy> getAutoStrategiesList() { return msgList(1, new AutoStrategy()); }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends ProtoMessage.Builder<AdAutoStrategyResponse, Builder> {
            Builder() {
                super(new AdAutoStrategyResponse());
            }

            public Builder addAllAutoStrategies(List<AutoStrategy> v) { return with(1, v); }
        }
    }

    /** The strategy the server applies to one position, with its tables. */
    public static final class AutoStrategy extends ProtoMessage {
        /**
         * A getter and the builder setter of the same name share a field number, here 1 and 2.
         * Renumbering one side alone makes reads return a different field than the one written.
         */
        public String getStrategyId() { return str(1); }
        public String getAdPosId() { return str(2); }
        public List<AutoStrategyTable> getAdAutoStrategyTablesList() { return msgList(3, new AutoStrategyTable()); }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends ProtoMessage.Builder<AutoStrategy, Builder> {
            Builder() {
                super(new AutoStrategy());
            }

            public Builder setStrategyId(String v) { return with(1, v); }
            public Builder setAdPosId(String v) { return with(2, v); }
            public Builder addAllAdAutoStrategyTables(List<AutoStrategyTable> v) { return with(3, v); }
        }
    }

    /** A table of a strategy: its platforms, bid price range and level, and its waterfall levels. */
    public static final class AutoStrategyTable extends ProtoMessage {
        public List<String> getAdPlatformsList() { return strList(1); }
        /**
         * Fields 2 and 3 hold the range's ends, and nothing here checks that low is at most high.
         */
        public double getBidPriceLow() { return dbl(2); }
        public double getBidPriceHigh() { return dbl(3); }
        public int getAbscissa() { return i32(4); }
        public List<AutoStrategyDetail> getAutoStrategyDetailsList() { return msgList(5, new AutoStrategyDetail()); }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends ProtoMessage.Builder<AutoStrategyTable, Builder> {
            Builder() {
                super(new AutoStrategyTable());
            }

            public Builder addAllAdPlatforms(List<String> v) { return with(1, v); }
            public Builder setBidPriceLow(double v) { return with(2, v); }
            public Builder setBidPriceHigh(double v) { return with(3, v); }
            public Builder setAbscissa(int v) { return with(4, v); }
            public Builder addAllAutoStrategyDetails(List<AutoStrategyDetail> v) { return with(5, v); }
        }
    }

    /** A waterfall level of a table: the eCPM gap above the bid price. */
    public static final class AutoStrategyDetail extends ProtoMessage {
        /**
         * Field 1 here belongs to this message's own numbering, independent of field 1 in
         * AutoStrategyTable.
         */
        public int getOrdinate() { return i32(1); }
        public double getEcpmGapLow() { return dbl(2); }
        public double getEcpmGapHigh() { return dbl(3); }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder extends ProtoMessage.Builder<AutoStrategyDetail, Builder> {
            Builder() {
                super(new AutoStrategyDetail());
            }

            public Builder setOrdinate(int v) { return with(1, v); }
            public Builder setEcpmGapLow(double v) { return with(2, v); }
            public Builder setEcpmGapHigh(double v) { return with(3, v); }
        }
    }
}
