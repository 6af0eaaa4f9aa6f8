package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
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
        Executors.newSingleThreadExecutor().execute(new ScanTask(this, root, callback));
    }

    /** Scans one root with its filters, then hands its result to the callback. */
    public static class ScanTask implements Runnable {
        public final FileScanner scanner;
        public final File root;
        public final ScanCallback callback;

        public ScanTask(FileScanner scanner, File root, ScanCallback callback) {
            this.scanner = scanner;
            this.root = root;
            this.callback = callback;
        }

        @Override
        public void run() {
            ConcurrentHashMap<String, HashMap<String, Long>> result = scanner.results.get(root.getPath());
            HashMap<String, Set<String>> types = scanner.typeFilters.get(root.getPath());
            if (result != null && types != null) {
                walk(root, types, result);
            }
            if (callback != null) {
                callback.onScanFinished(result);
            }
            scanner.results.remove(root.getPath());
        }

        private void walk(File dir, HashMap<String, Set<String>> types, ConcurrentHashMap<String, HashMap<String, Long>> result) {
            File[] files = dir.listFiles();
            if (files == null) return;
            for (File file : files) {
                if (file.isDirectory()) {
                    walk(file, types, result);
                    continue;
                }
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                if (dot < 0) continue;
                String ext = name.substring(dot + 1).toLowerCase(Locale.ROOT);
                for (String type : types.keySet()) {
                    if (types.get(type).contains(ext)) {
                        result.computeIfAbsent(type, k -> new HashMap<>()).put(file.getAbsolutePath(), file.length());
                    }
                }
            }
        }
    }
}
