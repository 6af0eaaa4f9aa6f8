/*
 * Scans the first quarter of the filtered database cache records with ScanCore.scanDbRecords. The
 * resulting second-level entries are posted to the scanner's handler as message 4, where they are
 * appended to dbSecondLevelList and the database merge is attempted.
 */
package unnamed;

import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

public class DbScanPart1 implements Runnable {

    public final ScanTask task;
    public final int count;
    public final int chunk;

    public DbScanPart1(ScanTask task, int chunk, int count) {
        this.task = task;
        this.chunk = chunk;
        this.count = count;
    }

    @Override
    public void run() {
        // The range runs from index 0 to chunk. count, the number of records kept after filtering
        // in ScanTask, is the last argument.
        List<SecondLevelGarbageInfo> list1 =  task.scanner.scanCore.scanDbRecords(
                task.scanner.dbCacheRecords, 0, this.chunk, this.count);
        Message msg = task.scanner.handler.obtainMessage();
        msg.obj = list1;
        msg.what = 4;
        task.scanner.handler.sendMessage(msg);
        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"  "+"--扫描数据库垃圾线程:1  end-- "+(System.currentTimeMillis()));
    }
}
