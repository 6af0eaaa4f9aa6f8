/*
 * Runnable that starts one randomized animation pass on an AnimFrame inside the given view. It
 * resets the frame, then builds move, scale and alpha animators that share one random duration. It
 * plays them together through the frame's AnimatorSet, and keeps the frame's running flag in step
 * with the set's start and end.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.lorvaria.cleaner.module.home.junkclean.view.RecentlyJunkCleanResultAnimView;

import java.util.Random;

public class AnimatorRunnable implements Runnable {
    public final RecentlyJunkCleanResultAnimView view;
    public final Random random;
    public final AnimFrame animController;

    public AnimatorRunnable(RecentlyJunkCleanResultAnimView view, Random random, AnimFrame animController) {
        super();
        this.view = view;
        this.random = random;
        this.animController = animController;
    }

    @Override
    public void run() {
        // The duration is drawn from [300, 600) ms; for example, nextFloat 0.5 gives 0.5 * 300 +
        // 300 = 450.
        int duration = (int) (random.nextFloat() * 300f + 300.0f);
        animController.reset();
        ValueAnimator createScaleAnimator = animController.createScaleAnimator(1.0f, 0.3f, duration);
        // The first two arguments are a random x within the measured width and the x that centres
        // the ball horizontally, found by subtracting half the ball size from the middle; the next
        // two are the full measured height and 40% of it.
        ValueAnimator createMoveAnimator = animController.createMoveAnimator(
                view.getMeasuredWidth() * random.nextFloat(),
                view.getMeasuredWidth() / 2.0f
                        - (animController.getBallSize() / 2.0f),
                view.getMeasuredHeight(),
                view.getMeasuredHeight() * 0.400f,
                duration);
        // The alpha runs from 255 to 76.5, which is 30% of fully opaque and matches the scale's
        // end value of 0.3.
        ValueAnimator createAlphaAnimator = animController.createAlphaAnimator(255.0f, 76.5f, duration);
        Animator[] animatorArr = {createMoveAnimator, createScaleAnimator, createAlphaAnimator};
        {
            AnimatorSet animatorSet = animController.animatorSet;
            animatorSet.playTogether(animatorArr);
        }
        final AnimFrame animController = this.animController;
        final AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animController.running = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                animController.running = true;
            }
        };
        // The listener sets running true on start and false on end; if the frame holds no set,
        // nothing is started.
        AnimatorSet animatorSet = animController.animatorSet;
        if (animatorSet != null) {
            animatorSet.addListener(listener);
            animController.animatorSet.start();
        }
    }

}
