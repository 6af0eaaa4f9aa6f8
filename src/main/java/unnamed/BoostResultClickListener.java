/*
 * Provides one shared click listener whose click handler does nothing.
 */
package unnamed;

import android.view.View;

public final class BoostResultClickListener implements View.OnClickListener {

    public static final BoostResultClickListener INSTANCE = new BoostResultClickListener();

    @Override
    public final void onClick(View it) {
        // Clicks are ignored.
    }
}
