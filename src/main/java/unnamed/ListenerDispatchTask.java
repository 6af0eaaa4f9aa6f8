/*
 * A shared Runnable that hands the cached id to every waiting AppIdCache callback, empties the
 * queue and reports the result with the time elapsed since AppIdCache.startTime.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

public final class ListenerDispatchTask implements Runnable {
    public static final ListenerDispatchTask instance;

    static {
        ListenerDispatchTask runnable = new ListenerDispatchTask();
        instance = runnable;
    }

    @Override
    public final void run() {
        AppIdCache.loading.set(true);
        String cachedId = AppIdCache.getCachedId();
        // An empty or null id is passed through to the callbacks unchanged and only reported as a
        // failure.
        boolean isNotEmpty = (!TextUtils.isEmpty(cachedId));
        for (AppIdCache.ResultCallback callback : AppIdCache.pendingCallbacks) {
            callback.onResult(cachedId);
        }
        EncodedStrings.decode("");
        EncodedStrings.decode("");
        AppIdCache.pendingCallbacks.size();
        // The queue is cleared only after every callback has run, so each callback waiting at this
        // point receives the id once.
        AppIdCache.pendingCallbacks.clear();
        AdLoaderFactory.report(isNotEmpty, -1, SystemClock.elapsedRealtime() - AppIdCache.startTime);
    }
}
