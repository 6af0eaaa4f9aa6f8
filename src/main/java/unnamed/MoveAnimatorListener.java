/*
 * Listener for one RecyclerView item's move animation: it reports start and finish to the
 * BaseItemAnimator, and it resets the view's translation if the animation is cancelled.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

/**
 * 用于封装动画播放结束后一些收尾的操作
 */
public class MoveAnimatorListener extends BaseItemAnimator.ooOOooOo {

    public final BaseItemAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final int fromX;
    public final int fromY;
    public final ViewPropertyAnimatorCompat animate;

    public MoveAnimatorListener(BaseItemAnimator animator, RecyclerView.ViewHolder holder, int fromX, int fromY, ViewPropertyAnimatorCompat animate) {
        super(null);
        this.animator = animator;
        this.holder = holder;
        this.fromX = fromX;
        this.fromY = fromY;
        this.animate = animate;
    }

    @Override
    public void onAnimationStart(View view) {
        animator.dispatchMoveStarting(holder);
    }

    @Override
    public void onAnimationCancel(View view) {
        // Only axes that started with a non-zero offset are reset, so an axis that never moved is
        // left untouched.
        if (fromX != 0) {
            ViewCompat.setTranslationX(view, 0);
        }
        if (fromY != 0) {
            ViewCompat.setTranslationY(view, 0);
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        // Clearing the listener first keeps a later reuse of this ViewPropertyAnimatorCompat from
        // calling back into this holder's listener.
        animate.setListener(null);
        animator.dispatchMoveFinished(holder);
        // After dispatching the finish, the holder is taken out of animator.oo00ooOo, and the
        // static BaseItemAnimator.oo0o000O is run with the animator.
        animator.oo00ooOo.remove(holder);
        BaseItemAnimator.oo0o000O(animator);
    }
}
