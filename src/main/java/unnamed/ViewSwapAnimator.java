/*
 * Swaps a text view out for another view as a Runnable: the text view is hidden and the other view
 * is revealed with a 500 ms alpha animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

public final class ViewSwapAnimator implements Runnable {

    public final TextView textView;

    public final View view;

    public ViewSwapAnimator(TextView textView, View view) {
        this.textView = textView;
        this.view = view;
    }

    @Override
    public final void run() {
        TextView textView = this.textView;
        View view = this.view;
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 10.0f);
        alphaAnimation.setDuration(500);
        // 8 is View.GONE, so the text view also gives up its layout space.
        textView.setVisibility(8);
        // The animation is attached before the view becomes visible (0 is View.VISIBLE), so it
        // runs when the view is next drawn.
        view.setAnimation(alphaAnimation);
        view.setVisibility(0);
    }
}
