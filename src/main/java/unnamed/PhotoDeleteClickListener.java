/*
 * Handles the delete confirmation in the photo viewer by deleting the file of the photo at
 * currentIndex. On success it refreshes through the callback and shows a non-cancellable result
 * dialog reporting one deleted file and the freed size. The confirmation dialog is cancelled
 * either way.
 */
package unnamed;


import com.lorvaria.cleaner.R;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity.DuplicateUiCallback;
import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;

public final class PhotoDeleteClickListener implements View.OnClickListener {

    public final PhotoActivity activity;

    public PhotoDeleteClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final PhotoActivity activity = this.activity;
        if (Checks.deleteFile(activity, activity.photos.get(activity.currentIndex).photo.name)) {
            ((DuplicateUiCallback) activity.callbackHolder.callback).refresh(false);
            StringPair sizeInfo = Checks.formatSize(activity.photos.get(activity.currentIndex).getSize());
            activity.resultDialog = new ResultDialog(activity,
                    activity.getString(R.string.duplicate_delete_successed), "Deletes files:1\nFree space:" +
                    sizeInfo.first + sizeInfo.second);
            activity.resultDialog.setCancelable(false);
            ResultDialog resultDialog = activity.resultDialog;
            DeletePhotoClickListener listener = new DeletePhotoClickListener(activity);
            // The listener is stored on the dialog as well as set on the button, so it is in place
            // even while confirmButton is still null.
            resultDialog.confirmListener = listener;
            TextView confirmButton = resultDialog.confirmButton;
            if (confirmButton != null) {
                confirmButton.setOnClickListener(listener);
            }
            activity.resultDialog.show();
        }
        activity.confirmDialog.cancel();
    }

}
