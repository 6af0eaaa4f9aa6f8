/*
 * Draws a loading indicator of four vertical bars that shrink and grow out of step with each
 * other. oo0o000O creates and starts one looping animator per bar, and each animator writes its
 * current scale into scaleYFactors and requests a redraw. draw then reads those factors to size
 * each bar.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class LineScaleIndicatorController extends BaseIndicatorController {

    //scale float value
    public float[] scaleYFactors = new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f};

    @Override
    public List<AsyncTaskBase> oo0o000O() {

        // Different durations and start delays keep the bars out of phase, while each animator
        // runs from 1.0 to 0.4 and back to 1.0.
        long[] aDurations = new long[]{
                1260,
                430,
                1010,
                730
        };

        long[] aDelays = new long[]{
                770,
                290,
                280,
                740
        };

        List<AsyncTaskBase> animators = new ArrayList<>();


        for (int i = 0; i < 4; i++) {
            FloatAnimator scaleAnim = FloatAnimator.of(1.0f, 0.4f, 1.0f);
            scaleAnim.setDuration(aDurations[i]);
            scaleAnim.repeatCount = -1;

            scaleAnim.startDelay = aDelays[i];

            final int index = i;
            scaleAnim.addUpdateListener(new FloatAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(FloatAnimator animation) {

                    float value = (Float) animation.getValue();

                    // Each update stores this bar's factor and asks for a redraw, so draw picks up
                    // the new value on the next frame.
                    scaleYFactors[index] = value;

                    LineScaleIndicatorController.this.oo0o000O.postInvalidate();
                }
            });
            scaleAnim.start();
            animators.add(scaleAnim);
        }

        return animators;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Example: if oO0oO0() returns 90, each bar is 10 wide and the bar centres fall at x = 15,
        // 35, 55 and 75.
        float lineWidth = oO0oO0() / 9;

        float translateX;
        float translateY;

        translateY = oo0OOo() / 2;

        for (int i = 0; i < 4; i++) {
            canvas.save();

            translateX = lineWidth * 2 * (i + 1) - lineWidth / 2;

            canvas.translate(translateX, translateY);

            // Scaling both axes shrinks a bar about its centre in width as well as height; save
            // and restore keep one bar's translate and scale from carrying over to the next.
            canvas.scale(scaleYFactors[i], scaleYFactors[i]);

            // Before scaling, the bar spans oo0OOo()/2.5 above and below the centre line, which is
            // 80 percent of oo0OOo() in total.
            canvas.drawRoundRect(new RectF(-lineWidth / 2,
                            -oo0OOo() / 2.5f,
                            lineWidth / 2,
                            oo0OOo() / 2.5f),
                    5,
                    5,
                    paint);
            canvas.restore();
        }

    }
}
