package unnamed;

/**
 * 超时监听器.
 */
public interface TimeoutErrorListener extends TimeoutListener {

    /**
     * 超时出错时回调
     */
    void onTimeoutError(long requestIntervalWaterfallTime, Throwable e);
}
