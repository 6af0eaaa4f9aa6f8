/*
 * Follows one change animation on a RecyclerView item view for a BaseItemAnimator. At start it
 * dispatches change-starting. At end it detaches itself, puts alpha and translation back,
 * dispatches change-finished, takes the holder's item out of the animator's oOoOOo0 collection and
 * then calls BaseItemAnimator.oo0o000O on the animator.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

public class ChangeAnimationEndListener extends BaseItemAnimator.ooOOooOo {

    public final BaseItemAnimator itemAnimator;
    public final BaseItemAnimator.oO0oO0 holder;
    public final ViewPropertyAnimatorCompat animatorCompat;
    public final View itemView;

    public ChangeAnimationEndListener(final BaseItemAnimator itemAnimator, final BaseItemAnimator.oO0oO0 holder, final ViewPropertyAnimatorCompat animatorCompat, final View itemView) {
        super(null);
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.animatorCompat = animatorCompat;
        this.itemView = itemView;
    }

    @Override
    public void onAnimationEnd(View view) {

        // The listener is cleared first, so it cannot fire again if the same
        // ViewPropertyAnimatorCompat is reused for a later animation on this view.
        animatorCompat.setListener(null);
        // Restore the properties as they were before the animation started.
        ViewCompat.setAlpha(itemView, 1);
        ViewCompat.setTranslationX(itemView, 0);
        ViewCompat.setTranslationY(itemView, 0);

        // false tells RecyclerView this holder is the new item of the change pair, matching the
        // start dispatch.
        itemAnimator.dispatchChangeFinished(holder.ooOo000o, false);
        itemAnimator.oOoOOo0.remove(holder.ooOo000o);
        BaseItemAnimator.oo0o000O(itemAnimator);
    }

    @Override
    public void onAnimationStart(View view) {
        itemAnimator.dispatchChangeStarting(holder.ooOo000o, false);
    }
}
