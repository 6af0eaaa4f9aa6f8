package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws two squares that move around the corners of a rectangle inset by a fifth of oO0oO0() and
 * oo0OOo(), rotating and pulsing as they go. oo0o000O starts six endlessly repeating 1600 ms
 * animators (x and y for each square, one shared scale, one shared rotation), and their update
 * listeners write into the fields below and post an invalidate. ooOo000o reads those fields on
 * each redraw.
 */
public class CircleLoadingIndicator extends BaseIndicatorController {
    /**
     * Per-square x positions: index 0 is the first square, index 1 the second.
     */
    public float[] translationX = new float[2];
    public float[] translationY = new float[2];
    public float rotation;
    public float scale = 1f;

    @Override
    public List<AnimationTarget> oo0o000O() {
        List<AnimationTarget> animators = new ArrayList<>();
        // Insets are a fifth of each dimension: if oO0oO0() is 100, rWidth is 20 and x moves
        // between 20 and 80.
        final float rWidth = oO0oO0() / 5;
        final float rHeight = oo0OOo() / 5;
        CircleAnimator xAnim;
        CircleAnimator yAnim;

        for (int i = 0; i < 2; i++) {
            final int finalI = i;

            translationX[i] = rWidth;
            // With rWidth 20 and a size of 100, square 0 runs x through 20, 80, 80, 20, 20 and y
            // through 20, 20, 80, 80, 20, so it visits the corners (20,20), (80,20), (80,80),
            // (20,80).
            xAnim = CircleAnimator.ofFloat(rWidth, oO0oO0() - rWidth, oO0oO0() - rWidth,
                    rWidth, rWidth);
            if (i == 1) {
                // Square 1 uses the reversed sequence, which puts it at the corner opposite square
                // 0 at each keyframe.
                xAnim = CircleAnimator.ofFloat(oO0oO0() - rWidth, rWidth, rWidth,
                        oO0oO0() - rWidth, oO0oO0() - rWidth);
            }
            xAnim.setInterpolator(new LinearInterpolator());
            xAnim.setDuration(1600L);
            // A repeat count of -1 keeps the animator running with no end.
            xAnim.repeatCount = -1;
            xAnim.addUpdateListener(new CircleAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(CircleAnimator animator) {
                    translationX[finalI] = (Float) animator.getAnimatedValue();
                    oo0o000O.postInvalidate();
                }
            });
            xAnim.start();

            translationY[i] = rHeight;
            yAnim = CircleAnimator.ofFloat(rHeight, rHeight, oo0OOo() - rHeight,
                    oo0OOo() - rHeight, rHeight);
            if (i == 1) {
                yAnim = CircleAnimator.ofFloat(oo0OOo() - rHeight, oo0OOo() - rHeight,
                        rHeight, rHeight, oo0OOo() - rHeight);
            }
            yAnim.setDuration(1600L);
            yAnim.setInterpolator(new LinearInterpolator());
            yAnim.repeatCount = -1;
            yAnim.addUpdateListener(new CircleAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(CircleAnimator animator) {
                    translationY[finalI] = (Float) animator.getAnimatedValue();
                    oo0o000O.postInvalidate();
                }
            });
            yAnim.start();

            animators.add(xAnim);
            animators.add(yAnim);
        }
        // Both squares share this one scale, which shrinks each to half size and back twice per
        // cycle.
        CircleAnimator animator1 = CircleAnimator.ofFloat(1, .5f, 1, .5f, 1);
        animator1.setDuration(1600L);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.repeatCount = -1;
        animator1.addUpdateListener(new CircleAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(CircleAnimator animator) {
                scale = (Float) animator.getAnimatedValue();
                oo0o000O.postInvalidate();
            }
        });
        animator1.start();

        // The shared rotation goes through two full turns (0 to 720 degrees) in each 1600 ms
        // cycle.
        CircleAnimator animator2 = CircleAnimator.ofFloat(0, 180, 360, 540, 720);
        animator2.setDuration(1600L);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.repeatCount = -1;
        animator2.addUpdateListener(new CircleAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(CircleAnimator animator) {
                rotation = (Float) animator.getAnimatedValue();
                oo0o000O.postInvalidate();
            }
        });
        animator2.start();

        animators.add(animator1);
        animators.add(animator2);

        return animators;
    }

    @Override
    public void ooOo000o(Canvas canvas, Paint paint) {
        final float rWidth = oO0oO0() / 5;
        final float rHeight = oo0OOo() / 5;
        for (int i = 0; i < 2; i++) {
            // save and restore wrap each square so that the translate, rotate and scale of one do
            // not add up onto the other.
            canvas.save();
            canvas.translate(translationX[i], translationY[i]);
            canvas.rotate(rotation);
            canvas.scale(scale, scale);
            // The rectangle is centred on the origin, so the rotation and scale act around the
            // square's own centre, not its corner.
            RectF rect = new RectF(-rWidth / 2, -rHeight / 2, rWidth / 2, rHeight / 2);
            canvas.drawRect(rect, paint);
            canvas.restore();
        }
    }

}
