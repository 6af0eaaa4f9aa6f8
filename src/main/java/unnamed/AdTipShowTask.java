/*
 * Makes the tip visible, which undoes AdTipHideTask; this is a view change, so it must run on the
 * main thread.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.view.AdTipView;

/** The new style of the reward-video tip (ResultPageAdListener2): the tip shows a moment after the video. */
public final class AdTipShowTask implements Runnable {
    public final AdTipView adTipView;

    public AdTipShowTask(AdTipView adTipView) {
        this.adTipView = adTipView;
    }

    @Override
    public void run() {
        adTipView.setVisibility(View.VISIBLE);
    }
}
