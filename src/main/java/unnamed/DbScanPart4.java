/*
 * Scans the last part of the filtered database cache records with ScanCore.scanDbRecords. The
 * entries it finds are posted to the scanner's handler as message 7, which appends them to
 * dbSecondLevelList and attempts the merge.
 */
package unnamed;

import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

public class DbScanPart4 implements Runnable {

    public final ScanTask task;
    public final int count;
    public final int chunk;

    public DbScanPart4(ScanTask task, int chunk, int count) {
        this.task = task;
        this.chunk = chunk;
        this.count = count;
    }

    @Override
    public void run() {
        // The end is the list size, not chunk*4, so the remainder of the division lands here. Ten
        // records with chunk 2 give this part indices 6 to 10.
        List<SecondLevelGarbageInfo> list4 =  task.scanner.scanCore.scanDbRecords(
                task.scanner.dbCacheRecords, this.chunk*3, task.scanner.dbCacheRecords.size(), this.count);
        Message msg = task.scanner.handler.obtainMessage();
        msg.obj = list4;
        msg.what = 7;
        task.scanner.handler.sendMessage(msg);
        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"--"+"扫描数据库垃圾线程:4  end-- "+(System.currentTimeMillis()));
    }
}
