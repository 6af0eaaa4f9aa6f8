/*
 * Extension-based file sorter shared by the scan workers. scan registers the storage root with a
 * single type, apk, starts a DirectoryScanTask on a new single-thread executor, and workers feed
 * files to scanFile. scanFile records each matching file under every registered root whose path
 * prefixes it, as type to absolute path to length, in results. finishScan answers a callback with
 * an empty map and ignores a null one.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;

/**
 * Walks a folder and sorts the files it finds by type: for each scanned root, type name to
 * (path to size), for the file extensions that {@link #typeFilters} gives that root.
 */
public class FileScanner {
    public interface ScanCallback {
        void onScanFinished(ConcurrentHashMap<String, HashMap<String, Long>> result);
    }

    /** root path to (type name to the file extensions of that type). */
    public final HashMap<String, HashMap<String, Set<String>>> typeFilters = new HashMap<>();
    /** root path to the files found so far. */
    public final ConcurrentHashMap<String, ConcurrentHashMap<String, HashMap<String, Long>>> results = new ConcurrentHashMap<>();

    /** Default scan: the APK files of the whole storage root. */
    public void scan(ScanCallback callback) {
        File root = new File(StoragePaths.rootPath);
        HashMap<String, Set<String>> types = new HashMap<>();
        types.put("apk", java.util.Collections.singleton("apk"));
        typeFilters.put(root.getPath(), types);
        results.put(root.getPath(), new ConcurrentHashMap<>());
        Executors.newSingleThreadExecutor().execute(new DirectoryScanTask(this, root, callback));
    }

    /** Folders found under a root that wait for a DirectoryScanWorker. */
    public final ConcurrentLinkedQueue<File> pendingDirectories = new ConcurrentLinkedQueue<>();

    /** A root without files: the callback gets an empty result. */
    public void finishScan(ScanCallback callback) {
        if (callback != null) {
            callback.onScanFinished(new ConcurrentHashMap<>());
        }
    }

    /** Files the file under each root it lies in, by the types whose extensions that root's filters name. */
    public void scanFile(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A name with no dot has no extension, so the file is skipped. "Game.APK" gives "apk" and
        // "a.tar.gz" gives "gz".
        if (dot < 0) return;
        String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
        for (String root : typeFilters.keySet()) {
            ConcurrentHashMap<String, HashMap<String, Long>> result = results.get(root);
            HashMap<String, Set<String>> types = typeFilters.get(root);
            if (result == null || types == null || !file.getPath().startsWith(root)) continue;
            for (String type : types.keySet()) {
                if (types.get(type).contains(ext)) {
                    // The per-type maps are plain HashMaps written from several workers, so each
                    // root's map is locked while one is created and filled.
                    synchronized (result) {
                        // Entries are keyed by absolute path, so a file met twice keeps one entry
                        // with its latest length. A file whose extension two types share lands
                        // under both.
                        result.computeIfAbsent(type, k -> new HashMap<>()).put(file.getAbsolutePath(), file.length());
                    }
                }
            }
        }
    }
}
