/*
 * Stores the given name as the watcher's lastMatch when run.
 */
package unnamed;

/**
 * Runs on the UI thread when MediaStoreObserver sees a new media file whose name holds one of
 * ContentWatcher's keywords; it keeps the name as the watcher's last match.
 */
public final class MatchedChangeTask implements Runnable {
    public final ContentWatcher watcher;
    public final String name;

    public MatchedChangeTask(ContentWatcher watcher, String name) {
        this.watcher = watcher;
        this.name = name;
    }

    @Override
    public void run() {
        // Each run overwrites the previous value, so only the latest matched name is kept.
        watcher.lastMatch = name;
    }
}
