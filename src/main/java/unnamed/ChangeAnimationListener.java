package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

/**
 * Listener for one item's change animation that restores the view's alpha and translation when the
 * animation ends and passes start and end to the BaseItemAnimator.
 */
public class ChangeAnimationListener extends BaseItemAnimator.ooOOooOo {
	public final BaseItemAnimator.oO0oO0 holder;
	public final ViewPropertyAnimatorCompat viewAnimator;
	public final BaseItemAnimator animator;

	@Override
	public void onAnimationEnd(View view) {
		// Clearing the listener first keeps this callback from firing again if the same animator
		// is reused for another run.
		this.viewAnimator.setListener(null);
		ViewCompat.setAlpha(view, 1.0F);
		ViewCompat.setTranslationX(view, 0.0F);
		ViewCompat.setTranslationY(view, 0.0F);
		// The true flag marks the holder's oo0o000O as the old item of the change, the same flag
		// sent when the animation starts.
		this.animator.dispatchChangeFinished(this.holder.oo0o000O, true);
		this.animator.oOoOOo0.remove(this.holder.oo0o000O);
		BaseItemAnimator.oo0o000O(this.animator);
	}

	@Override
	public void onAnimationStart(View view) {
		this.animator.dispatchChangeStarting(this.holder.oo0o000O, true);
	}

	public ChangeAnimationListener(BaseItemAnimator baseItemAnimator, BaseItemAnimator.oO0oO0 holder, ViewPropertyAnimatorCompat viewPropertyAnimatorCompat) {
		super(null);
		this.animator = baseItemAnimator;
		this.holder = holder;
		this.viewAnimator = viewPropertyAnimatorCompat;
	}
}
