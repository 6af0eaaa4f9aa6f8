/*
 * Shared click listener that reads CleanFlowAdView.clickState into a local and changes nothing.
 * INSTANCE lets every view reuse one object.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.junkclean.view.CleanFlowAdView;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(final View view) {
        final int state = CleanFlowAdView.clickState;
    }
}
