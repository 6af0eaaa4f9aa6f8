/*
 * Closes the confirm dialog, then runs a DuplicateStatsTask over the adapter through
 * Checks.runInBackground. When the task is done, refreshAfterDelete is posted back to the UI
 * thread.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

/** 确认删除：在后台删掉选中的照片，再刷新列表。 */
public final class DialogDeleteClickListener implements View.OnClickListener {
    public final DuplicatePhotoActivity activity;

    public DialogDeleteClickListener(DuplicatePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
        DuplicateStatsTask task = new DuplicateStatsTask(activity.adapter);
        Checks.runInBackground(() -> {
            task.run();
            // The refresh is posted only after task.run returns, so the list is redrawn once, on
            // the UI thread, after the whole task has finished.
            activity.runOnUiThread(activity::refreshAfterDelete);
        });
    }
}
