/*
 * A Runnable that hides the loading view of the DuplicatePhotoActivity enclosing a given ScanTask,
 * reaching the activity through the task's outer-instance reference.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

public class DuplicateScanStopTask implements Runnable {
    public final DuplicatePhotoActivity.ScanTask scanTask;

    public DuplicateScanStopTask(DuplicatePhotoActivity.ScanTask myAsyncTask) {
        this.scanTask = myAsyncTask;
    }

    @Override
    public void run() {
        this.scanTask.this$0.loadingView.setVisible(false);
    }
}
