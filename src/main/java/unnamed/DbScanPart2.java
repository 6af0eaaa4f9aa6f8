/*
 * Scans the second quarter of the filtered database cache records with ScanCore.scanDbRecords. The
 * entries it finds are posted to the scanner's handler as message 5, which appends them to
 * dbSecondLevelList and attempts the merge.
 */
package unnamed;

import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

public class DbScanPart2 implements Runnable {

    public final ScanTask task;
    public final int chunk;

    public DbScanPart2(ScanTask task, int chunk) {
        this.task = task;
        this.chunk = chunk;
    }

    @Override
    public void run() {
        // Covers indices chunk to chunk*2, e.g. 2 to 4 for ten records. chunk itself is the last
        // argument, whereas parts 1 and 4 pass the record count.
        List<SecondLevelGarbageInfo> list2 =  task.scanner.scanCore.scanDbRecords(
                task.scanner.dbCacheRecords, this.chunk, this.chunk*2, this.chunk);
        Message msg = task.scanner.handler.obtainMessage();
        msg.obj = list2;
        msg.what = 5;
        task.scanner.handler.sendMessage(msg);
        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+" "+"--扫描数据库垃圾线程:2  end-- "+(System.currentTimeMillis()));
    }
}
