package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

public final class DuplicateCancelListener implements View.OnClickListener {

    /**
     * Assumes the activity's duplicateTask is set by the time the view is clicked.
     */
    @Override
    public final void onClick(View v) {
        this.activity.duplicateTask.cancel();
    }

    public DuplicateCancelListener(DuplicatePhotoActivity activity) {
        this.activity = activity;
    }

    public final DuplicatePhotoActivity activity;

}
