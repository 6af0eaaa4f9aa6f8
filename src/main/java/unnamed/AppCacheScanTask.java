/*
 * Collects per-app cache sizes into scanner.appCacheList and then sends message 3 to the scanner's
 * handler. On Android O and later it delegates to ScanCore.scanAppCache. On older versions it
 * calls the package manager's getPackageSizeInfo through reflection for each non-system app,
 * waiting on a latch per app so apps are measured one after another. It then sorts the list with
 * GarbageSizeComparator.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class AppCacheScanTask implements Runnable {

    public final ScanTask task;

    public AppCacheScanTask(ScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ReportTracker tracker = ReportTracker.Holder.instance;
        tracker.start("type_appCache");
        tracker.end("type_appCache");
        if ( task.scanner.appCacheList == null ||  task.scanner.appCacheList.size()==0 ) {
            LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"-295-"+"backScanNotHasData-appCache_scan");
            // Both branches write scanner.appCacheList; only the pre-O branch builds the list
            // itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    // 应用缓存
                    task.scanner.appCacheList =  task.scanner.scanCore.scanAppCache(true);
                } catch (IOException e) {
                    // On either exception the list keeps its earlier value, which startScan has
                    // emptied.
                    e.printStackTrace();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if ( task.scanner.appCacheList != null) {
                    task.scanner.appCacheList.size();
                }
            } else {
                // 应用缓存
                GarbageScanner scanner = task.scanner;
                ScanCore scanCore = scanner.scanCore;
                int level = task.level;
                ArrayList<SecondLevelGarbageInfo> list;
                try {
                    List<ApplicationInfo> installedApplications = AppContextHolder.Holder.instance.context
                            .getPackageManager().getInstalledApplications(128);
                    list = new ArrayList<>();
                    if (installedApplications != null && installedApplications.size() > 0) {
                        // 去掉系统应用
                        for (int i = 0; i < installedApplications.size(); i++) {
                            // Flag bit 1 marks a system app. The index steps back after a removal
                            // so the element that shifts into slot i is checked too.
                            if ((installedApplications.get(i).flags & 1) > 0) {
                                installedApplications.remove(i);
                                i--;
                            }
                        }
                        // The method is looked up once and cached on scanCore, then reused for
                        // every app.
                        scanCore.getPackageSizeInfoMethod = AppContextHolder.Holder.instance.context.getPackageManager().getClass()
                                .getMethod("getPackageSizeInfo", String.class, PackageSizeObserver.class);
                        for (ApplicationInfo info : installedApplications) {
                            // await blocks this thread until the latch is counted down by the
                            // observer that holds it. Because of this, results are added to list
                            // one app at a time.
                            CountDownLatch latch = new CountDownLatch(1);
                            scanCore.getPackageSizeInfoMethod.invoke(AppContextHolder.Holder.instance.context.getPackageManager(),
                                    info.packageName, new CacheSizeObserver(scanCore, false, list, level, latch));
                            latch.await();
                        }
                        LogUtils.i("Quillon:Class name = QueryFileUtil ,methodname = getAppCache ,-953-- ");
                        try {
                            // If sorting fails, the error is logged and the list is kept unsorted.
                            Collections.sort(list, new GarbageSizeComparator(scanCore));
                        } catch (Exception e) {
                            LogUtils.i("Quillon:Class name = QueryFileUtil ,methodname = sort ,  " + e.toString());
                        }
                    } else {
                        // null when no installed applications were returned.
                        list = null;
                    }
                } catch (Exception e) {
                    LogUtils.i("Quillon:Class name = QueryFileUtil ,methodname = getAppCache , -end-catch-- " + e.getMessage());
                    // Any reflection, wait or package-manager failure sets the result to null.
                    list = null;
                }
                scanner.appCacheList = list;
            }
        }
        // Sent in every case so that appCacheFinished gets set.
        task.scanner.handler.sendEmptyMessage(3);
        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"-271-- "+"应用缓存扫描完毕");
    }
}
