/*
 * Finds installer package files on external storage, stores them as first-level entries in
 * scanner.apkList, and then sends message 0 to the scanner's handler. Files are first looked up in
 * the media store by the APK MIME type, with a fallback to matching the file name. Each existing,
 * non-empty file under the storage root is parsed with the package manager and labelled as
 * damaged, installed or not installed. Two download folders are then searched with
 * ScanCore.findApkFiles, and each hit is appended unless its path is already listed. The callback
 * gets path and size updates as entries are made.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.content.ContentResolver;

import com.blankj.utilcode.util.LogUtils;
import com.quavafen.base_clean.newclean.bean.GarbageType;
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class ApkScanTask implements Runnable {

    public final ScanTask task;

    public ApkScanTask(ScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ReportTracker tracker = ReportTracker.Holder.instance;
        tracker.start("type_apk");
        tracker.end("type_apk");
        // The scan is skipped when an earlier result is still held. startScan empties the list, so
        // a new round scans.
        if (task.scanner.apkList == null || task.scanner.apkList.size() == 0) {
            LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"-238-"+"backScanNotHasData-apk_scan");
            GarbageScanner scanner = task.scanner;
            ScanCore scanCore = scanner.scanCore;
            ArrayList<OneLevelGarbageInfo> list = new ArrayList<>();
            // When the platform has no MIME type for "apk", the whole query is skipped and apkList
            // becomes null.
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("apk");
            LogUtils.i("Quillon:Class name = QueryFileUtil ,methodname = QueryAPkFile ,timmmmmme");
            ContentResolver contentResolver = AppContextHolder.Holder.instance.context.getContentResolver();
            Uri uri = Uri.parse("content://media/external/file");
            if (contentResolver != null && uri != null && mimeType != null) {
                // Column 0 is the path and column 1 the indexed size. Only column 0 is read below;
                // the size comes from File.length.
                Cursor cursor = contentResolver.query(uri, new String[]{"_data", "_size"}, "mime_type= ?",
                        new String[]{mimeType}, null);
                if (cursor != null) {
                    // 按类型查不到时再按文件名查
                    if (!cursor.moveToFirst()) {
                        // The empty cursor is closed before it is replaced, so only one cursor is
                        // open at a time.
                        cursor.close();
                        // The pattern matches any path containing ".apk" anywhere, e.g.
                        // "x.apk.tmp". Paths containing ".apk." are kept out of the
                        // damaged-package callback further down.
                        cursor = contentResolver.query(uri, new String[]{"_data", "_size"}, "_data like ?",
                                new String[]{"%.apk%"}, null);
                    }
                    if (cursor != null) {
                        LogUtils.i("Quillon:Class name = QueryFileUtil ,methodname = QueryAPkFile ,timmmmmme");
                        if (cursor.moveToFirst()) {
                            do {
                                String path = cursor.getString(0);
                                // File.length gives 0 for a missing file, so both checks drop
                                // files that vanished after they were indexed.
                                long length = new File(path).length();
                                if (new File(path).exists() && length != 0L) {
                                    OneLevelGarbageInfo info = new OneLevelGarbageInfo();
                                    info.setAllChecked(true);
                                    info.setGarbageType(GarbageType.TYPE_APK);
                                    info.setTotalSize(length);
                                    info.setGarbageCatalog(path);
                                    // If the storage-state call throws, mounted stays false and
                                    // the app's own files folder is used as the root.
                                    boolean mounted = false;
                                    try {
                                        mounted = Environment.getExternalStorageState().equals("mounted");
                                    } catch (Exception e) {}
                                    String rootPath;
                                    if (mounted) {
                                        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
                                    } else {
                                        rootPath = AppContextHolder.Holder.instance.context.getFilesDir().getAbsolutePath();
                                    }
                                    // A file is kept only if its path contains the root or either
                                    // sdcard string; any other file is dropped with no callback.
                                    if (path.contains(rootPath) || path.contains("sdcard0")
                                            || path.contains("sdcard1")) {
                                        AppContextHolder holder = AppContextHolder.Holder.instance;
                                        PackageInfo archiveInfo = holder.context.getPackageManager()
                                                .getPackageArchiveInfo(path, 1);
                                        // A null result means the file could not be parsed as a
                                        // package.
                                        if (archiveInfo == null) {
                                            // 无法解析的安装包
                                            info.setAppGarbageName(path.substring(path.lastIndexOf("/") + 1));
                                            // Only names containing ".apk" whose path has no
                                            // ".apk." get callbacks and the damaged description.
                                            // The entry is still added to the list below in either
                                            // case.
                                            if (info.getAppGarbageName().contains(".apk")
                                                    && !info.getGarbageCatalog().contains(".apk.")) {
                                                info.setAllChecked(true);
                                                ScanCore.ScanCallback callback = scanCore.callback;
                                                if (callback != null) {
                                                    callback.onScanPath(path);
                                                    scanCore.callback.onFoundSize(length);
                                                    if (info.isAllChecked()) {
                                                        scanCore.callback.onCheckedSize(length);
                                                    }
                                                }
                                                info.setDescp("已损坏的安装包");
                                            }
                                        } else {
                                            ApplicationInfo applicationInfo = archiveInfo.applicationInfo;
                                            // Pointing both source paths at the archive lets
                                            // getApplicationLabel read the label from this file.
                                            applicationInfo.sourceDir = path;
                                            applicationInfo.publicSourceDir = path;
                                            info.setAppPackageName(archiveInfo.packageName);
                                            info.setVersionName(archiveInfo.versionName);
                                            info.setVersionCode(archiveInfo.versionCode);
                                            info.setAppGarbageName(holder.context.getPackageManager()
                                                    .getApplicationLabel(archiveInfo.applicationInfo).toString());
                                            // Installed state decides the type and the
                                            // description; the entry stays checked either way.
                                            if (DimensionParser.isAppInstalled(archiveInfo.packageName)) {
                                                info.setDescp("已安装");
                                                info.setGarbageType(GarbageType.TYPE_APK_INSTALLED);
                                                info.setAllChecked(true);
                                            } else {
                                                info.setDescp("未安装");
                                                info.setGarbageType(GarbageType.TYPE_APK_UNINSTALLED);
                                                info.setAllChecked(true);
                                            }
                                            ScanCore.ScanCallback callback = scanCore.callback;
                                            if (callback != null) {
                                                // This branch passes the storage root to onScanPath,
                                                // while the unparsable branch passes the file path.
                                                callback.onScanPath(rootPath);
                                                scanCore.callback.onFoundSize(length);
                                                if (info.isAllChecked()) {
                                                    scanCore.callback.onCheckedSize(length);
                                                }
                                            }
                                        }
                                        list.add(info);
                                    }
                                }
                            } while (cursor.moveToNext());
                        }
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                LogUtils.i("Quillon:Class name = QueryFileUtil ,methodname = QueryAPkFile ,timmmmmme");
                // 扫描广告下载目录中的安装包
                ArrayList<OneLevelGarbageInfo> dirApkList = new ArrayList<>();
                // The two folders are relative to the external storage directory. A missing folder
                // is logged and skipped.
                ArrayList<String> dirs = new ArrayList<>();
                dirs.add("/GDTDOWNLOAD/apk");
                dirs.add("/bddownload");
                if (dirs.size() > 0) {
                    for (String dir : dirs) {
                        File file = new File(Environment.getExternalStorageDirectory() + dir);
                        if (!file.exists()) {
                            LogUtils.i("Quillon:Class name = QueryFileUtil ,methodname = hasDirecFileApk ,文件不存在  ,s " + dir);
                            continue;
                        }
                        LogUtils.i("Quillon:Class name = QueryFileUtil ,methodname = hasDirecFileApk ,s " + dir);
                        scanCore.findApkFiles(file, dirApkList);
                    }
                }
                // Media-store paths are seeded first, and HashSet.add returns false for a repeat.
                // A file found both ways is therefore listed once, and the same goes for repeats
                // within the folder results.
                HashSet<String> seenPaths = new HashSet<>();
                for (OneLevelGarbageInfo found : list) {
                    seenPaths.add(found.getGarbageCatalog());
                }
                for (OneLevelGarbageInfo dirInfo : dirApkList) {
                    if (seenPaths.add(dirInfo.getGarbageCatalog())) {
                        list.add(dirInfo);
                    }
                }
            } else {
                // null, not empty, marks that the media store could not be queried; the folder
                // search is skipped too.
                list = null;
            }
            scanner.apkList = list;
        }
        // Sent in every case, so the handler sets apkFinished even when the scan was skipped.
        task.scanner.handler.sendEmptyMessage(0);
        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"-242-- "+"apk扫描完毕");
    }
}
