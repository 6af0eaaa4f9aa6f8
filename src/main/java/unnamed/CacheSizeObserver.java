/*
 * Callback for one package's size query in a scan that waits on a CountDownLatch: a package with
 * cache above zero becomes one cache entry in the shared list and reports its size to the scan's
 * callback, and every call counts the latch down.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import com.quavafen.base_clean.newclean.bean.GarbageType;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Receives one package's sizes (before Android 8.0), adds its cache and lets the scan go on. */
public class CacheSizeObserver implements PackageSizeObserver {

    public final ScanCore scanCore;
    public final boolean checked;
    public final List<SecondLevelGarbageInfo> list;
    public final int level;
    public final CountDownLatch latch;

    public CacheSizeObserver(ScanCore scanCore, boolean checked, List<SecondLevelGarbageInfo> list, int level, CountDownLatch latch) {
        this.scanCore = scanCore;
        this.checked = checked;
        this.list = list;
        this.level = level;
        this.latch = latch;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        try {
            // Failed queries, null stats and packages with no cache add nothing, but still release
            // the latch below.
            if (succeeded && stats != null && stats.cacheSize > 0) {
                PackageManager pm = scanCore.context.getPackageManager();
                SecondLevelGarbageInfo info = new SecondLevelGarbageInfo();
                info.setPackageName(stats.packageName);
                try {
                    info.setAppGarbageName(pm.getApplicationLabel(pm.getApplicationInfo(stats.packageName, 0)).toString());
                } catch (PackageManager.NameNotFoundException e) {
                    // An uninstalled or unknown package falls back to its package name as the
                    // display name.
                    info.setAppGarbageName(stats.packageName);
                }
                info.setGarbageName("缓存");
                info.setGarbageType(GarbageType.TYPE_CACHE);
                info.setGarbageSize(stats.cacheSize);
                info.setChecked(checked);
                // Observers for several packages may add at once, so the shared list is locked for
                // each add.
                synchronized (list) {
                    list.add(info);
                }
                if (scanCore.callback != null) {
                    scanCore.callback.onFoundSize(stats.cacheSize);
                }
            }
        } finally {
            // In finally, so even an exception in the lookup counts down and the waiting scan
            // cannot hang on this package.
            latch.countDown();
        }
    }
}
