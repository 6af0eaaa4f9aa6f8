/*
 * Shared click listener that passes OpenScannerAction.INSTANCE to runDelayed with a delay of 100
 * on every click.
 */
package unnamed;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {

    public static final HomeClickListener INSTANCE = new HomeClickListener();

    @Override
    public final void onClick(View view) {
        AppUtils2.runDelayed(OpenScannerAction.INSTANCE, 100L);
    }
}
