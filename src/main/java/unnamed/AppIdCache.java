/*
 * Supplies an id string to callers, checking in order two in-memory pairs, then a persisted value
 * no older than seven days. If none of these has a value and a delay is stored, the caller is
 * queued in a shared list and a global worker task is scheduled after that delay. Every lookup
 * that serves a value reports the time elapsed since class load.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppIdCache {
    public static final String LOG_PREFIX = StringDecoder.decode("");
    public static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    public static final AtomicBoolean loading = new AtomicBoolean(false);
    public static final AtomicBoolean requesting = new AtomicBoolean(false);
    public static Pair<String, Integer> primaryId;
    public static Pair<String, Integer> secondaryId;
    /**
     * Captured once at class load; every report measures elapsed time from here on the monotonic
     * clock.
     */
    public static long startTime = SystemClock.elapsedRealtime();

    public interface ResultCallback {
        void onResult(String str);
    }

    /**
     * The primary pair wins over the secondary. Each pair carries the id and a source code that is
     * passed to the report. Returns an empty string when both pairs are null.
     */
    public static String getCachedId() {
        Pair<String, Integer> pair = primaryId;
        if (pair != null) {
            String str = (String) pair.first;
            int intValue = ((Integer) pair.second).intValue();
            AdLoaderFactory.report(true, intValue, SystemClock.elapsedRealtime() - startTime);
            return str;
        }
        Pair<String, Integer> pair2 = secondaryId;
        if (pair2 != null) {
            String str2 = (String) pair2.first;
            int intValue2 = ((Integer) pair2.second).intValue();
            AdLoaderFactory.report(true, intValue2, SystemClock.elapsedRealtime() - startTime);
            return str2;
        }
        return "";
    }

    public static void fetchId(ResultCallback callback) {
        StringBuilder append = new StringBuilder().append(StringDecoder.decode("")).append(callback);
        // Cleared on entry and set again only when the callback is answered synchronously.
        loading.set(false);
        String cachedId = getCachedId();
        if (TextUtils.isEmpty(cachedId)) {
            long locationExpireTime = MmkvStore.getStore().getLong(MmkvStore.keyB, 0L);
            // the stored id is used for up to 7 days
            if (System.currentTimeMillis() - locationExpireTime < 604800000) {
                cachedId = MmkvStore.getStore().getString(MmkvStore.keyA, "");
                StringDecoder.decode("");
            } else {
                StringDecoder.decode("");
            }
        }
        boolean used = false;
        long totalTrafficBytes = MmkvStore.getStore().getLong(MmkvStore.keyC, 0L);
        StringDecoder.decode("");
        // A stored delay of 0 answers at once even with an empty id, so the callback can receive
        // an empty string; used becomes true only when an id was found.
        if (!TextUtils.isEmpty(cachedId) || totalTrafficBytes == 0) {
            loading.set(true);
            callback.onResult(cachedId);
            if (!TextUtils.isEmpty(cachedId)) {
                used = true;
            }
            AdLoaderFactory.report(used, -1, SystemClock.elapsedRealtime() - startTime);
            StringDecoder.decode("");
            return;
        }
        pendingCallbacks.add(callback);
        // The stored value serves as the delay in milliseconds before the worker runs.
        ThreadUtils.runInGlobalWorkThreadDelay(PendingTaskRunner.INSTANCE, totalTrafficBytes);
    }
}
