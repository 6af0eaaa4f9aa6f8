/*
 * Entry point of a scan round, run on TaskExecutor by GarbageScanner.startScan. It starts the five
 * non-database part tasks in parallel and then handles the database part on its own thread. It
 * either reuses an existing database result (message 10), or reads cache-path and package records
 * from the local database, filters the cache paths, and splits them into four ranges for
 * DbScanPart1 to 4. Each early exit sends message 8 or 10 so the handler can set dbFinished.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class ScanTask implements Runnable {

    public final GarbageScanner scanner;
    /**
     * Passed to the memory scan and to the app cache observers.
     */
    public final int level;

    public ScanTask(GarbageScanner scanner,  int level) {
        this.scanner = scanner;
        this.level = level;
    }

    @Override
    public void run() {
        TaskExecutor.execute(new ApkScanTask(this));
        TaskExecutor.execute(new MemoryScanTask(this));
        TaskExecutor.execute(new SystemScanTask(this));
        TaskExecutor.execute(new AppCacheScanTask(this));
        TaskExecutor.execute(new AndroidDataScanTask(this));

        ReportTracker tracker = ReportTracker.Holder.instance;
        tracker.start("type_db");
        tracker.end("type_db");
        // A leftover database result is reused, and message 10 marks the database part finished.
        if (scanner.dbGarbageList != null&& scanner.dbGarbageList.size() != 0) {
            scanner.handler.sendEmptyMessage(10);
        } else {
            LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"-313-"+"backScanNotHasData-db_scan");
            try {
                // Double-checked lazy creation of the GarbageDbHelper singleton, locked on its
                // class.
                if (GarbageDbHelper.instance == null) {
                    synchronized (GarbageDbHelper.class) {
                        if (GarbageDbHelper.instance == null) {
                            GarbageDbHelper.instance = new GarbageDbHelper();
                        }
                    }
                }
                // 从数据库读取缓存路径记录
                List packageRecords = null;
                List cacheRecords;
                try {
                    // Any Throwable while reading leaves cacheRecords null, which leads to message
                    // 8 below.
                    EntityDao dao = ((DbSession) DbManager.Holder.instance.getSession()).getDao(DbCacheRecord.class);
                    cacheRecords = new EntityQuery<>(dao).list();
                } catch (Throwable e) {
                    e.printStackTrace();
                    e.toString();
                    cacheRecords = null;
                }
                scanner.dbCacheRecords = cacheRecords;
                if (scanner.callback != null ){
                    scanner.callback.onTotalCount(scanner.dbCacheRecords.size());
                }
                if (scanner.dbCacheRecords != null && scanner.dbCacheRecords.size() > 0) {
                    // 获取的包配置数据
                    try {
                        EntityDao dao = ((DbSession) DbManager.Holder.instance.getSession()).getDao(DbPackageRecord.class);
                        EntityQuery query = new EntityQuery<>(dao);
                        query.sortBy("packageName");
                        packageRecords = query.list();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    scanner.dbPackageRecords = packageRecords;
                    // Without package records the cache paths are not scanned; message 10 counts
                    // the database part as finished.
                    if (scanner.dbPackageRecords == null|| scanner.dbPackageRecords.size() == 0) {
                        scanner.handler.sendEmptyMessage(10);
                        return;
                    }
                    // 处理查询到的数据库路径
                    if (scanner.dbPackageRecords != null && scanner.dbPackageRecords.size() > 0) {
                        int i;
                        // i advances only when a record is kept; a removal leaves i in place so
                        // the record shifted into that slot is checked next. When the loop ends, i
                        // equals the number of kept records, which goes to parts 1 and 4.
                        for (i = 0; i < scanner.dbCacheRecords.size(); ) {
                            // Records whose resolved path is empty or skipped by ScanCore are
                            // removed. A kept record's path is overwritten with the resolved
                            // value.
                            String value = DimensionParser.resolvePath(scanner.dbCacheRecords.get(i).path);
                            if (TextUtils.isEmpty(value)) {
                                scanner.dbCacheRecords.remove(i);
                            } else if (!ScanCore.isSkipped(value)) {
                                scanner.dbCacheRecords.get(i).path = value;
                                i++;
                            } else {
                                scanner.dbCacheRecords.remove(i);
                            }
                        }
                       if (scanner.dbCacheRecords.size() > 0) {
                           // Integer quarter: 10 records give 2, so the ranges are 0-2, 2-4, 4-6
                           // and 6-10. With 1 to 3 records the quarter is 0, the first three
                           // ranges are empty and part 4 covers everything.
                           final int middle1 = scanner.dbCacheRecords.size() / 4;
                           TaskExecutor.execute(new DbScanPart1(this, middle1, i));
                           TaskExecutor.execute(new DbScanPart2(this, middle1));
                           TaskExecutor.execute(new DbScanPart3(this, middle1));
                           TaskExecutor.execute(new DbScanPart4(this, middle1, i));
                        } else {
                            scanner.handler.sendEmptyMessage(8);
                        }
                    } else {
                        scanner.handler.sendEmptyMessage(8);
                    }
                } else {
                    scanner.handler.sendEmptyMessage(8);
                }
            } catch (Exception e) {
                // Any exception in the database part sends message 8 so the round can still
                // finish.
                scanner.handler.sendEmptyMessage(8);
                LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run "+" "+e.toString());
            }
        }
    }
}
