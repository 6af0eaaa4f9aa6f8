/*
 * Ends a pending ad request for a worker. It always clears the requesting flag. Unless the worker
 * is marked to refresh, it fails every listener still waiting in AdCacheManager2 for the worker's
 * virtual position id and drops that id's cache entry.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorker;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import com.xm.ark.adcore.core.AdWorkerCompositeListener;

public final class PendingAdTimeoutTask implements Runnable {
    public final AdWorker worker;

    public PendingAdTimeoutTask(AdWorker worker) {
        this.worker = worker;
    }

    @Override
    public final void run() {
        AdWorker adWorker = this.worker;
        // compareAndSet only flips true to false and leaves false unchanged.
        adWorker.requesting.compareAndSet(true, false);
        if (!adWorker.shouldRefresh) {
            AdCacheManager2 cacheManager2 = AdCacheManager2.InstanceHolder.INSTANCE;
            Objects.requireNonNull(cacheManager2);
            String vAdPosId = adWorker.vAdPosId;
            if (vAdPosId != null) {
                // Locking the singleton makes taking the waiting listeners and removing the entry
                // a single step against other code that locks the same instance.
                synchronized (cacheManager2) {
                    List<AdCacheManager2.CacheEntry> listenerList = cacheManager2.takeWaitingListeners(adWorker);
                    if (listenerList != null) {
                        Iterator<AdCacheManager2.CacheEntry> it = listenerList.iterator();
                        while (it.hasNext()) {
                            ((AdWorkerCompositeListener) it.next().worker.listenerWrapper).onAdFailed(StringDecryptor.decrypt(""));
                        }
                    }
                    // The entry is removed even when no listeners were waiting.
                    cacheManager2.cache.remove(vAdPosId);
                }
            }
        }
    }
}
