/*
 * Immutable holder that bundles what one file task needs: tag, path, image view wrapper, size,
 * display options, task state, callback and a shared ReentrantLock. The constructor takes path
 * fourth but stores it last, and its second argument becomes options.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class FileTaskConfig {

    public final String tag;
    public final ImageViewWrapper options;
    public final Size2 cache;
    public final DisplayOptions listener;

    public final TaskState state;

    public final TaskCallback callback;
    public final ReentrantLock lock;
    public final String path;

    public FileTaskConfig(
             String tag,
             ImageViewWrapper config,
             Size2 cache,
             String path,
             DisplayOptions listener,
             TaskState state,
             TaskCallback callback,
             ReentrantLock lock) {
        this.tag = tag;
        this.options =config;
        this.cache = cache;
        this.listener = listener;
        this.state = state;
        this.callback = callback;
        this.lock = lock;

        this.path = path;
    }
}
