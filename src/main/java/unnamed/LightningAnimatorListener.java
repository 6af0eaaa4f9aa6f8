/*
 * Ties an animator's end to resetting the effect's lighting; other animator events stay the
 * adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** The end of a lightning strike's animation: its frame goes back to its rest state. */
public class LightningAnimatorListener extends AnimatorListenerAdapter {
    public final LightningEffect effect;

    public LightningAnimatorListener(LightningEffect effect) {
        this.effect = effect;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator calls onAnimationEnd after cancel too, so the reset runs either way.
        effect.lighting.reset();
    }
}
