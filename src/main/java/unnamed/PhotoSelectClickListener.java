/*
 * Applies the checkbox state to the photo at the activity's current index and refreshes the
 * matching adapter item.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;

public final class PhotoSelectClickListener implements View.OnClickListener {

    public final PhotoActivity activity;

    @Override
    public final void onClick(View it) {
        PhotoActivity photoActivity = this.activity;
        photoActivity.photos.get(photoActivity.currentIndex).onSelectionChanged(photoActivity.checkBox.isChecked(), false);
        // The adapter position is offset by headerCount plus one, e.g. with 2 headers photo 0 is
        // item 3.
        photoActivity.adapter.notifyItemChanged(photoActivity.headerCount + photoActivity.currentIndex + 1);
    }

    public PhotoSelectClickListener(PhotoActivity activity) {
        this.activity = activity;
    }
}
