/*
 * Describes one ad position config request. A mutable Builder collects the values in public
 * fields, and build copies them into final fields. The callback travels with the request, so
 * whoever handles it can report back.
 */
package unnamed;

import java.util.Map;

/**
 * 一次广告位配置请求
 */
public class ConfigRequest {
    public final String originalAdPosId;
    public final String adPosId;
    public final String sessionId;
    public final int cacheStage;
    public final int bidStrategyType;
    public final int stgType;
    public final int requestType;
    public final Double cachePrice;
    public final Map<String, Double> maxBidEcpmMap;
    public final PositionConfigListener callback;

    /**
     * Each field is assigned by reference. The map and the Double are shared with the builder, so
     * a later change to the builder's map is visible through this request.
     */
    private ConfigRequest(Builder builder) {
        originalAdPosId = builder.originalAdPosId;
        adPosId = builder.adPosId;
        sessionId = builder.sessionId;
        cacheStage = builder.cacheStage;
        bidStrategyType = builder.bidStrategyType;
        stgType = builder.stgType;
        requestType = builder.requestType;
        cachePrice = builder.cachePrice;
        maxBidEcpmMap = builder.maxBidEcpmMap;
        callback = builder.callback;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Unset fields stay null or zero. Nothing is validated, so a missing id or session reaches the
     * request as null.
     */
    public static class Builder {
        public String originalAdPosId;
        public String adPosId;
        public String sessionId;
        public int cacheStage;
        public int bidStrategyType;
        public int stgType;
        public int requestType;
        /** AdWorker.getFlagsBinary() of the worker that asks */
        public String flags;
        public Double cachePrice;
        public Map<String, Double> maxBidEcpmMap;
        public PositionConfigListener callback;

        /**
         * Every call makes a new request from the current field values, so one builder can produce
         * several requests, each with different settings.
         */
        public ConfigRequest build() {
            return new ConfigRequest(this);
        }
    }
}
