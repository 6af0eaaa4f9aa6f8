/*
 * Typed wrappers over ProtoMessage for the position-config exchange. The request carries position,
 * session, network and bidding parameters in fields 1 to 10, plus a map of maximum bid eCPM in
 * field 11. Its builder sets all of them, but only field 1 and the map can be read back. The
 * response carries the ordinary and bidding source lists in fields 1 and 2 as AdRuleConfig
 * messages. Position, strategy, module and cache settings fill fields 3 to 30, many named like
 * PositionConfigBean's fields.
 */
package com.xm.ark.adcore.ad.data.pb;

import com.xm.ark.base.net.proto.ProtoMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The position-config messages of the SDK server (request of AdConfigManager.requestAdConfig, response read
 * by PositionConfigResponseListener).
 */
public final class AdConfigProto {

    private AdConfigProto() {
    }

    public static final class AdConfigRequest extends ProtoMessage {
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Each call returns a new empty request, not a shared instance.
         */
        public static AdConfigRequest getDefaultInstance() {
            return new AdConfigRequest();
        }

        public String getPosition() { return str(1); }
        /**
         * Field 11 is read as a map from String to Double, and putAllMaxBidEcpmMap below relies on
         * this getter for the current entries.
         */
        public Map<String, Double> getMaxBidEcpmMapMap() { return dblMap(11); }

        public static final class Builder extends ProtoMessage.Builder<AdConfigRequest, Builder> {
            Builder() {
                super(new AdConfigRequest());
            }

            public Builder setPosition(String v) { return with(1, v); }
            public Builder setSessionId(String v) { return with(2, v); }
            public Builder setRealtimeBid(boolean v) { return with(3, v); }
            public Builder setNetworkType(String v) { return with(4, v); }
            public Builder setOperationCount(int v) { return with(5, v); }
            public Builder setRealTimeBidType(int v) { return with(6, v); }
            public Builder setPreStgId(String v) { return with(7, v); }
            public Builder setBidSupport(boolean v) { return with(8, v); }
            public Builder setStgType(int v) { return with(9, v); }
            public Builder setCachePrice(double v) { return with(10, v); }

            public Builder putAllMaxBidEcpmMap(Map<String, Double> v) {
                // Merges rather than replaces: the current map is copied, the new entries are
                // added, and the whole map is written back to field 11. Example: with {"a"=1.0}
                // already set, putting {"a"=2.0, "b"=3.0} leaves {"a"=2.0, "b"=3.0}, since later
                // keys overwrite.
                Map<String, Double> map = new HashMap<>(message.getMaxBidEcpmMapMap());
                map.putAll(v);
                return with(11, map);
            }
        }
    }

    public static final class AdConfigResp extends ProtoMessage {
        public static AdConfigResp getDefaultInstance() {
            return new AdConfigResp();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Both lists use AdRuleConfig, so ordinary and bidding sources share one shape; only their
         * field numbers, 1 and 2, set them apart.
         */
        public List<AdRuleConfig> getConfigsList() { return msgList(1, new AdRuleConfig()); }
        public List<AdRuleConfig> getBidConfigsList() { return msgList(2, new AdRuleConfig()); }
        public String getVrAdPosId() { return str(3); }
        public String getVrAdPosName() { return str(4); }
        public String getCpAdPosId() { return str(5); }
        public String getAdPosName() { return str(6); }
        public int getAdPositionType() { return i32(7); }
        public String getAdPositionTypeName() { return str(8); }
        public String getStgId() { return str(9); }
        public String getStgName() { return str(10); }
        public String getCrowdId() { return str(11); }
        /**
         * Where PositionConfigBean has a field of the same name, the types can differ. moduleId is
         * a long here and a String there, and intervalTime at field 23 is a long here and an int
         * there.
         */
        public long getModuleId() { return i64(12); }
        public String getModuleName() { return str(13); }
        public int getMuted() { return i32(14); }
        public String getIp() { return str(15); }
        public String getAutoStrategyId() { return str(16); }
        public boolean getAlgStrategy() { return bool(17); }
        public List<String> getLimitAdIdList() { return strList(18); }
        public List<String> getLimitPlatformList() { return strList(19); }
        public String getLimitStg() { return str(20); }
        public String getPredictId() { return str(21); }
        public Map<String, Double> getPredictEcpmMapMap() { return dblMap(22); }
        /**
         * Counts entries by calling getPredictEcpmMapMap, so it always agrees with that getter.
         */
        public int getPredictEcpmMapCount() { return getPredictEcpmMapMap().size(); }
        public long getIntervalTime() { return i64(23); }
        public boolean getHighStatus() { return bool(24); }
        public boolean getSupportCacheStatus() { return bool(25); }
        public boolean getCacheAfterShow() { return bool(26); }
        public boolean getPriceRatioStatus() { return bool(27); }
        public int getRealTimeBidType() { return i32(28); }
        public int getStrategyAudienceType() { return i32(29); }
        public boolean getUsePreStg() { return bool(30); }

        public static final class Builder extends ProtoMessage.Builder<AdConfigResp, Builder> {
            Builder() {
                super(new AdConfigResp());
            }

            /**
             * This builder sets only fields 1, 2, 9, 16, 27, 28 and 29; the other response fields
             * can be read but not written through it.
             */
            public Builder addAllConfigs(List<AdRuleConfig> v) { return with(1, v); }
            public Builder addAllBidConfigs(List<AdRuleConfig> v) { return with(2, v); }
            public Builder setStgId(String v) { return with(9, v); }
            public Builder setAutoStrategyId(String v) { return with(16, v); }
            public Builder setStrategyAudienceType(int v) { return with(29, v); }
            public Builder setPriceRatioStatus(boolean v) { return with(27, v); }
            public Builder setRealTimeBidType(int v) { return with(28, v); }
        }

        /** One ad source of the position. */
        public static final class AdRuleConfig extends ProtoMessage {
            public static Builder newBuilder() {
                return new Builder();
            }

            /**
             * AdRuleConfig numbers its own fields 1 to 14, independent of the response's
             * numbering.
             */
            public String getAdId() { return str(1); }
            public String getAdPlatform() { return str(2); }
            public int getAdType() { return i32(3); }
            public int getAdStyle() { return i32(4); }
            public int getPriorityS() { return i32(5); }
            public int getWeightL() { return i32(6); }
            public int getBestWaiting() { return i32(7); }
            public int getProperty() { return i32(8); }
            /**
             * A primitive double here, while PositionConfigItem.thirdEcpm is a boxed Double that
             * can be null.
             */
            public double getThirdEcpm() { return dbl(9); }
            public double getRevealEcpm() { return dbl(10); }
            public int getScreenAdCountDown() { return i32(11); }
            public int getErrorClickRate() { return i32(12); }
            public boolean getOpenShare() { return bool(13); }
            public boolean getShakeStatus() { return bool(14); }

            public static final class Builder extends ProtoMessage.Builder<AdRuleConfig, Builder> {
                Builder() {
                    super(new AdRuleConfig());
                }

                /**
                 * The builder has no setter for fields 4, 9, 12, 13 or 14. adStyle, thirdEcpm,
                 * errorClickRate, openShare and shakeStatus can therefore only be read through
                 * these classes.
                 */
                public Builder setAdId(String v) { return with(1, v); }
                public Builder setAdPlatform(String v) { return with(2, v); }
                public Builder setAdType(int v) { return with(3, v); }
                public Builder setPriorityS(int v) { return with(5, v); }
                public Builder setWeightL(int v) { return with(6, v); }
                public Builder setBestWaiting(int v) { return with(7, v); }
                public Builder setProperty(int v) { return with(8, v); }
                public Builder setRevealEcpm(double v) { return with(10, v); }
                public Builder setScreenAdCountDown(int v) { return with(11, v); }
            }
        }
    }
}
