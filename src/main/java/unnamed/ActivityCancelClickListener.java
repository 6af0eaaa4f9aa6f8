/*
 * Click listener that cancels the confirmDialog of the PhotoActivity given at construction
 * whenever its view is clicked.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;

public final class ActivityCancelClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.confirmDialog.cancel();
    }

    public ActivityCancelClickListener(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }
}
