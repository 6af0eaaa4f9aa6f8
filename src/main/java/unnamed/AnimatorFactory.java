/*
 * Gives, for one item view, the animators an adapter plays.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

/** The item animation of a list adapter: the animators that show one item view. */
public interface AnimatorFactory {

    Animator[] getAnimators(View view);
}
