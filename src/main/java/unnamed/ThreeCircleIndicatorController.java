/*
 * Loading indicator that draws three equal circles in a row, scaled together by one animated
 * factor while the host view rotates. The animator method builds, starts and returns two endlessly
 * repeating animations. Each scale update stores the value in scale and invalidates the view, so
 * the next draw uses it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

/**
 * 三个小球同步缩放，整体旋转
 */
public class ThreeCircleIndicatorController extends BaseIndicatorController {

    /**
     * Until the first update arrives the circles draw at half size, matching the animation's first
     * value.
     */
    public float scale = 0.5f;

    @Override
    public List<AsyncTaskBase> oo0o000O() {
        ArrayList<AsyncTaskBase> valueAnimators=new ArrayList<>();
        // Scale runs 0.5 to 1 to 0.5 over 1000 ms, so each repeat starts where the last ended.
        FloatAnimator scaleFloatAnim = FloatAnimator.ofFloat(0.5f, 1, 0.5f);
        scaleFloatAnim.setDuration(1000);
        //设置重复次数 无限重复
        scaleFloatAnim.repeatCount = -1;
        scaleFloatAnim.addUpdateListener(new FloatAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(FloatAnimator floatAnim) {
                scale = (Float) floatAnim.getAnimatedValue();
                ThreeCircleIndicatorController.this.oo0o000O.postInvalidate();
            }
        });
        scaleFloatAnim.start();

        // Rotation 0 to 180 to 360 over 1000 ms ends at a full turn, so repeats continue smoothly.
        PropertyAnimator rotateAnim = PropertyAnimator.ofFloat(oo0o000O, "rotation", 0, 180, 360);
        rotateAnim.setAnimDuration(1000);
        //设置重复次数 无限重复
        rotateAnim.repeatCount = -1;
        rotateAnim.start();

        valueAnimators.add(scaleFloatAnim);
        valueAnimators.add(rotateAnim);

        return valueAnimators;

    }

    @Override
    public void ooOo000o(Canvas canvas, Paint paint) {
        // With oO0oO0() = 100 the radius is 10 and the centres fall at x = 20, 50 and 80; y is
        // half of oo0OOo().
        float translateX = oO0oO0() / 10;
        float translateY = oo0OOo() / 2;

        //左小球
        canvas.save();
        canvas.translate(oO0oO0() / 2 - translateX * 2 - translateX, translateY);
        canvas.scale(scale, scale);
        canvas.drawCircle(0, 0, translateX, paint);
        canvas.restore();
        //中小球
        canvas.save();
        canvas.translate(oO0oO0() / 2, translateY);
        canvas.scale(scale, scale);
        canvas.drawCircle(0, 0, translateX, paint);
        canvas.restore();
        //右小球
        canvas.save();
        canvas.translate(oO0oO0() / 2 + translateX * 2 + translateX, translateY);
        canvas.scale(scale, scale);
        canvas.drawCircle(0, 0, translateX, paint);
        canvas.restore();
    }
}
