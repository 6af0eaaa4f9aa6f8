/*
 * Draws five equal circles, two in an upper row and three in a lower row. It animates the
 * rotationX property of oo0o000O from 0 to 360 without end. createAnimation builds and starts one
 * animator and returns it in a list. draw derives every position and the radius from the current
 * width and height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class RotatingCirclesIndicator extends BaseIndicatorController {


    @Override
    public List<AnimationTarget> createAnimation() {
        ValueEvaluator floatEvaluator = PropertyValuesHolder.floatEvaluator;
        PropertyValuesHolder.FloatValuesHolder propertyValuesHolder = new PropertyValuesHolder.FloatValuesHolder("rotationX", 0f, 360f);
        PropertyAnimator animator = PropertyAnimator.ofPropertyValuesHolder(oo0o000O, propertyValuesHolder);
        animator.setInterpolator(new LinearInterpolator());
        // repeat forever
        animator.repeatCount = -1;
        // One full turn every 1500 milliseconds, at constant speed because of the linear
        // interpolator.
        animator.setDuration(1500L);
        animator.start();

        List<AnimationTarget> animationTargets = new ArrayList<>();
        animationTargets.add(animator);
        return animationTargets;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // For a 100 by 100 view, i is 10. The upper circles sit at x 25 and 75 with y 20, and the
        // lower ones at x 10, 50 and 90 with y 80, all with radius 10.
        final float i = getWidth() / 10;
        canvas.drawCircle(getWidth() / 4, i * 2, i, paint);
        canvas.drawCircle(getWidth() * 3 / 4, i * 2, i, paint);
        canvas.drawCircle(i, getHeight() - i * 2, i, paint);
        canvas.drawCircle(getWidth() / 2, getHeight() - i * 2, i, paint);
        canvas.drawCircle(getWidth() - i, getHeight() - i * 2, i, paint);
    }
}
