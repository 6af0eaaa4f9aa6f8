/*
 * Click handler that closes the given AppManageActivity by calling finish() on it each time the
 * attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.appmanager.AppManageActivity;

public final class ActivityCloseListener implements View.OnClickListener{

    public final AppManageActivity activity;

    public ActivityCloseListener(AppManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
