/*
 * Scans the third quarter of the filtered database cache records with ScanCore.scanDbRecords. The
 * entries it finds are posted to the scanner's handler as message 6, which appends them to
 * dbSecondLevelList and attempts the merge.
 */
package unnamed;

import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo;

import java.util.List;

public class DbScanPart3 implements Runnable {

    public final ScanTask task;
    public final int chunk;

    public DbScanPart3(ScanTask task, int chunk) {
        this.task = task;
        this.chunk = chunk;
    }

    @Override
    public void run() {
        // Covers indices chunk*2 to chunk*3, e.g. 4 to 6 for ten records, with chunk as the last
        // argument.
        List<SecondLevelGarbageInfo> list3 =  task.scanner.scanCore.scanDbRecords(
                task.scanner.dbCacheRecords, this.chunk*2, this.chunk*3, this.chunk);
        Message msg = task.scanner.handler.obtainMessage();
        msg.obj = list3;
        msg.what = 6;
        task.scanner.handler.sendMessage(msg);
        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"--"+"扫描数据库垃圾线程:3  end-- "+(System.currentTimeMillis()));
    }
}
