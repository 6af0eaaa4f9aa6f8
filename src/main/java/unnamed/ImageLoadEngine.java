/*
 * Holds the shared state of an image loading engine built from an ImageLoaderConfig. That state is
 * the two task executors taken from the config, a separate cached pool for distributing tasks, a
 * synchronized map from integer ids to strings, per-key locks, and the pause and cache-loading
 * flags. resetExecutors rebuilds an executor the engine made itself once it has been shut down, so
 * tasks can be submitted again.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoadEngine {
    public final ImageLoaderConfig configuration;
    public Executor taskExecutor;
    public Executor taskExecutorForCachedImages;
    public Executor taskDistributor;
    public final Map<Integer, String> idToString = Collections.synchronizedMap(new HashMap<Integer, String>());
    /**
     * WeakHashMap lets a key's lock entry go once the key string is no longer referenced
     * elsewhere; unlike idToString, this map is not wrapped in a synchronized view.
     */
    public final Map<String, ReentrantLock> lockMap = new WeakHashMap<>();
    public final AtomicBoolean isDiskCacheLoading = new AtomicBoolean(false);
    public final AtomicBoolean isMemoryCacheLoading = new AtomicBoolean(false);
    public final AtomicBoolean isPaused = new AtomicBoolean(false);
    public final Object lock = new Object();

    public ImageLoadEngine(ImageLoaderConfig configuration) {
        this.configuration = configuration;
        this.taskExecutor = configuration.taskExecutor;
        this.taskExecutorForCachedImages = configuration.taskExecutorForCachedImages;
        // Distributor threads come from a named factory, so their names start with uil-pool-d-.
        this.taskDistributor = Executors
                .newCachedThreadPool(new AdLoaderFactory.NamedThreadFactory(5, "uil-pool-d-"));
    }

    public final void resetExecutors() {
        // Only executors built from the config's settings are rebuilt; custom executors supplied
        // through the config are left as they are. The cast requires the executor to be an
        // ExecutorService.
        if (!configuration.customExecutor && ((ExecutorService) taskExecutor).isShutdown()) {
            taskExecutor = AdLoaderFactory.createExecutor(configuration.threadPoolSize, configuration.threadPriority, configuration.tasksProcessingType);
        }
        if (!configuration.customExecutorForCachedImages && ((ExecutorService) taskExecutorForCachedImages).isShutdown()) {
            taskExecutorForCachedImages = AdLoaderFactory.createExecutor(configuration.threadPoolSize, configuration.threadPriority, configuration.tasksProcessingType);
        }
    }
}
