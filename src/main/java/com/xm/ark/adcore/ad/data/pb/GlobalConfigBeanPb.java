/*
 * Defines the request and response messages for the global configuration call as thin typed views
 * over ProtoMessage. Every accessor passes a fixed field number to one of its generic readers or
 * writers, so changing a number changes which field the accessor touches. A request is built only
 * through Req.newBuilder() and chained setters, while the response and its nested messages are
 * read only through getters. Repeated and nested message fields hand ProtoMessage a fresh, empty
 * instance of the element type on every call.
 */
package com.xm.ark.adcore.ad.data.pb;

import com.xm.ark.base.net.proto.ProtoMessage;

import java.util.List;

/**
 * The global-config messages of the SDK server (request of GlobalConfigManager.requestConfig, response read
 * by GlobalConfigResponseListener).
 */
public final class GlobalConfigBeanPb {

    /**
     * Private so the outer class is never instantiated; it only groups the message types.
     */
    private GlobalConfigBeanPb() {
    }

    public static final class Req extends ProtoMessage {
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * The constructor is package-private and wraps a new Req, so code outside the package must
         * start from newBuilder. Each setter returns what with returns, which lets calls chain.
         */
        public static final class Builder extends ProtoMessage.Builder<Req, Builder> {
            Builder() {
                super(new Req());
            }

            /**
             * For example, setOperationCount(3).setSupportGroupPackages(true) writes 3 under field
             * 1 and true under field 2 of the wrapped Req.
             */
            public Builder setOperationCount(int v) { return with(1, v); }
            public Builder setSupportGroupPackages(boolean v) { return with(2, v); }
        }
    }

    public static final class Resp extends ProtoMessage {
        /**
         * Builds a new, empty Resp on each call instead of returning a shared instance, so no
         * caller sees state left behind by another.
         */
        public static Resp getDefaultInstance() {
            return new Resp();
        }

        /**
         * Getters match their field types: str for text, bool for the flag, dbl for the two prices
         * and i32 for counts and times. Fields 7 to 9 are repeated strings read through strList.
         */
        public String getAppSourceConfig() { return str(1); }
        public boolean getUserMustang() { return bool(2); }
        public String getProjectId() { return str(3); }
        public double getWiPrice() { return dbl(4); }
        public double getFaPrice() { return dbl(5); }
        public int getUploadRate() { return i32(6); }
        public List<String> getUploadMissPositionList() { return strList(7); }
        public List<String> getClosePositionListList() { return strList(8); }
        public List<String> getFilterEventListList() { return strList(9); }
        public int getBidCacheTime() { return i32(10); }
        /**
         * Each call passes a new prototype and so builds its list afresh. Fields 14 and 15 both
         * use BasePoolConfig as their element type.
         */
        public List<PositionAdTypeConfig> getPositionAdTypeConfigsList() { return msgList(11, new PositionAdTypeConfig()); }
        public List<ImpressionLimitVO> getImpressionLimitsList() { return msgList(12, new ImpressionLimitVO()); }
        public AdReqFreqConfigDto getAdReqFreqConfigDto() { return msg(13, new AdReqFreqConfigDto()); }
        public List<BasePoolConfig> getBasePoolConfigListList() { return msgList(14, new BasePoolConfig()); }
        public List<BasePoolConfig> getHighPoolConfigListList() { return msgList(15, new BasePoolConfig()); }
        public String getIp() { return str(16); }
        public String getKsMediaId() { return str(17); }
        public int getWaterfallDropNum() { return i32(18); }
        public WaterfallParallel getWaterfallParallelNum() { return msg(19, new WaterfallParallel()); }
        public int getBidCacheLimit() { return i32(20); }
    }

    public static final class PositionAdTypeConfig extends ProtoMessage {
        public String getAdType() { return str(1); }
        public int getExpireTime() { return i32(2); }
        public int getOverTime() { return i32(3); }
    }

    public static final class ImpressionLimitVO extends ProtoMessage {
        public int getAdPositionType() { return i32(1); }
        /**
         * Impression limits sit two levels deep inside Resp: field 12 holds ImpressionLimitVO
         * entries, and each of those holds PlatformLimitVO entries under its own field 2.
         */
        public List<PlatformLimitVO> getPlatformLimitsList() { return msgList(2, new PlatformLimitVO()); }
    }

    public static final class PlatformLimitVO extends ProtoMessage {
        public int getLimitedBidding() { return i32(1); }
        public List<String> getLimitedPlatform() { return strList(2); }
        public int getLimitedTime() { return i32(3); }
    }

    public static final class AdReqFreqConfigDto extends ProtoMessage {
        public int getFillSkipRate() { return i32(1); }
        public List<String> getFillAudienceList() { return strList(2); }
        public int getFreqTime() { return i32(3); }
        public int getFreqAdIdCeil() { return i32(4); }
        public double getShareEcpm() { return dbl(5); }
        public int getShareStatus() { return i32(6); }
        public int getMergeStatus() { return i32(7); }
        public int getFirstUnshowRecycleStatus() { return i32(8); }
        public List<HighPriceUnShowRecycleField> getHighPriceUnShowRecycleFieldsList() { return msgList(9, new HighPriceUnShowRecycleField()); }
        public int getHighPriceCacheTime() { return i32(10); }
        public int getHighPriceBackendNotify() { return i32(11); }
        public int getHighPriceUnshowRecycleStatus() { return i32(12); }
        public int getBidCacheStatus() { return i32(13); }
        public List<String> getUnusedSharePoolPositionListList() { return strList(14); }
        /**
         * Counts by reading field 14 through the list getter on every call; no count is stored.
         */
        public int getUnusedSharePoolPositionListCount() { return getUnusedSharePoolPositionListList().size(); }
        public String getClientBid() { return str(15); }
    }

    public static final class HighPriceUnShowRecycleField extends ProtoMessage {
        public double getEcpm() { return dbl(1); }
        public int getPositionType() { return i32(2); }
    }

    public static final class BasePoolConfig extends ProtoMessage {
        public int getPositionType() { return i32(1); }
        public List<String> getSourceListList() { return strList(2); }
    }

    /**
     * Holds five per-platform ints at fields 1 to 5, reached through getWaterfallParallelNum of
     * Resp at field 19.
     */
    public static final class WaterfallParallel extends ProtoMessage {
        public int getCsjParallelNum() { return i32(1); }
        public int getGdtParallelNum() { return i32(2); }
        public int getBaiduParallelNum() { return i32(3); }
        public int getKsParallelNum() { return i32(4); }
        public int getElsePlatformParallelNum() { return i32(5); }
    }
}
