/*
 * Finds junk for the cleaner in four ways: app caches through StorageStatsManager, other apps'
 * running processes by memory use, .apk files found by walking folders, and folders listed in
 * database records, sized with GarbageScanUtil. Each scan builds and returns its own list of
 * entries. While building it, the scan reports every size it adds through the shared callback
 * field: onFoundSize first, then onCheckedSize for pre-checked entries. A listener can therefore
 * keep a running found total and a checked total while scans run. The callback may be null, and
 * every report checks it first.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.os.Process;
import android.os.storage.StorageManager;

import com.quavafen.base_clean.newclean.bean.GarbageType;
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The scanning steps that GarbageScanner's sub-scans share, and the callback they report to. */
public class ScanCore {

    /**
     * Progress of a junk scan. The sub-scans report found sizes and the end; a listener may take
     * them under the names onTick and onComplete instead.
     */
    public interface ScanCallback {
        default void onStart() {}

        default void onTick(long size) {}

        default void onStatus(int status) {}

        default void onFileSaved(String filePath) {}

        default void onComplete() {}

        default void onSizeChanged(long size) {}

        default void onTotalCount(int count) {}

        default void onScanPath(String path) {}

        /**
         * Overriding onFoundSize replaces this forwarding, so such a listener no longer gets the
         * found sizes in onTick.
         */
        default void onFoundSize(long size) {
            onTick(size);
        }

        default void onCheckedSize(long size) {}

        default void onFinished() {
            onComplete();
        }
    }

    public final Context context;
    /**
     * Assigned by the owner before scanning; while it is null, scans still build and return their
     * lists but report nothing.
     */
    public ScanCallback callback;
    /** PackageManager.getPackageSizeInfo, found by reflection below Android 8.0. */
    public Method getPackageSizeInfoMethod;

    public ScanCore(Context context) {
        this.context = context;
    }

    /** A database path whose folder is not on this device is not scanned. */
    public static boolean isSkipped(String path) {
        // Anything at the path, file or folder, counts as present, so only a missing path is
        // skipped.
        return !new File(path).exists();
    }

    /** Cache sizes of the installed non-system apps, largest first (Android 8.0 and later). */
    public List<SecondLevelGarbageInfo> scanAppCache(boolean checked) throws IOException, PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        StorageStatsManager statsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        ArrayList<SecondLevelGarbageInfo> list = new ArrayList<>();
        if (statsManager == null) {
            return list;
        }
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // Any app flagged FLAG_SYSTEM is left out, whatever its cache size.
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            long cacheBytes;
            try {
                // Stats are per uid, so packages that share a uid each show the same combined
                // cache.
                StorageStats stats = statsManager.queryStatsForUid(StorageManager.UUID_DEFAULT, app.uid);
                cacheBytes = stats.getCacheBytes();
            } catch (Exception e) {
                // Without usage access only this app's own figures can be read.
                continue;
            }
            // A zero cache yields neither an entry nor a report.
            if (cacheBytes <= 0) {
                continue;
            }
            SecondLevelGarbageInfo info = new SecondLevelGarbageInfo();
            info.setPackageName(app.packageName);
            info.setAppGarbageName(pm.getApplicationLabel(app).toString());
            info.setGarbageName("缓存");
            info.setGarbageType(GarbageType.TYPE_CACHE);
            info.setGarbageSize(cacheBytes);
            info.setChecked(checked);
            list.add(info);
            if (callback != null) {
                callback.onFoundSize(cacheBytes);
                // Checked size is reported only for pre-checked entries, so within one scan the
                // checked total never exceeds the found total.
                if (checked) {
                    callback.onCheckedSize(cacheBytes);
                }
            }
        }
        // Sorting comes after all reports, so the callback sees apps in install-list order and
        // only the returned list is reordered.
        Collections.sort(list, new GarbageSizeComparator(this));
        return list;
    }

    /** One entry per running process of another app, sized by its memory in use. */
    public List<OneLevelGarbageInfo> scanMemory(int level, boolean checked, boolean report) throws IOException {
        ArrayList<OneLevelGarbageInfo> list = new ArrayList<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // A missing activity service and a null process list both give an empty list.
        if (processes == null) {
            return list;
        }
        PackageManager pm = context.getPackageManager();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Skips this app's own process and processes with no package, since each entry is
            // named after pkgList[0].
            if (process.pid == Process.myPid() || process.pkgList == null || process.pkgList.length == 0) {
                continue;
            }
            Debug.MemoryInfo[] memory = am.getProcessMemoryInfo(new int[]{process.pid});
            // getTotalPss is in kilobytes, so 2048 kB becomes 2,097,152 bytes; the long literal
            // keeps the product from overflowing int.
            long size = memory == null || memory.length == 0 ? 0L : memory[0].getTotalPss() * 1024L;
            if (size <= 0) {
                continue;
            }
            // A process hosting several packages is credited to the first one only.
            String pkg = process.pkgList[0];
            OneLevelGarbageInfo info = new OneLevelGarbageInfo();
            info.setAppPackageName(pkg);
            try {
                info.setAppGarbageName(pm.getApplicationLabel(pm.getApplicationInfo(pkg, 0)).toString());
            } catch (PackageManager.NameNotFoundException e) {
                // A package the manager cannot find is labelled by its process name instead.
                info.setAppGarbageName(process.processName);
            }
            info.setGarbageType(GarbageType.TYPE_OTHER);
            info.setTotalSize(size);
            info.setAllChecked(checked);
            list.add(info);
            // With report false the list is built without touching the listener's totals.
            if (report && callback != null) {
                callback.onFoundSize(size);
                if (checked) {
                    callback.onCheckedSize(size);
                }
            }
        }
        return list;
    }

    /** Adds every non-empty .apk file under dir to out, one entry per file. */
    public void findApkFiles(File dir, List<OneLevelGarbageInfo> out) {
        // listFiles gives null for non-folders and unreadable folders, so those are skipped
        // silently.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subfolders are searched depth first, and all matches go into the same out list.
                findApkFiles(child, out);
            } else if (child.getName().toLowerCase().endsWith(".apk") && child.length() > 0) {
                // Reached only for names ending in .apk in any case, such as SETUP.APK, and for
                // files longer than 0 bytes.
                OneLevelGarbageInfo info = new OneLevelGarbageInfo();
                // APK entries are always pre-checked, which is why both found and checked sizes
                // are reported below.
                info.setAllChecked(true);
                info.setGarbageType(GarbageType.TYPE_APK);
                info.setAppGarbageName(child.getName());
                info.setGarbageCatalog(child.getPath());
                info.setTotalSize(child.length());
                out.add(info);
                if (callback != null) {
                    callback.onScanPath(child.getPath());
                    callback.onFoundSize(child.length());
                    callback.onCheckedSize(child.length());
                }
            }
        }
    }

    /** Puts each folder directly inside dir into folders, path to name. */
    public void collectDataFolders(HashMap<String, String> folders, StorageFile dir, boolean checked) {
        // Only direct children are examined; nothing deeper is visited.
        CleanCompatFile[] children = dir.listChildFiles();
        if (children == null) {
            return;
        }
        for (CleanCompatFile child : children) {
            if (child.isDirectory2()) {
                folders.put(child.filePath, child.getName());
            }
        }
    }

    /** Sizes the database folders records[from, to); those holding files become entries. */
    public List<SecondLevelGarbageInfo> scanDbRecords(List<DbCacheRecord> records, int from, int to, int count) {
        ArrayList<SecondLevelGarbageInfo> list = new ArrayList<>();
        if (records == null) {
            return list;
        }
        // Ends at to or at the list's end, whichever comes first; a from at or beyond to gives an
        // empty list.
        for (int i = from; i < to && i < records.size(); i++) {
            DbCacheRecord record = records.get(i);
            if (record == null || record.path == null) {
                continue;
            }
            // The path is reported before the existence check, so missing folders still appear as
            // scanned.
            if (callback != null) {
                callback.onScanPath(record.path);
            }
            StorageFile folder = new StorageFile(record.path);
            if (!folder.exists()) {
                continue;
            }
            SecondLevelGarbageInfo info = GarbageScanUtil.scanFolder(folder, false);
            // An existing folder with no files or zero size produces no entry and no report.
            if (info.getFilesCount() > 0 && info.getGarbageSize() > 0) {
                info.setFilecatalog(folder.getPath());
                info.setPackageName(record.packageName);
                info.setGarbageName(record.garbageName);
                info.setAppGarbageName(record.garbageName);
                // Every kept folder becomes a pre-checked TYPE_AD entry, reported as both found
                // and checked.
                info.setGarbageType(GarbageType.TYPE_AD);
                info.setChecked(true);
                list.add(info);
                if (callback != null) {
                    callback.onFoundSize(info.getGarbageSize());
                    callback.onCheckedSize(info.getGarbageSize());
                }
            }
        }
        return list;
    }
}
