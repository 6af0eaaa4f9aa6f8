/*
 * Pulse loading indicator with three rings. For each ring it starts a 1000 ms scale animation from
 * 0 to 1 and an alpha animation from 0 to 255, both repeating. Every update writes that ring's
 * slot in scaleValues or alphaValues and requests a redraw. Drawing switches the paint to a
 * 3-pixel stroke and leaves the shapes to BaseIndicator.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class PulseIndicator extends BaseIndicator {

    @Override
    public List<AsyncTaskBase> createAnimators() {
        ArrayList<AsyncTaskBase> animators = new ArrayList<>();
        // The scale animations start 0, 200 and 400 ms after start, so the rings pulse one after
        // another.
        long[] delays = new long[]{0, 200, 400};
        for (int i = 0; i < 3; i++) {
            // The listeners capture this copy because lambdas and inner classes need an
            // effectively final index.
            final int index = i;
            FloatAnimator scaleAnim = FloatAnimator.ofFloat(0f, 1.0f);
            scaleAnim.setInterpolator(new LinearInterpolator());
            scaleAnim.setDuration(1000);
            // A repeat count of -1 makes the animation repeat without end.
            scaleAnim.repeatCount = -1;
            scaleAnim.addUpdateListener(new FloatAnimator.AnimatorUpdateListener() {
                @Override
                public void onUpdate(FloatAnimator animation) {
                    scaleValues[index] = (float) animation.getAnimatedValue();
                    // postInvalidate lets the redraw request come from a thread other than the UI
                    // thread.
                    indicatorView.postInvalidate();
                }
            });
            scaleAnim.startDelay = delays[i];
            scaleAnim.start();

            FloatAnimator alphaAnim = FloatAnimator.ofInt(0, 255);
            scaleAnim.setInterpolator(new LinearInterpolator());
            alphaAnim.setDuration(1000);
            alphaAnim.repeatCount = -1;
            alphaAnim.addUpdateListener(new FloatAnimator.AnimatorUpdateListener() {
                @Override
                public void onUpdate(FloatAnimator animation) {
                    alphaValues[index] = (Integer) animation.getAnimatedValue();
                    indicatorView.postInvalidate();
                }
            });
            scaleAnim.startDelay = delays[i];
            alphaAnim.start();

            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }

        return animators;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        // The style is set before super.draw so that the base drawing uses these stroke settings.
        super.draw(canvas, paint);
    }
}
