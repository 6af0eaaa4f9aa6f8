/*
 * Loading indicator that draws a 120-degree arc and spins it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class RotationIndicator extends BaseIndicatorController{

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Canvas angles start at the three o'clock position and grow clockwise, so the arc runs
        // from -60 to +60 degrees centred on the right.
        canvas.drawArc(new RectF(0, 0, getWidth(), getHeight()), -60, 120, false, paint);
    }

    @Override
    public List<AnimationTarget> createAnimation() {
        List<AnimationTarget> animators = new ArrayList<>();

        // The three keyframes make one full 360-degree turn over the 600 duration, passing 180
        // halfway.
        PropertyAnimator rotationAnim = PropertyAnimator.ofFloat(mTarget, "rotation", 0f, 180f, 360f);
        rotationAnim.setDuration(600);
        rotationAnim.repeatCount = -1;

        // The animator is started here, before the list is returned.
        rotationAnim.start();

        animators.add(rotationAnim);
        return animators;
    }
}
