/*
 * Keeps tracked requests in a weakly held set and in a strongly held pending list, plus a paused
 * flag. Removing a request takes it out of both collections and clears it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 跟踪和清理请求。
 * 不是线程安全的。
 */
public class RequestTracker {
    // 以弱引用方式持有的请求集合
    public final Set<Pausable> requests = Collections.newSetFromMap(new WeakHashMap<Pausable, Boolean>());
    /**
     * Holds strong references, so a request listed here stays reachable until it is removed.
     * Entries in requests can disappear once they are unreferenced elsewhere.
     */
    public final List<Pausable> pendingRequests = new ArrayList<>();
    public boolean isPaused;

    /**
     * Stops tracking the given request and clears any results or callbacks.
     * 停止跟踪并且清理所有请求的绑定数据
     */
    public boolean removeRequest(@Nullable Pausable request) {
        // A null request counts as successfully removed.
        if (request == null) return true;
        boolean remove = requests.remove(request);
        // Avoid short circuiting.
        remove = pendingRequests.remove(request) || remove;
        // clear runs only if the request was found in at least one collection, and the result
        // tells the caller whether it was tracked.
        if (remove) request.clear();
        return remove;
    }

    @Override
    public String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
