/*
 * Posts ListenerDispatchTask to the UI thread only when AppIdCache is not loading and has at least
 * one pending callback.
 */
package unnamed;

import com.xm.ark.base.utils.thread.ThreadUtils;

public final class PendingTaskRunner implements Runnable {

    public static final PendingTaskRunner INSTANCE = new PendingTaskRunner();

    @Override
    public final void run() {
        if (AppIdCache.loading.get()) return;
        if (AppIdCache.pendingCallbacks.size() < 1) return;
        ThreadUtils.runInUIThread(ListenerDispatchTask.instance);
    }
}
