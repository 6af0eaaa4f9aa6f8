/*
 * Runs a waterfall loader's next load step off the caller's thread. It asks the loader for a drop
 * range and loads it, repeating while retryRequested was set again during that load, then clears
 * started.
 */
package unnamed;

/**
 * 在工作线程里加载瀑布流的下一段：算出要加载的档位范围并交给加载池；加载期间又有广告源结束时
 * 再算一次
 */
public final class StartLoadTask implements Runnable {
    public final AbstractWaterfallLoader loader;
    public final String failPositionId;
    public final int index;

    public StartLoadTask(AbstractWaterfallLoader loader, String failPositionId, int index) {
        this.loader = loader;
        this.failPositionId = failPositionId;
        this.index = index;
    }

    @Override
    public void run() {
        int[] range;
        // The flag is cleared before each computation, so only a request made during this pass
        // causes another pass. A destroyed loader, null items or a null range stop the loop.
        do {
            loader.retryRequested.set(false);
            range = loader.isDestroyed || loader.items == null ? null : loader.computeDropRange();
            if (range != null) {
                loader.loadRange(range[0], range[1]);
            }
        } while (range != null && loader.retryRequested.get());
        // started is cleared however the loop ended, including on the first pass.
        loader.started.set(false);
    }
}
