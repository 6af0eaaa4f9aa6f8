/*
 * Coordinates one garbage-scan round. startScan resets all result lists and flags, starts a fresh
 * handler thread, and runs a ScanTask that spreads the APK, memory, system, app cache,
 * android/data and database scans over background threads. Each part reports back through messages
 * on the single handler thread, which sets the flags and merges the lists. The four database parts
 * collect into dbSecondLevelList, and dealGarbageList combines them once all four are in.
 * finishIfAllDone waits for all six part flags, folds android/data and app cache results into
 * dbGarbageList, gathers everything into resultList and calls onFinished.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.quavafen.base_clean.newclean.bean.GarbageType;
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.ArrayList;
import java.util.List;

public class GarbageScanner {
    public List<OneLevelGarbageInfo> androidDataList; // /Android/data/下的垃圾
    public List<OneLevelGarbageInfo> memoryGarbage; // 运存垃圾
    public List<OneLevelGarbageInfo> apkList; // 安装包垃圾
    public List<OneLevelGarbageInfo> systemGarbageList; // 系统垃圾
    public List<SecondLevelGarbageInfo> appCacheList; // 应用缓存
    /**
     * Merged database garbage. The android/data and app cache results are folded into this list
     * when the round finishes.
     */
    public List<OneLevelGarbageInfo> dbGarbageList;

    public List<OneLevelGarbageInfo> resultList = new ArrayList<>(); // 所有一级结果的集合
    /**
     * Cache path records read by ScanTask, filtered in place and split into four index ranges for
     * the DbScanPart tasks.
     */
    public List<DbCacheRecord> dbCacheRecords;

    /**
     * Each flag is set by its handler message, and finishIfAllDone acts only when all six are
     * true.
     */
    public boolean dbFinished;
    public boolean apkFinished;
    public boolean processFinished;
    public boolean systemFinished;
    public boolean appCacheFinished;
    public boolean androidDataFinished;

    /**
     * Set by messages 4 to 7. dealGarbageList waits for all four, then clears them so the merge
     * runs once per round.
     */
    public boolean db1Finished = false;
    public boolean db2Finished = false;
    public boolean db3Finished = false;
    public boolean db4Finished = false;
    /**
     * Collects the entries from the database parts; it is cleared after the merge.
     */
    public List<SecondLevelGarbageInfo> dbSecondLevelList = new ArrayList<>();
    /**
     * Package records sorted by package name. When this is null or empty, ScanTask skips the
     * database scan.
     */
    public List<DbPackageRecord> dbPackageRecords;

    /**
     * Replaced on every startScan; every part task posts its completion here.
     */
    public Handler handler;

    public ScanCore scanCore;
    /**
     * Also handed to scanCore, so scan methods can report sizes directly while they run.
     */
    public ScanCore.ScanCallback callback;

    public GarbageScanner(Context context, ScanCore.ScanCallback callback) {
        this.callback = callback;
        // ScanCore gets the app-wide context from AppContextHolder; the context passed in is only
        // stored in the context field.
        scanCore = new ScanCore(AppContextHolder.Holder.instance.context);
        scanCore.callback = callback;
        this.context = context;
    }

    public Context context;

    /**
     * 检测所有数据库是否检测完成 并将所有数据处理存储
     */
    public  static void dealGarbageList(GarbageScanner instance){
        // Called after each of messages 4 to 7. Only the call that finds all four quarters done
        // does any work.
        if(instance.db1Finished && instance.db2Finished && instance.db3Finished && instance.db4Finished){
            LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = dealGarbageList"+" ,"+"合并数据库垃圾 --start-- "+ (System.currentTimeMillis()));
            // The flags are cleared before merging, so a later call in the same round does not
            // merge again.
            instance.db1Finished = false;
            instance.db2Finished = false;
            instance.db3Finished = false;
            instance.db4Finished = false;
            if(instance.dbGarbageList == null){
                instance.dbGarbageList = new ArrayList<OneLevelGarbageInfo>();
            }
            // 存储只有外部数据垃圾，无包配置数据的集合
            ArrayList<OneLevelGarbageInfo> others = new ArrayList();
            ArrayList<OneLevelGarbageInfo> matches = new ArrayList();
            // The merge runs only when both package records and second-level entries exist.
            // Otherwise only dbFinished is set further down.
            if(instance.dbPackageRecords != null && instance.dbSecondLevelList != null && instance.dbSecondLevelList.size() != 0 && instance.dbPackageRecords.size() != 0){
                int i;
                if(instance.dbPackageRecords.size() > 0){
                    for(i = 0 ; i < instance.dbPackageRecords.size() ;i++ ){
                        DbPackageRecord pkgRecord = instance.dbPackageRecords.get(i);
                        if (pkgRecord==null) {
                            continue;
                        }
                        OneLevelGarbageInfo levelInfo = new OneLevelGarbageInfo();
                        for (int j = 0; j < instance.dbSecondLevelList.size(); j++) {
                            SecondLevelGarbageInfo info = instance.dbSecondLevelList.get(j);
                            if (info != null && !TextUtils.isEmpty(null)) {
                                throw new NullPointerException();
                            }
                        }
                        if (levelInfo.getTotalSize() > 0) {
                            throw new NullPointerException();
                        }
                    }
                }


                // All second-level entries are grouped under one first-level item that carries the
                // name given here.
                if (instance.dbSecondLevelList.size() > 0) {
                    OneLevelGarbageInfo item = null;
                    for (OneLevelGarbageInfo info : others) {
                        if ("其他垃圾".equals(info.getAppGarbageName())) {
                            item = info;
                            break;
                        }
                    }
                    if (item == null) {
                        item = new OneLevelGarbageInfo();
                        item.setGarbageType (GarbageType.TYPE_AD); // 设置为广告类型
                        item.setAppGarbageName("其他垃圾");
                        item.setAllChecked( true); // 设置全选
                    }
                    // Package name and type are overwritten for each entry, so the item ends up
                    // with the last entry's values. The total adds up, e.g. entries of 1 MB and 4
                    // MB give 5 MB.
                    for (SecondLevelGarbageInfo info : instance.dbSecondLevelList) {
                        item.addSecondGarbage(info);
                        item.setTotalSize(item.getTotalSize() +info.getGarbageSize());
                        item.setAppPackageName(info.getPackageName());
                        item.setGarbageType(info.getGarbageType());
                        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = dealGarbageList"+" ,"+"garbageType = "+info.getGarbageType().toString());
                    }
                    others.add(item);
                    // 清空list集合
                    instance.dbSecondLevelList.clear();
                }
                // 将数据库垃圾合并集合存为全局
                instance.dbGarbageList.addAll(others);
                instance.dbGarbageList.addAll(matches);
                // The return stops the fallback lines below from calling finishIfAllDone a second
                // time.
                instance.dbFinished = true;
                LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = dealGarbageList"+" "+"---合并数据库垃圾 --end-- "+ (System.currentTimeMillis()));
                instance.finishIfAllDone();
                return;
            }
            // Reached when there was nothing to merge; the database part still counts as finished.
            instance.dbFinished = true;
            instance.finishIfAllDone();
        }
    }

    public void startScan(int level) {
        // When GarbageScanUtil is not ready, nothing is reset, no task starts and no callback
        // fires.
        if (!GarbageScanUtil.isReady()) return;
        this.dbFinished = false;
        this.apkFinished = false;
        this.processFinished = false;
        this.systemFinished = false;
        this.appCacheFinished = false;
        this.db1Finished = false;
        this.db2Finished = false;
        this.db3Finished = false;
        this.db4Finished = false;
        this.androidDataFinished = false;
        // resultList and dbSecondLevelList are replaced, while the part lists are cleared or
        // created. Every part therefore starts from an empty, non-null list and runs its scan
        // instead of reusing old data.
        resultList = new ArrayList<>();
        dbSecondLevelList = new ArrayList<>();
        if (androidDataList != null) {
            androidDataList.clear();
        } else {
            androidDataList = new ArrayList<>();
        }
        if (memoryGarbage != null) {
            memoryGarbage.clear();
        } else {
            memoryGarbage = new ArrayList<>();
        }
        if (apkList != null) {
            apkList.clear();
        } else {
            apkList = new ArrayList<>();
        }
        if (systemGarbageList != null) {
            systemGarbageList.clear();
        } else {
            systemGarbageList = new ArrayList<>();
        }
        if (appCacheList != null) {
            appCacheList.clear();
        } else {
            appCacheList = new ArrayList<>();
        }
        if (dbGarbageList != null) {
            dbGarbageList.clear();
        } else {
            dbGarbageList = new ArrayList<>();
        }
        // Each call to startScan starts its own handler thread for this round's messages, after
        // ending the previous round's thread.
        if (handler != null) {
            handler.getLooper().quit();
        }
        PrefixedHandlerThread handlerThread = new PrefixedHandlerThread("handler_thread", "\u200bcom.zxly.assist.utils.CleanUtils2");
        handlerThread.setName(ThreadNameHelper.makeThreadName(handlerThread.getName(), "\u200bcom.zxly.assist.utils.CleanUtils2"));
        handlerThread.start();
        // All messages are handled on this one thread, so the flag updates and list merges run one
        // at a time.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // 0 APK, 1 memory, 2 system, 3 app cache, 4 to 7 database quarters, 8 database
                // stopped, 9 android/data, 10 database result reused.
                switch (msg.what) {
                    case 0: // apk扫描完成了
                        apkFinished = true;
                        finishIfAllDone();
                        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = handleMessage"+" ,"+"apk_scan_finish");
                        break;
                    case 1: // 进程扫描完成了
                        processFinished = true;
                        finishIfAllDone();
                        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = handleMessage"+" ,"+"process_scan_finish");
                        break;
                    case 2: // 系统扫描完成了
                        systemFinished = true;
                        finishIfAllDone();
                        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = handleMessage"+" ,"+"system_scan_finish");
                        break;
                    case 3: // 应用缓存扫描完成了
                        appCacheFinished = true;
                        finishIfAllDone();
                        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = handleMessage"+" ,"+"appcache_scan_finish");
                        break;
                    case 4: // 数据库1
                        // A null or empty part result still marks its quarter as done.
                        List<SecondLevelGarbageInfo> list1 = (List<SecondLevelGarbageInfo>) msg.obj;
                        if(list1 != null && list1.size() > 0){
                            dbSecondLevelList.addAll(list1);
                        }
                        db1Finished = true;
                        dealGarbageList(GarbageScanner.this);
                        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = handleMessage"+" ,"+"db1_scan_finish");
                        break;
                    case 5: // 数据库2
                        List<SecondLevelGarbageInfo> list2 = (List<SecondLevelGarbageInfo>) msg.obj;
                        if(list2 != null && list2.size() > 0){
                            dbSecondLevelList.addAll(list2);
                        }
                        db2Finished = true;
                        dealGarbageList(GarbageScanner.this);
                        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = handleMessage"+" ,"+"db2_scan_finish");
                        break;
                    case 6: // 数据库3
                        List<SecondLevelGarbageInfo> list3 = (List<SecondLevelGarbageInfo>) msg.obj;
                        if(list3 != null && list3.size() > 0){
                            dbSecondLevelList.addAll(list3);
                        }
                        db3Finished = true;
                        dealGarbageList(GarbageScanner.this);
                        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = handleMessage"+" ,"+"db3_scan_finish");
                        break;
                    case 7: // 数据库4
                        List<SecondLevelGarbageInfo> list4 = (List<SecondLevelGarbageInfo>) msg.obj;
                        if(list4 != null && list4.size() > 0){
                            dbSecondLevelList.addAll(list4);
                        }
                        db4Finished = true;
                        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = handleMessage"+" ,"+"db4_scan_finish");
                        dealGarbageList(GarbageScanner.this);
                        break;
                    case 8: // 退出
                        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = handleMessage"+" ,"+"-226-- 数据库扫描异常或者读取数据库时点击暂停不扫描数据库返回");
                        // Message 8 sets dbFinished directly and bypasses the quarter flags.
                        dbFinished = true;
                        finishIfAllDone();
                        break;
                    case 9:
                        androidDataFinished = true;
                        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = handleMessage"+" ,"+"androiddata_scan_finish");
                        finishIfAllDone();
                        break;
                    case 10:
                        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = handleMessage"+" ,"+"-393--用后台扫描的缓存");
                        // Message 10 comes from ScanTask when an existing database result is
                        // reused or no package records exist.
                        dbFinished = true;
                        finishIfAllDone();
                        break;
                }
            }
        };
        // Started only after the handler exists, because every part posts to it.
        TaskExecutor.execute(new ScanTask(this,level));
    }

    /**
     * 所有子扫描任务是否都完成了
     */
    public final void finishIfAllDone() {
        // Until all six flags are true each call returns at once. The flags are cleared again only
        // by startScan.
        if (appCacheFinished && dbFinished && apkFinished && processFinished && systemFinished && androidDataFinished) {
            // 将安卓/data/的垃圾并入到数据库垃圾中
            if (dbGarbageList == null) {
                dbGarbageList = new ArrayList<>();
            }
            // Each android/data app is matched by package name, ignoring case, against
            // dbGarbageList. The first match takes its size and sub-entries, otherwise the app
            // item is appended. E.g. a 10 MB database item and a 3 MB android/data item for the
            // same package become one 13 MB item.
            if (androidDataList != null && androidDataList.size() > 0) {
                for (OneLevelGarbageInfo info : androidDataList) {
                    boolean b = false;
                    for (int i = 0; i < dbGarbageList.size(); i++) {
                        if (dbGarbageList.get(i) != null) {
                            if (!TextUtils.isEmpty(dbGarbageList.get(i).getAppPackageName())) {
                                if (!TextUtils.isEmpty(info.getAppPackageName())) {
                                    if (dbGarbageList.get(i).getAppPackageName().toLowerCase().equals(info.getAppPackageName().toLowerCase())) {
                                        // 数据库垃圾中和安卓/data/下包名一致,就直接合并里面具体垃圾文件
                                        dbGarbageList.get(i).setTotalSize( dbGarbageList.get(i).getTotalSize()+info.getTotalSize());
                                        dbGarbageList.get(i).getSubGarbages().addAll(info.getSubGarbages());
                                        b = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if (!b) {
                        dbGarbageList.add(info);
                    }
                }
            }
            // App cache entries are wrapped in one "system cache" item. Null entries are skipped
            // when totalling, e.g. entries of 2 MB, null and 5 MB give 7 MB.
            if (appCacheList != null && appCacheList.size() > 0) {
                OneLevelGarbageInfo info = new OneLevelGarbageInfo();
                info.setSubGarbages(appCacheList);
                long total = 0;
                for (SecondLevelGarbageInfo secondLevelGarbageInfo : appCacheList) {
                    if (secondLevelGarbageInfo == null) {
                        continue;
                    }
                    total += secondLevelGarbageInfo.getGarbageSize();
                    if (secondLevelGarbageInfo.isChecked()) {
                        long garbageSize = secondLevelGarbageInfo.getGarbageSize();
                    }
                    info.addSubItem(secondLevelGarbageInfo);
                }
                info.setTotalSize(total);
                info.setAppGarbageName("系统缓存");
                info.setGarbageType(GarbageType.TYPE_CACHE);
                info.setAllChecked(true);
                // Inserted at index 0 so it comes first in the results.
                dbGarbageList.add(0, info);
            }
            // 将所有扫描结果集合起来
            if (!CollectionUtils.isEmpty(dbGarbageList)) {
                resultList.addAll(dbGarbageList);
            }
            if (!CollectionUtils.isEmpty(apkList)) {
                resultList.addAll(apkList);
            }
            if (!CollectionUtils.isEmpty(memoryGarbage)) {
                resultList.addAll( memoryGarbage);
            }
            if (!CollectionUtils.isEmpty(systemGarbageList)) {
                resultList.addAll(systemGarbageList);
            }
            if (callback != null ){
                callback.onFinished();
            }
        }
    }
}
