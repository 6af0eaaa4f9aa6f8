/*
 * Holds one drawable together with the position, scale and alpha that its animators write on every
 * update, and draws it with those values. Callers build ValueAnimators with the create methods,
 * add them to animatorSet and call startAnimator. Each update listener only writes a field, so the
 * owning view has to redraw and call onDraw before a change appears. reset cancels the set and
 * replaces it with an empty one, so animators must be added again after it.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** One picture that an animation view moves, scales and fades; the view calls onDraw for each frame. */
public class AnimFrame {
    public Drawable drawable;
    public AnimatorSet animatorSet = new AnimatorSet();
    public volatile boolean running;
    public float currentX;
    public float currentY;
    public float scale = 1f;
    /**
     * This is on the 0–255 scale that Drawable.setAlpha takes, and onDraw truncates it to an int.
     */
    public float alpha = 255f;

    public AnimFrame(Context context, int drawableRes) {
        this(loadDrawable(context, drawableRes));
    }

    public AnimFrame(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) {
            // Bounds at the intrinsic size put the picture's top-left corner at the origin, so the
            // translate in onDraw decides where that corner lands.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    public static Drawable loadDrawable(Context context, int drawableRes) {
        Drawable d = ContextCompat.getDrawable(context, drawableRes);
        if (d != null) {
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        return d;
    }

    public int getBallSize() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    public int getSize() {
        // Returns the larger side; for example, a 40 by 60 picture gives 60.
        return drawable == null ? 0 : Math.max(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /** Moves the picture from (fromX, fromY) to (toX, toY). */
    public ValueAnimator createMoveAnimator(float fromX, float toX, float fromY, float toY, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            // f runs from 0 to 1. For example, fromX 0 and toX 100 at f 0.25 give currentX 25.
            float f = (float) a.getAnimatedValue();
            currentX = fromX + (toX - fromX) * f;
            currentY = fromY + (toY - fromY) * f;
        });
        return animator;
    }

    /**
     * Passes its arguments straight to createMoveAnimator and returns the same kind of animator.
     */
    public ValueAnimator createAnimator(float fromX, float toX, float fromY, float toY, int duration) {
        return createMoveAnimator(fromX, toX, fromY, toY, duration);
    }

    public ValueAnimator createScaleAnimator(float from, float to, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> scale = (float) a.getAnimatedValue());
        return animator;
    }

    public ValueAnimator createRatioAnimator(float from, float to, int duration) {
        return createScaleAnimator(from, to, duration);
    }

    /** Fades between two alpha values (0–255). */
    public ValueAnimator createAlphaAnimator(float from, float to, int duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> alpha = (float) a.getAnimatedValue());
        return animator;
    }

    /** Stops the running animation and starts over at full size and opacity. */
    public void reset() {
        resetAnimator();
        scale = 1f;
        alpha = 255f;
    }

    public void resetAnimator() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // A cancelled set is replaced rather than reused, so animators added before the reset are
        // dropped.
        animatorSet = new AnimatorSet();
    }

    public void startAnimator() {
        animatorSet.start();
    }

    public void onDraw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        // save and restore keep this frame's translate and scale out of any later drawing on the
        // canvas.
        canvas.save();
        canvas.translate(currentX, currentY);
        // The pivot is the picture's own centre in the translated space, so the picture grows or
        // shrinks in place around (currentX + width/2, currentY + height/2).
        canvas.scale(scale, scale, drawable.getIntrinsicWidth() / 2f, drawable.getIntrinsicHeight() / 2f);
        drawable.setAlpha((int) alpha);
        drawable.draw(canvas);
        canvas.restore();
    }
}
