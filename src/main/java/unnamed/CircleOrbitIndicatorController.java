/*
 * Animates three stroked circles along a loop and draws them. oo0o000O builds and starts two
 * repeating 2000 ms linear animators per circle, one for x and one for y. Each update writes its
 * value into xOffsets or yOffsets at that circle's index and calls postInvalidate on oo0o000O.
 * ooOo000o then reads both arrays and draws every circle at the latest pair of values written.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class CircleOrbitIndicatorController extends BaseIndicatorController
{

    /**
     * These per-circle positions are shared between the update listeners and ooOo000o. They start
     * at 0, so every circle is drawn at the origin until its first update.
     */
    public float[] xOffsets = new float[3];
    public float[] yOffsets = new float[3];

    @Override
    public List<AnimationTarget> oo0o000O()
    {
        ArrayList<AnimationTarget> animators = new ArrayList<>();
        float xPadding = oO0oO0() / 5;
        float yPadding = oO0oO0() / 5;
        for (int i = 0; i < 3; i++)
        {
            // There are four keyframes per circle, shifted one step from circle to circle. With
            // oO0oO0() at 100 and xPadding 20, circle 0 runs x 50, 80, 20, 50, circle 1 runs 80,
            // 20, 50, 80, and circle 2 runs 20, 50, 80, 20.
            CircleAnimator oA = CircleAnimator.ofFloat(oO0oO0() / 2, oO0oO0() - xPadding, xPadding, oO0oO0() / 2);
            if (i == 1)
            {
                oA = CircleAnimator.ofFloat(oO0oO0() - xPadding, xPadding, oO0oO0() / 2, oO0oO0() - xPadding);
            } else if (i == 2)
            {
                oA = CircleAnimator.ofFloat(xPadding, oO0oO0() / 2, oO0oO0() - xPadding, xPadding);
            }

            CircleAnimator oALeftToRight = CircleAnimator.ofFloat(yPadding, oo0OOo() - yPadding, oo0OOo() - yPadding, yPadding);
            if (i == 1)
            {
                oALeftToRight = CircleAnimator.ofFloat(oo0OOo() - yPadding, oo0OOo() - yPadding, yPadding, oo0OOo() - yPadding);
            } else if (i == 2)
            {
                oALeftToRight = CircleAnimator.ofFloat(oo0OOo() - yPadding, yPadding, oo0OOo() - yPadding, oo0OOo() - yPadding);
            }

            oA.setDuration(2000);
            oA.setInterpolator(new LinearInterpolator());
            oA.repeatCount = -1;
            // The loop variable keeps changing, so a final copy is captured for the listeners to
            // index the arrays.
            final int index = i;
            oA.addUpdateListener(new CircleAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(
                        final CircleAnimator animation)
                {
                    xOffsets[index] = (float) animation.getAnimatedValue();
                    oo0o000O.postInvalidate();
                }
            });
            oA.start();
            animators.add(oA);

            oALeftToRight.setDuration(2000);
            oALeftToRight.setInterpolator(new LinearInterpolator());
            oALeftToRight.repeatCount = -1;
            oALeftToRight
                    .addUpdateListener(new CircleAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(
                        final CircleAnimator animation)
                {
                    yOffsets[index] = (float) animation.getAnimatedValue();
                    oo0o000O.postInvalidate();
                }
            });
            oALeftToRight.start();
            animators.add(oALeftToRight);
        }
        return animators;
    }

    @Override
    public void ooOo000o(Canvas canvas, Paint paint)
    {
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 3; i++)
        {
            // Saving and restoring around translate keeps each circle's offset from adding onto
            // the next one's.
            canvas.save();
            canvas.translate(xOffsets[i], yOffsets[i]);
            canvas.drawCircle(0, 0, oO0oO0() / 10, paint);
            canvas.restore();
        }
    }
}
