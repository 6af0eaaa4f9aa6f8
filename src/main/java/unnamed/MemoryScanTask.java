/*
 * Fills scanner.memoryGarbage through ScanCore.scanMemory, passing the scan level and two true
 * flags, unless a memory result is already held. It always ends by sending message 1, which sets
 * processFinished on the handler thread.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;

public class MemoryScanTask implements Runnable {

    public final ScanTask task;

    public MemoryScanTask(ScanTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ReportTracker tracker = ReportTracker.Holder.instance;
        tracker.start("type_memory");
        tracker.end("type_memory");
        if (task.scanner.memoryGarbage == null || task.scanner.memoryGarbage.size() == 0) {
            LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"-257-"+"backScanNotHasData-memory_scan");
            try {
                // 运存
                task.scanner.memoryGarbage = task.scanner.scanCore.scanMemory(task.level,true, true);
            } catch (IOException e) {
                // On IOException the list keeps its earlier value, emptied by startScan, and
                // completion is still signalled.
                e.printStackTrace();
            }
        }
        task.scanner.handler.sendEmptyMessage(1);
        LogUtils.i("Quillon:Class name = CleanUtils2 ,"+"methodname = run"+"251-- "+"运存扫描完毕");
    }
}
