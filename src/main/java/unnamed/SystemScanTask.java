/*
 * Totals the sizes the media store reports for files with the MIME type mapped to the "cache"
 * extension. When the total is non-zero, it stores one "system garbage" entry in
 * scanner.systemGarbageList. Completion is signalled with message 2.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.LogUtils;
import com.quavafen.base_clean.newclean.bean.GarbageType;
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo;

import java.io.File;
import java.util.ArrayList;

public class SystemScanTask implements Runnable {

    public final ScanTask task;

    public SystemScanTask(ScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ReportTracker tracker = ReportTracker.Holder.instance;
        tracker.start("type_system");
        tracker.end("type_system");
        if (task.scanner.systemGarbageList == null || task.scanner.systemGarbageList.size() == 0) {
            LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"-276-"+"backScanNotHasData-system_scan");
            // 系统垃圾
            GarbageScanner scanner = task.scanner;
            ScanCore scanCore = scanner.scanCore;
            ArrayList<OneLevelGarbageInfo> list = new ArrayList<>();
            ContentResolver contentResolver = AppContextHolder.Holder.instance.context.getContentResolver();
            Uri contentUri = MediaStore.Files.getContentUri("external");
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("cache");
            // Without a MIME type for "cache" the query is skipped and the list is set to null.
            if (contentResolver != null && contentUri != null && mimeType != null) {
                Cursor cursor = contentResolver.query(contentUri, new String[]{"_data", "_size"}, "mime_type= ?",
                        new String[]{mimeType}, null);
                // An empty or null cursor leaves the list empty.
                if (cursor != null && cursor.moveToFirst()) {
                    long total = 0L;
                    do {
                        File file = new File(cursor.getString(0));
                        // Only files that exist and pass canExecute count. Their size is the media
                        // store's _size column, not a file read.
                        if (file.exists() && file.canExecute()) {
                            total += cursor.getLong(1);
                        }
                    } while (cursor.moveToNext());
                    // A non-zero total creates the entry, but the callback gets sizes only when
                    // the total is positive. A total of 0 creates nothing.
                    int sign = Long.compare(total, 0L);
                    if (sign != 0) {
                        OneLevelGarbageInfo info = new OneLevelGarbageInfo();
                        info.setAllChecked(true);
                        info.setGarbageType(GarbageType.TYPE_OTHER);
                        info.setTotalSize(total);
                        info.setAppGarbageName("系统垃圾");
                        info.setDescp("建议清理");
                        list.add(info);
                        ScanCore.ScanCallback callback = scanCore.callback;
                        if (callback != null && sign > 0) {
                            callback.onFoundSize(total);
                            if (info.isAllChecked()) {
                                scanCore.callback.onCheckedSize(total);
                            }
                        }
                    }
                    cursor.close();
                } else if (cursor != null) {
                    cursor.close();
                }
            } else {
                list = null;
            }
            scanner.systemGarbageList = list;
        }
        // Sent in every case so that systemFinished gets set.
        task.scanner.handler.sendEmptyMessage(2);
        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"-260-- "+"系统垃圾扫描完毕");
    }
}
