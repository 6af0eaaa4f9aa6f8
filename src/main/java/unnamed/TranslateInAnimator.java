/*
 * Builds one animator that slides a view in from the left.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class TranslateInAnimator implements AnimatorFactory {

	@Override
	public Animator[] getAnimators(View view) {
		// Animates translationX from minus the root view's width to 0, so the view starts one full
		// screen width off to the left.
		return new Animator[]{ObjectAnimator.ofFloat(view, "translationX", -view.getRootView().getWidth(), 0)};
	}

}
