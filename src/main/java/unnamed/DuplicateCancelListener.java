/*
 * Click listener that cancels the confirmation dialog held by the DuplicatePhotoActivity it was
 * built with.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

public final class DuplicateCancelListener implements View.OnClickListener {

    /**
     * Closes the delete confirmation.
     */
    @Override
    public final void onClick(View v) {
        // confirmDialog must already be set when the click arrives, or this throws.
        this.activity.confirmDialog.cancel();
    }

    public DuplicateCancelListener(DuplicatePhotoActivity activity) {
        this.activity = activity;
    }

    public final DuplicatePhotoActivity activity;

}
