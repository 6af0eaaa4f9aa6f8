/*
 * Builds per-app junk entries from the android/data folder of external storage and reports
 * completion to the scanner's handler thread. The scan runs only when the scanner holds no earlier
 * android/data result; otherwise the task just sends its completion message. For each installed
 * package apart from the excluded ones, it sizes the cache folder and the folders collected from
 * the files folder. Each non-empty folder becomes a checked second-level entry under one
 * first-level entry per app, and sizes go to the scan callback as they are found. The result
 * replaces scanner.androidDataList, and message 9 lets GarbageScanner.finishIfAllDone merge it
 * into the database garbage.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.quavafen.base_clean.newclean.bean.GarbageType;
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AndroidDataScanTask implements Runnable {

    public final ScanTask task;

    public AndroidDataScanTask(ScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ReportTracker tracker = ReportTracker.Holder.instance;
        tracker.start("type_androidData");

        tracker.end("type_androidData");
        // startScan empties this list before each round, so a fresh round scans. A rerun while the
        // list is still filled only resends message 9.
        if ( task.scanner.androidDataList == null ||  task.scanner.androidDataList.size()==0) {
            LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"-322-"+"backScanNotHasData-androidData_scan");
            GarbageScanner scanner = task.scanner;
            ScanCore scanCore = scanner.scanCore;
            // The list starts empty and stays empty when packages can't be read, so an empty list,
            // not null, is stored in that case.
            ArrayList<OneLevelGarbageInfo> list = new ArrayList<>();
            String dataRoot = "";
            List<PackageInfo> installedPackages;
            // If reading the storage path or the package list throws, installedPackages becomes
            // null, the loop is skipped and the result stays empty.
            try {
                dataRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/android/data/";
                installedPackages = AppContextHolder.Holder.instance.context.getPackageManager().getInstalledPackages(0);
            } catch (Exception e) {
                installedPackages = null;
            }
            if (installedPackages != null && installedPackages.size() != 0) {
                for (PackageInfo packageInfo : installedPackages) {
                    // Packages with an empty name, and the two packages named here, are left out
                    // entirely.
                    if (!TextUtils.isEmpty(packageInfo.packageName) && !"com.tencent.mm".equals(packageInfo.packageName)
                            && !"com.tencent.mobileqq".equals(packageInfo.packageName)) {
                        // Both folders hang off the same root, e.g. root + "com.example.app/cache"
                        // and root + "com.example.app/files".
                        StorageFile cacheDir = new StorageFile(dataRoot + packageInfo.packageName + "/cache");
                        StorageFile filesDir = new StorageFile(dataRoot + packageInfo.packageName + "/files");
                        OneLevelGarbageInfo info = new OneLevelGarbageInfo();
                        info.setAllChecked(true);
                        GarbageType type = GarbageType.TYPE_CACHE;
                        info.setGarbageType(type);
                        info.setAppPackageName(packageInfo.packageName);
                        String label = packageInfo.applicationInfo.loadLabel(AppContextHolder.Holder.instance.context
                                .getPackageManager()).toString();
                        info.setAppGarbageName(label);
                        // The cache folder is skipped for any package whose lower-cased name
                        // contains this string, but that package's files folder is still scanned
                        // below.
                        if (cacheDir.exists() && !packageInfo.packageName.toLowerCase().contains("com.smile.gifmaker")) {
                            SecondLevelGarbageInfo cacheInfo = GarbageScanUtil.scanFolder(cacheDir, false);
                            // Only a folder with at least one file and a positive size becomes an
                            // entry, so empty caches add nothing to totals or callbacks.
                            if (cacheInfo.getFilesCount() > 0 && cacheInfo.getGarbageSize() > 0L) {
                                cacheInfo.setFilecatalog(cacheDir.getPath());
                                cacheInfo.setChecked(true);
                                cacheInfo.setAppGarbageName(label);
                                cacheInfo.setGarbageName("缓存");
                                cacheInfo.setPackageName(packageInfo.packageName);
                                cacheInfo.setGarbageType(type);
                                info.addSecondGarbage(cacheInfo);
                                // The app's total builds up entry by entry, e.g. a 3 MB cache and
                                // then a 2 MB data folder give 5 MB.
                                info.setTotalSize(info.getTotalSize() + cacheInfo.getGarbageSize());
                                // The found size is reported for every kept folder, and the
                                // checked size as well, because setChecked(true) was called just
                                // above.
                                ScanCore.ScanCallback callback = scanCore.callback;
                                if (callback != null) {
                                    callback.onFoundSize(cacheInfo.getGarbageSize());
                                    if (cacheInfo.isChecked()) {
                                        scanCore.callback.onCheckedSize(cacheInfo.getGarbageSize());
                                    }
                                }
                            }
                        }
                        if (filesDir.exists()) {
                            HashMap<String, String> folders = new HashMap<>();
                            // collectDataFolders fills the map with folder paths as keys and
                            // display names as values, taken from the files folder; each key is
                            // then scanned on its own.
                            scanCore.collectDataFolders(folders, filesDir, true);
                            for (Map.Entry<String, String> entry : folders.entrySet()) {
                                SecondLevelGarbageInfo folderInfo = GarbageScanUtil.scanFolder(new StorageFile(entry.getKey()), false);
                                if (folderInfo.getFilesCount() > 0 && folderInfo.getGarbageSize() > 0L) {
                                    folderInfo.setAppGarbageName(label);
                                    folderInfo.setGarbageName(entry.getValue());
                                    folderInfo.setFilecatalog(entry.getKey());
                                    folderInfo.setChecked(true);
                                    folderInfo.setPackageName(packageInfo.packageName);
                                    folderInfo.setGarbageType(GarbageType.TYPE_CACHE);
                                    info.addSecondGarbage(folderInfo);
                                    info.setTotalSize(info.getTotalSize() + folderInfo.getGarbageSize());
                                    ScanCore.ScanCallback callback = scanCore.callback;
                                    if (callback != null) {
                                        callback.onFoundSize(folderInfo.getGarbageSize());
                                        if (folderInfo.isChecked()) {
                                            scanCore.callback.onCheckedSize(folderInfo.getGarbageSize());
                                        }
                                    }
                                }
                            }
                        }
                        // An app is listed only if at least one cache or files folder produced an
                        // entry.
                        if (info.getSubGarbages() != null && info.getSubGarbages().size() > 0) {
                            list.add(info);
                        }
                    }
                }
            }
            scanner.androidDataList = list;
        }
        // Sent whether or not a scan ran. The handler sets androidDataFinished and checks whether
        // every part is done.
        task.scanner.handler.sendEmptyMessage(9);
        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"-278-- "+"/android/data/扫描完毕");
    }
}
