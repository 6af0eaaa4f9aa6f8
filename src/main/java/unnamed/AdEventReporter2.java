/*
 * Contract for reporting ad events, fill results and fill-rate metrics. The constant field makes
 * prepare() run when the interface is initialized.
 */
package unnamed;

/**
 * @description 广告事件上报
 */
public interface AdEventReporter2 {

    /**
     * 触发接口的静态初始化
     */
    boolean ready = prepare();

    /**
     * Called once, from ready's initializer during interface initialization, and always returns
     * true.
     */
    static boolean prepare() {
        StringDecoder.decode("");
        return true;
    }

    /**
     * 事件上报
     */
    void logEvent(String key, String adId, String requestId);

    /**
     * 广告填充结果
     */
    int logAdResult(String adId, String adPosition, String adPlatform, boolean successful, boolean isLocationSucceed);

    /**
     * 上报广告填充率
     */
    void logAdMetric(String adId, String scenesType, String positionId, int resultStatus, String ecpm);
}
