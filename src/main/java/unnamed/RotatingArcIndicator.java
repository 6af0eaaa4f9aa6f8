/*
 * Draws a loading indicator made of two filled 270-degree wedges that rock in opposite directions,
 * plus a small circle that slides horizontally while fading. oo0o000O() starts four endlessly
 * repeating animators whose listeners write the rotation, alpha and offset fields and post an
 * invalidate, and ooOo000o() reads those fields on each redraw. Drawing before the animators run
 * uses the zero defaults, so the circle starts at alpha 0.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class RotatingArcIndicator extends BaseIndicatorController {

    //draw rotate arc
    public float firstArcRotation;
    public float secondArcRotation;

    //draw floating circle
    public int circleAlpha;
    public float translateValue;

    @Override
    public void ooOo000o(Canvas canvas, Paint paint) {
        // The halves serve as the pivot the canvas moves to and, divided by 1.7, as the
        // half-extent of each wedge's oval; oO0oO0() of 100 gives pivot x 50 and an oval from
        // about -29.4 to 29.4.
        int arcWidth = oO0oO0() / 2;
        int arcHeight = oo0OOo() / 2;

        //first, draw the arc rotated by firstArcRotation
        canvas.save();
        canvas.translate(arcWidth, arcHeight);
        canvas.rotate(firstArcRotation);
        paint.setAlpha(255);
        // A 270 sweep with useCenter true fills a wedge missing one quarter; the second wedge
        // starts at 90, so its gap sits a quarter turn further round.
        canvas.drawArc(new RectF(-arcWidth / 1.7f, -arcHeight / 1.7f, arcWidth / 1.7f, arcHeight / 1.7f), 0, 270, true, paint);
        // save/restore keeps this translate and rotate from reaching the second wedge and the
        // circle.
        canvas.restore();

        //second, draw the arc rotated by secondArcRotation
        canvas.save();
        canvas.translate(arcWidth, arcHeight);
        canvas.rotate(secondArcRotation);
        paint.setAlpha(255);
        canvas.drawArc(new RectF(-arcWidth / 1.7f, -arcHeight / 1.7f, arcWidth / 1.7f, arcHeight / 1.7f), 90, 270, true, paint);
        canvas.restore();

        //last, we draw the circle
        int circleRadius = oO0oO0() / 11;
        paint.setAlpha(circleAlpha);
        canvas.drawCircle(translateValue, oo0OOo() / 2, circleRadius, paint);
    }

    @Override
    public List<AnimationTarget> oo0o000O() {
        List<AnimationTarget> animators = new ArrayList<AnimationTarget>();

        int circleRadius = oO0oO0() / 11;
        // All four animators share this 650 ms period and repeat indefinitely through repeatCount
        // -1.
        int duration = 650;

        // circle animation
        int startPos = oO0oO0() - circleRadius;
        int endPos = oO0oO0() / 2;
        FloatAnimator circleTranslationAnim = FloatAnimator
                .ofFloat(startPos, endPos);
        circleTranslationAnim.setDuration(duration);
        // Only this animator sets a linear interpolator; the others keep whatever default
        // FloatAnimator uses.
        circleTranslationAnim.setInterpolator(new LinearInterpolator());
        circleTranslationAnim.repeatCount = -1;
        circleTranslationAnim.addUpdateListener(new FloatAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(FloatAnimator animation) {
                translateValue = (float)animation.getAnimatedValue();
                // Each update requests a redraw, so the new offset shows on the next draw.
                oo0o000O.postInvalidate();
            }
        });
        circleTranslationAnim.start();

        // circle alpha animation
        FloatAnimator circleAlphaAnim = FloatAnimator.ofInt(255, 122);
        circleAlphaAnim.setDuration(duration);
        circleAlphaAnim.repeatCount = -1;
        circleAlphaAnim.addUpdateListener(new FloatAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(FloatAnimator animation) {
                circleAlpha = (int)animation.getAnimatedValue();
                oo0o000O.postInvalidate();
            }
        });
        circleAlphaAnim.start();

        // first arc animation
        FloatAnimator firstArcAnim = FloatAnimator.ofFloat(0, 45, 0);
        firstArcAnim.setDuration(duration);
        firstArcAnim.repeatCount = -1;
        firstArcAnim.addUpdateListener(new FloatAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(FloatAnimator animation) {
                firstArcRotation = (float)animation.getAnimatedValue();
                oo0o000O.postInvalidate();
            }
        });
        firstArcAnim.start();

        // second arc animation
        FloatAnimator secondArcAnim = FloatAnimator.ofFloat(0, -45, 0);
        secondArcAnim.setDuration(duration);
        secondArcAnim.repeatCount = -1;
        secondArcAnim.addUpdateListener(new FloatAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(FloatAnimator animation) {
                secondArcRotation = (float)animation.getAnimatedValue();
                oo0o000O.postInvalidate();
            }
        });
        secondArcAnim.start();

        // The returned list holds the animators already started, in the order circle offset,
        // circle alpha, first wedge, second wedge.
        animators.add(circleTranslationAnim);
        animators.add(circleAlphaAnim);
        animators.add(firstArcAnim);
        animators.add(secondArcAnim);

        return animators;
    }
}
