/*
 * Click handler that turns the card's ad flag off before it hides the ad layout.
 */
package unnamed;

import android.view.View;

/** The close button of the clean result's ad card (CleanResultAdView): the card goes and no ad shows in it again. */
public final class AdButtonClickListener implements View.OnClickListener {

    public final CleanResultAdView view;

    public AdButtonClickListener(CleanResultAdView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.adEnabled = false;
        // GONE also gives up the layout's space in the card.
        view.adLayout.setVisibility(View.GONE);
    }
}
