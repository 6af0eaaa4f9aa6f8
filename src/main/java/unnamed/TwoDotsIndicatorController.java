/*
 * Loading indicator that draws two dots and moves them with four 1000 ms linear, endlessly
 * repeating animations, one for each axis of each dot. Each animator writes its dot's coordinate
 * into xs or ys and calls postInvalidate on oo0o000O, while ooOo000o draws from those arrays.
 * oo0o000O starts the animators itself before returning them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class TwoDotsIndicatorController extends BaseIndicatorController {

    public float[] xs = new float[2];
    public float[] ys = new float[2];

    @Override
    public void ooOo000o(Canvas canvas, Paint paint) {
        for (int i = 0; i < 2; i++) {
            canvas.save();
            canvas.translate(xs[i], ys[i]);
            // Each dot is a circle of radius oO0oO0() / 10 centred on its translated origin; save
            // and restore keep one dot's translation from shifting the next.
            canvas.drawCircle(0, 0, oO0oO0() / 10, paint);
            canvas.restore();
        }
    }

    @Override
    public List<BaseAnimator> oo0o000O() {
        List<BaseAnimator> animators = new ArrayList<>();

        // Both paddings equal one sixth of oO0oO0(), e.g. 10 when it returns 60.
        float smallPadding = oO0oO0() / 6;
        float largePadding = oO0oO0() / 6;

        for (int i = 0; i < 2; i++) {
            // With oO0oO0() at 60, dot 0's x runs 10, 50, 30, 10 each cycle and dot 1's runs 50,
            // 10, 30, 50, so the two dots mirror each other.
            FloatAnimator animatorX = FloatAnimator.ofFloat(smallPadding, oO0oO0() - smallPadding, oO0oO0() / 2, smallPadding);
            if (i == 1) {
                animatorX = FloatAnimator.ofFloat(oO0oO0() - smallPadding, smallPadding, oO0oO0() / 2, oO0oO0() - smallPadding);
            }

            // Dot 0 holds the low y value for the first two keyframes and dot 1 the high one; both
            // pass through oo0OOo() / 2 before returning.
            FloatAnimator animatorY = FloatAnimator.ofFloat(largePadding, largePadding, oo0OOo() / 2, largePadding);
            if (i == 1) {
                animatorY = FloatAnimator.ofFloat(oo0OOo() - largePadding, oo0OOo() - largePadding, oo0OOo() / 2, oo0OOo() - largePadding);
            }
            // A final copy of i lets each listener below write to its own dot's slot.
            final int index = i;
            animatorX.setDuration(1000);
            animatorX.setInterpolator(new LinearInterpolator());
            // -1 repeats without end
            animatorX.repeatCount = -1;
            animatorX.addUpdateListener(new FloatAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(FloatAnimator valueAnimator) {
                    xs[index] = (float) valueAnimator.getAnimatedValue();
                    oo0o000O.postInvalidate();
                }
            });
            animatorX.start();

            animatorY.setDuration(1000);
            animatorY.setInterpolator(new LinearInterpolator());
            animatorY.repeatCount = -1;
            animatorY.addUpdateListener(new FloatAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(FloatAnimator valueAnimator) {
                    ys[index] = (float) valueAnimator.getAnimatedValue();
                    oo0o000O.postInvalidate();
                }
            });
            animatorY.start();

            animators.add(animatorX);
            animators.add(animatorY);
        }
        return animators;
    }
}
