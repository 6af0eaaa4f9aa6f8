/*
 * Worker that takes one folder off the scanner's shared pendingDirectories queue and walks
 * everything below it depth-first. Each file that ScanFileFilter keeps goes to
 * FileScanner.scanFile, which records it in the shared results. A run on an empty queue does
 * nothing.
 */
package unnamed;

import java.io.File;

/** Takes one folder that DirectoryScanTask queued and hands every file below it to the scanner. */
public class DirectoryScanWorker implements Runnable {
    public final FileScanner scanner;
    public final FileScanner.ScanCallback callback;

    public DirectoryScanWorker(FileScanner scanner, FileScanner.ScanCallback callback) {
        this.scanner = scanner;
        this.callback = callback;
    }

    @Override
    public void run() {
        File directory = scanner.pendingDirectories.poll();
        if (directory != null) {
            walk(directory);
        }
    }

    private void walk(File directory) {
        // Sub-folders must pass the same filter to be entered.
        File[] files = directory.listFiles(new ScanFileFilter(scanner));
        // listFiles gives null for a folder that can't be listed, and that branch is then dropped.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                walk(file);
            } else {
                scanner.scanFile(file);
            }
        }
    }
}
