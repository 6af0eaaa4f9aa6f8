/*
 * A shared listener with an empty onClick: setting it on a view makes that view take the tap and
 * do nothing with it.
 */
package unnamed;

import android.view.View;

/** The clean result's ad card (CleanResultAdView) takes the taps on it, so they don't reach the page below. */
public final class AdLayoutClickListener implements View.OnClickListener {

    public static final AdLayoutClickListener INSTANCE = new AdLayoutClickListener();

    @Override
    public void onClick(View v) {
    }
}
