/*
 * Click handler that deletes the current photo from both the activity's photo list and the
 * full-screen adapter's image list, then shows the first item, refreshes views and closes the
 * result dialog.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.duplicate.gallery.CompFullScreenImageAdapter;
import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;

public final class DeletePhotoClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public DeletePhotoClickListener(PhotoActivity photoActivity) {
        this.activity = photoActivity;
    }

    @Override
    public final void onClick(View view) {
        PhotoActivity photoActivity = this.activity;
        // The activity list is indexed by its currentIndex and the adapter list by its own
        // currentPosition, so both must point at the same photo.
        photoActivity.photos.remove(photoActivity.currentIndex);
        // Reset before refreshViews so the refresh and the later setCurrentItem both use position
        // 0.
        photoActivity.currentIndex = 0;
        photoActivity.refreshViews();
        CompFullScreenImageAdapter adapter = photoActivity.imageAdapter;
        adapter.images.remove(adapter.currentPosition);
        // The pager must be told of the removal before setCurrentItem moves to the reset index.
        adapter.notifyDataSetChanged();
        photoActivity.viewPager.setCurrentItem(photoActivity.currentIndex);
        photoActivity.resultDialog.cancel();
    }
}
