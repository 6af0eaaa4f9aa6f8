/*
 * Draws five rounded bars that pulse in height as a loading indicator. oo0o000O starts five
 * endless animators that write each bar's vertical scale into scaleYs and request a redraw.
 * ooOo000o reads those scales while drawing. The array is the only state the two share, so each
 * frame shows the scales last written.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

public class IndicatorBarController extends BaseIndicatorController {

    /**
     * One vertical scale per bar, at 1 (full height) until the animators start writing.
     */
    public float[] scaleYs = new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f};

    @Override
    public List<AsyncTaskBase> oo0o000O() {
        final List<AsyncTaskBase> animators = new ArrayList<>();
        final long[] delays = new long[]{100L, 200L, 300L, 400L, 500L};


        for (int i = 0; i < 5; i++) {
            final int index = i;
            // Each bar goes from full height down to 40% and back over 1000 ms with repeatCount
            // -1. The 100 to 500 ms start delays offset neighbouring bars by 100 ms, so the pulse
            // runs across the row as a wave.
            FloatAnimator scaleAnim = FloatAnimator.ofFloat(1.0f, 0.4f, 1);
            scaleAnim.setDuration(1000L);
            scaleAnim.repeatCount = -1;
            scaleAnim.startDelay = delays[i];
            scaleAnim.addUpdateListener(new FloatAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(FloatAnimator animator2) {
                    scaleYs[index] = (float) animator2.getAnimatedValue();
                    //更新view ，促使调用onDraw（）函数
                    oo0o000O.postInvalidate();
                }
            });
            scaleAnim.start();

            animators.add(scaleAnim);
        }
        return animators;
    }

    @Override
    public void ooOo000o(Canvas canvas, Paint paint) {
        // The width is split into 11 equal slots, six gaps alternating with five bars. For
        // example, a width of 110 gives itemSpace 10: bar i is centred at (2i+2)*10 - 5, so bar 0
        // sits at 10–20 and bar 4 at 90–100.
        float itemSpace = oO0oO0() / 11;
        float translateY = oo0OOo() / 2;


        for (int i = 0; i < 5; i++) {
            canvas.save();
            canvas.translate((2 * i + 2) * itemSpace - itemSpace / 2, translateY);
            canvas.scale(1.0f, scaleYs[i]);
            // At scale 1 the bar spans 2/2.5 = 80% of the view height, centred on the middle.
            // Because the canvas is scaled first, the bar shrinks toward its centre and its corner
            // radius of 5 shrinks vertically with it.
            RectF rectF = new RectF(-itemSpace / 2, -oo0OOo() / 2.5f, itemSpace / 2, oo0OOo() / 2.5f);
            canvas.drawRoundRect(rectF, 5, 5, paint);
            canvas.restore();
        }
    }
}
