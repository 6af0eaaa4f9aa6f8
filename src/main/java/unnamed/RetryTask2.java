/*
 * Checks again whether attribution should be requested once the device identifier has an outcome.
 * run does not read reason, so both outcomes take the same path.
 */
package unnamed;

/**
 * 设备标识有了结果（3 取到、4 失败）后，再看一次归因是否该请求
 */
public final class RetryTask2 implements Runnable {
    public final AttributionManager manager;
    public final int reason;

    public RetryTask2(AttributionManager manager, int reason) {
        this.manager = manager;
        this.reason = reason;
    }

    @Override
    public void run() {
        StringDecoder.decode("");
        manager.requestAttributionIfDue();
    }
}
