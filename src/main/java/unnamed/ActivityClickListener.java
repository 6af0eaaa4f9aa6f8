/*
 * Click listener that forwards every click to the held duplicate-photo activity's handleViewClick,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

public final class ActivityClickListener implements View.OnClickListener {
  public final DuplicatePhotoActivity activity;

  @Override
  public final void onClick(View view) {
    activity.handleViewClick();
  }

  public ActivityClickListener(DuplicatePhotoActivity activity) {
    this.activity = activity;
  }
}
