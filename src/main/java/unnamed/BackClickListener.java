/*
 * Click listener that finishes the given activity directly, so onBackPressed and any back handling
 * in it are not run.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
