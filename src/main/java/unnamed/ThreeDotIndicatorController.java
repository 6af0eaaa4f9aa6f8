/*
 * Loading indicator of three equal circles in a row that bounce in turn. createAnimation starts
 * one 600 ms animator per circle, with delays of 70, 140 and 210 ms. Each animator writes a
 * vertical position into offsets and redraws the target. draw places each circle at its fixed x
 * and its latest offset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class ThreeDotIndicatorController extends BaseIndicatorController {

    public float[] offsets = new float[3];

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float cWidth = 2;
        // The radius is the width minus four 2 px gaps, divided by six; for example, width 68
        // gives (68 - 8) / 6 = 10.
        float Circle = (getWidth() - (cWidth * 4)) / 6;
        //第一个圆的圆心横坐标
        float left = (getWidth() / 2) - (2 * Circle + cWidth * 2);
        int count = 3;

        for (int i = 0; i < count; i++) {
            canvas.save();
            // Centres are one diameter plus 4 px apart; with width 68 they fall at 10, 34 and 58,
            // so the middle circle sits on the centre line.
            float translateX = i * cWidth * 2 + (2 * Circle * i + left);
            canvas.translate(translateX, offsets[i]);
            canvas.drawCircle(0, 0, Circle, paint);
            canvas.restore();
        }

    }

    @Override
    public List<AsyncTaskBase> createAnimation() {
        int count = 3;
        List<AsyncTaskBase> animators = new ArrayList<>();
        float Circle = (getWidth() - 8.0f) / 6;
        int delay[] = {70, 140, 210};
        for (int i = 0; i < count; i++) {
            FloatAnimator translateAnim;
            // A copy of i, so that each listener writes to its own slot in offsets.
            int index = i;

            // Each circle moves from half the height up by one diameter and back again; the radius
            // uses the same formula as draw.
            translateAnim = FloatAnimator.create(
                    getHeight() / 2, getHeight() / 2 - 2 * Circle,
                    getHeight() / 2);

            translateAnim.setDuration(600);
            translateAnim.repeatCount = -1;
            translateAnim.startDelay = delay[i];
            translateAnim.addUpdateListener(new FloatAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(FloatAnimator animator) {
                    offsets[index] = (float) animator.getAnimatedValue();
                    target.postInvalidate();
                }
            });
            translateAnim.start();
            animators.add(translateAnim);
        }
        return animators;
    }
}
