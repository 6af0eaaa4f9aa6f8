/*
 * Draws three dots in a row whose scales pulse from 1 to 0.3 and back. Each animator writes its
 * own dot's entry in scales and requests a redraw, and draw reads those entries.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

/**
 * 按顺序变换的圆指示器
 */
public class ScaleCirclesController extends BaseIndicatorController {

    //缩放比例
    public float[] scales = new float[]{1.0f, 1.0f, 1.0f};

    @Override
    public List<AnimationTarget> createAnimation() {
        List<AnimationTarget> animators = new ArrayList<>();
        // The animations start 120 ms apart, so the dots shrink one after another.
        final int[] delayTimes = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            CircleAnimator scaleAnim = CircleAnimator.ofFloat(1f, 0.3f, 1f);
            scaleAnim.setDuration(750);
            scaleAnim.repeatCount = -1;
            scaleAnim.startDelay = delayTimes[i];
            scaleAnim.addUpdateListener(new CircleAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(CircleAnimator animation) {
                    // The new scale is stored before the redraw request, so the next draw uses it.
                    scales[index] = (Float) animation.getAnimatedValue();
                    ScaleCirclesController.this.mTarget.postInvalidate();
                }
            });
            scaleAnim.start();
            animators.add(scaleAnim);
        }
        return animators;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        // Three diameters plus two gaps fill the shorter side: a 64 px side gives radius (64 - 8)
        // / 6 ≈ 9.33.
        float radius = (Math.min(getWidth(), getHeight())
                - circleSpacing * 2) / 6;
        // x is the first dot's centre, one step of 2r + 4 left of the middle, so the middle dot
        // lands at the centre.
        float x = getWidth() / 2 - (radius * 2 + circleSpacing);
        float y = getHeight() / 2;
        for (int i = 0; i < 3; i++) {
            // save and restore keep each dot's translate and scale from carrying over to the next
            // dot.
            canvas.save();
            float translateX = x + (radius * 2 + circleSpacing) * i;
            canvas.translate(translateX, y);
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }
}
