/*
 * Shares one ad load among workers with the same ad position id. The first worker registered for
 * an id becomes the loader and gets a LoadCallback, and later workers are queued in the same list.
 * When the callback fires, it takes the queued workers with takeWaitingListeners. On success it
 * hands the loader's AdLoader to each and restarts them; on failure it forwards the message to
 * each; then it removes the id. Registration and both callback bodies lock this instance, so no
 * worker can be queued between draining the list and removing the key.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerCompositeListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdCacheManager2 {
    /**
     * Maps a position id to its registered entries; in a list created by addLoadListener, the
     * first entry is the loading one.
     */
    public final Map<String, CopyOnWriteArrayList<CacheEntry>> cache =
            new ConcurrentHashMap<>();

    /**
     * Drops the worker's own entry (matched by worker equality) and returns the live remaining
     * list, not a copy; returns null for a null id, an absent id or a null or empty list.
     */
    public final List<CacheEntry> takeWaitingListeners(
            AdWorker worker) {
        String posId = worker.vAdPosId;

        if (posId == null) {
            return null;
        }

        if (cache.containsKey(posId)) {
            List<CacheEntry> workers =
                    cache.get(posId);

            if (workers == null || workers.isEmpty()) {
                return null;
            }

            CacheEntry searchKey = new CacheEntry();
            searchKey.worker = worker;
            // Removing the loader's own entry leaves only the queued workers for the callers'
            // loops.
            workers.remove(searchKey);
            return workers;
        } else {
            return null;
        }

    }

    /**
     * Returns true when the worker is queued behind a load in progress, false when it starts the
     * load itself or is rejected. Example: the first call for "p1" marks its entry loading and
     * returns false; a second, different worker for "p1" is appended and returns true.
     */
    public synchronized boolean addLoadListener(String posId, AdWorker worker) {
        if (TextUtils.isEmpty(posId)) {
            return false;
        }

        CopyOnWriteArrayList<CacheEntry> workers;
        if (cache.containsKey(posId)) {
            workers = cache.get(posId);
            if (workers == null) {
                workers = new CopyOnWriteArrayList<>();
            }

        } else {
            workers = new CopyOnWriteArrayList<>();
            cache.put(posId, workers);
        }
        CacheEntry cacheEntry = new CacheEntry();
        cacheEntry.worker = worker;
        // An empty list means no load is in flight for this id, so this worker becomes the loader.
        if (workers.isEmpty()) {
            cacheEntry.loading = true;
        } else if (workers.contains(cacheEntry)) {
            int index = workers.indexOf(cacheEntry);
            CacheEntry oldEntry = workers.get(index);
            if (oldEntry.worker == worker) {
                return false;
            } else if (oldEntry.loading) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                return false;
            }
        }

        if (cacheEntry.loading) {
            LoadCallback callback = new LoadCallback(worker) {

                @Override
                public void onAdLoaded() {
                    // 取出等待列表到移出缓存之间不能再有请求排进来
                    synchronized (AdCacheManager2.this) {
                        List<CacheEntry> waitingList = takeWaitingListeners(
                                worker);
                        if (waitingList == null) {
                            return;
                        }
                        // Each queued worker has its flags reset and is pointed at this loader
                        // before restarting, and the loader's quote count rises once per queued
                        // worker.
                        AdLoader loader = worker.getCurrentLoader();
                        if (loader != null) {
                            loader.setVADPosIdRequest();
                            for (CacheEntry entry : waitingList) {
                                loader.addCacheQuoteCount();
                                AdWorker subWorker = entry.worker;
                                subWorker.flags = 0;
                                subWorker.addFlag(8);

                                subWorker.currentLoader = loader;
                                subWorker.startRequest();
                            }
                            // Removing the key after draining lets the next registration for this
                            // id start a fresh load.
                            cache.remove(worker.vAdPosId);
                        } else {
                            // Without a loader there is nothing to share, so the queued workers
                            // take the failure path.
                            onAdFailed(StringDecoder.decode(
                                    ""));
                        }
                    }

                }

                @Override
                public void onAdFailed(String message) {
                    synchronized (AdCacheManager2.this) {
                        List<CacheEntry> waitingList = takeWaitingListeners(
                                worker);
                        if (waitingList == null) {
                            return;
                        }

                        for (CacheEntry entry : waitingList) {
                            AdWorker subWorker = entry.worker;
                            ((AdWorkerCompositeListener) subWorker.listenerWrapper).onAdFailed(message);
                        }

                        cache.remove(worker.vAdPosId);
                    }
                }
            };
            worker.listeners.add(callback);
            worker.addFlag(16);

        }
        // Added after the callback is attached, so the loader's entry heads a newly created list.
        workers.add(cacheEntry);
        // 排队等待已在加载的请求时返回true，自己发起加载时返回false
        return !cacheEntry.loading;

    }

    /**
     * Equality and hash use only the worker, so contains, indexOf and remove find an entry
     * whatever its loading flag.
     */
    public static class CacheEntry {
        public boolean loading;
        public AdWorker worker;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CacheEntry)) {
                return false;
            }
            CacheEntry that = (CacheEntry) o;
            return this.worker.equals(that.worker);
        }

        @Override
        public int hashCode() {
            return worker.hashCode();
        }
    }

    public static class LoadCallback extends AdCallbackAdapter {
        public final AdWorker worker;

        public LoadCallback(AdWorker worker) {
            this.worker = worker;
        }
    }

    /**
     * Holds the shared manager, created when this holder class is first initialized.
     */
    public static class InstanceHolder {
        public static final AdCacheManager2 INSTANCE = new AdCacheManager2();
    }
}
