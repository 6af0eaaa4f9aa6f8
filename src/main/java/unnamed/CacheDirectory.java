/*
 * Chooses and creates a cache directory named dirName, then starts background work on it. The
 * choice runs in order: the app's external cache directory when external storage is mounted, then
 * a path built by hand under the external storage root, then the internal cache directory.
 * removeEntry deletes a cached file or directory only while a CacheLock on its path is held and
 * valid.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.xutils.config.DbConfigs;

public final class CacheDirectory {

    public static final HashMap<String, CacheDirectory> instances = new HashMap(5);
    public final DbConfig db;
    public final Executor executor;
    public File dir = null;
    public boolean available = false;
    public long lastAccess = 0L;

    public final boolean removeEntry(String requestUrl) {
        CacheLock snapshot = null;
        try {
            // The lock is keyed by CacheLock.lockKey of the path, so every caller removing the
            // same path competes for the same lock.
            snapshot = CacheLock.tryLock(requestUrl, CacheLock.lockKey(requestUrl), true);
            if (snapshot != null && snapshot.isValid()) {
                // The request URL is used directly as the file path to delete.
                return FileHelper.deleteFileOrDir(new File(requestUrl));
            } else {
                return false;
            }

        } finally {
            // Runs even when deletion throws, and it is given the snapshot even when tryLock
            // returned null.
            FileHelper.closeQuietly(snapshot);
        }
    }

    /**
     * 创建缓存目录
     */
    public CacheDirectory(String dirName) {
        this.executor = new TaskExecutor(1, true);
        this.db = SqliteDbManager.getInstance(DbConfigs.HTTP.getConfig());
        File e;
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        if (Boolean.valueOf(Environment.getExternalStorageState().equals("mounted"))) {
            File externalCacheDir = ContextHolder.getContext().getExternalCacheDir();
            if (externalCacheDir == null) {
                // When getExternalCacheDir is null, the same location is built by hand:
                // Android/data/<package>/cache/<dirName> under the storage root.
                e = new File(Environment.getExternalStorageDirectory(), StringHelper2.newBuilderWith("Android/data/").append(ContextHolder.getContext().getPackageName()).append("/cache/").append(dirName).toString());
            } else {
                e = new File(externalCacheDir, dirName);
            }
        } else {
            e = new File(ContextHolder.getContext().getCacheDir(), dirName);
        }
        // If the directory neither exists nor can be created, dir becomes null and available stays
        // false.
        if (!e.exists() && !e.mkdirs()) {
            e = null;
        }

        this.dir = e;
        if (this.dir != null && (this.dir.exists() || this.dir.mkdirs())) {
            this.available = true;
        }
        // Queued last, after dir and available are assigned, so the task sees the final directory
        // state.
        executor.execute(new CacheDirectoryTask(this));
    }

}
