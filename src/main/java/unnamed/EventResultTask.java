/*
 * Hands id to every callback waiting in AppIdCache unless loading is already set or none are
 * waiting. It then clears the list and reports whether id was non-empty, the source and the
 * elapsed time.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

/**
 * 设备指纹有了结果（0 同盾回调、1 同盾 onEvent）：交给等待的回调，并上报取得结果与耗时
 */
public final class EventResultTask implements Runnable {
    public final String id;
    public final long startTime;
    public final int source;

    public EventResultTask(String id, long startTime, int source) {
        this.id = id;
        this.startTime = startTime;
        this.source = source;
    }

    @Override
    public void run() {
        if (AppIdCache.loading.get() || AppIdCache.pendingCallbacks.isEmpty()) {
            return;
        }
        // Set before the loop, so another run that starts afterwards returns at the first check.
        AppIdCache.loading.set(true);
        for (AppIdCache.ResultCallback callback : AppIdCache.pendingCallbacks) {
            callback.onResult(id);
        }
        AppIdCache.pendingCallbacks.clear();
        // startTime must also come from elapsedRealtime: a task started at 1000 and run at 1350
        // reports 350 ms.
        AdLoaderFactory.report(!TextUtils.isEmpty(id), source, SystemClock.elapsedRealtime() - startTime);
    }
}
