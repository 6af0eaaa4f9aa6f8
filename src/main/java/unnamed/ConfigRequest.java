package unnamed;

/**
 * 一次广告位配置请求
 */
public class ConfigRequest {
    public final String originalAdPosId;
    public final String adPosId;
    public final String sessionId;
    public final int cacheStage;
    public final PositionConfigListener callback;

    private ConfigRequest(Builder builder) {
        originalAdPosId = builder.originalAdPosId;
        adPosId = builder.adPosId;
        sessionId = builder.sessionId;
        cacheStage = builder.cacheStage;
        callback = builder.callback;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public String originalAdPosId;
        public String adPosId;
        public String sessionId;
        public int cacheStage;
        public PositionConfigListener callback;

        public ConfigRequest build() {
            return new ConfigRequest(this);
        }
    }
}
