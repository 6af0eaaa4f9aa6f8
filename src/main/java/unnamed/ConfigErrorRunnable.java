/*
 * Holds a config callback and its error text. When run, it reports the failure through the
 * listener of the callback's worker.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorker;

/**
 * 广告位配置获取失败：在主线程通知加载失败
 */
public final class ConfigErrorRunnable implements Runnable {
    public final AdWorker.ConfigCallback callback;
    public final String errorMessage;

    public ConfigErrorRunnable(AdWorker.ConfigCallback callback, String errorMessage) {
        this.callback = callback;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        // The listener is read when the task runs, not when it is built. If the worker has no
        // listener by then, the failure is dropped without any report.
        AdListenerDispatcher listener = callback.worker.listenerWrapper;
        if (listener != null) {
            listener.onAdFailed(errorMessage);
        }
    }
}
