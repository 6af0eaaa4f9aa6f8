/*
 * Reads the listener's progress, scales it by 100 and truncates it to int, so a progress of 0.457
 * sets the outer activity's bar to 45.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

/** 在界面线程上把扫描进度画到进度条上。 */
public final class ScanUiRunnable implements Runnable {
    public final DuplicatePhotoActivity.PhotoScanListener listener;

    public ScanUiRunnable(DuplicatePhotoActivity.PhotoScanListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.this$0.progressBar.setProgress((int) (listener.progress * 100));
    }
}
