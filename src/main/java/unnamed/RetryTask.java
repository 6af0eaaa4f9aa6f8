/*
 * Runs a delayed retry of the bottom ad pool's filling.
 */
package unnamed;

/**
 * 底部广告池延迟重试：重新开始填充
 */
public final class RetryTask implements Runnable {
    public final BottomAdPoolManager manager;

    public RetryTask(BottomAdPoolManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        StringDecoder.decode("");
        // The flag is cleared first, so it is already false while startFilling runs.
        manager.isRetryScheduled = false;
        manager.startFilling();
    }
}
