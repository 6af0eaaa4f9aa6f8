/*
 * Hides the tip with GONE, so the tip also gives up its layout space; this touches a view, so it
 * must run on the main thread.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.view.AdTipView;

/** The old style of the reward-video tip (ResultPageAdListener2): the tip goes away after a while. */
public final class AdTipHideTask implements Runnable {
    public final AdTipView adTipView;

    public AdTipHideTask(AdTipView adTipView) {
        this.adTipView = adTipView;
    }

    @Override
    public void run() {
        adTipView.setVisibility(View.GONE);
    }
}
