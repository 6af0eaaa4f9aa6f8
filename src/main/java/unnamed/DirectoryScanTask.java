/*
 * Scans one directory for a FileScanner. Entries accepted by ScanFileFilter are split: plain files
 * go straight to scanFile, and each subdirectory is offered to the scanner's shared
 * pendingDirectories queue with one DirectoryScanWorker created for it. The workers run on a fixed
 * thread pool sized to the processor count. The task blocks until that pool terminates, then gives
 * the callback the results stored under this directory's path and removes that path's results and
 * typeFilters entries.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class DirectoryScanTask implements Runnable {
    public final FileScanner cache;
    public final File directory;
    public final FileScanner.ScanCallback callback;

    public DirectoryScanTask(FileScanner scanner, File file, FileScanner.ScanCallback scanCallback) {
        cache = scanner;
        directory = file;
        callback = scanCallback;
    }

    @Override
    public final void run() {
        FileScanner cache = this.cache;
        File file = directory;
        FileScanner.ScanCallback callback = this.callback;
        Objects.requireNonNull(cache);
        File[] listFiles = file.listFiles(new ScanFileFilter(cache));
        // listFiles returns null for a non-directory or an I/O error; that case and an empty
        // listing both end through finishScan without starting a pool.
        if (listFiles == null || listFiles.length == 0) {
            cache.finishScan(callback);
            return;
        }
        ArrayList runnables = new ArrayList();
        for (File file2 : listFiles) {
            if (file2.isDirectory()) {
                cache.pendingDirectories.offer(file2);
                // Each worker gets only the scanner and callback, not the file, so the count of
                // workers equals the count of queued subdirectories.
                runnables.add(new DirectoryScanWorker(cache, callback));
            } else {
                cache.scanFile(file2);
            }
        }
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        Iterator it = runnables.iterator();
        while (it.hasNext()) {
            newFixedThreadPool.submit((Runnable) it.next());
        }
        newFixedThreadPool.shutdown();
        // Polls once per second until every submitted worker has finished, so completion can be
        // noticed up to a second late; an interrupt is printed and polling goes on.
        while (!newFixedThreadPool.isTerminated()) {
            try {
                TimeUnit.SECONDS.sleep(1L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // With a null callback the path's entries in results and typeFilters are left in place.
        if (callback != null) {
            String path = file.getPath();
            callback.onScanFinished(cache.results.get(path));
            cache.results.remove(path);
            cache.typeFilters.remove(path);
        }
    }
}
