/*
 * Same behaviour as BackClickListener: a click calls finish on the held activity, with no back-key
 * handling in between.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class BackClickListener3 implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener3(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
