package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.indicator.BaseIndicatorController;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading indicator that draws nine dots in a 3 by 3 grid. Each dot's alpha is driven by its own
 * endlessly repeating animator. oo0o000O() builds and starts the nine animators. The update
 * listeners write into the shared alphas array and request a redraw, and draw reads that array to
 * set each dot's paint alpha.
 */
public class NineDotsIndicatorController extends BaseIndicatorController {

    /**
     * One alpha per dot, indexed row by row. Starts fully opaque at 255.
     */
    public int[] alphas = new int[]{255, 255, 255, 255, 255, 255, 255, 255, 255};

    @Override
    public List<AsyncTaskBase> oo0o000O() {
        List<AsyncTaskBase> animators = new ArrayList<>();
        // Per-dot start delays and offsets differ, so the dots fade out of step.
        int[] delays = new int[]{960, 930, 1190, 1130, 1340, 940, 1200, 820, 1190};
        int[] offsets = new int[]{360, 400, 680, 410, 710, -150, -120, 10, 320};
        for (int i = 0; i < 9; i++) {
            final int index = i;
            // Animates through the values 255, 168 and 255, which draw uses as the alpha.
            FloatAnimator animator = FloatAnimator.ofRgb(255, 168, 255);
            animator.setStartDelay(delays[index]);
            // A repeat count of -1 repeats forever.
            animator.repeatCount = -1;
            animator.startOffset = offsets[index];
            animator.addUpdateListener(new FloatAnimator.oOO00oo0() {
                @Override
                public void oo0o000O(FloatAnimator animation) {
                    alphas[index] = (int) animation.getAnimatedValue();
                    // Marks the host for redraw, so draw picks up the new alpha.
                    NineDotsIndicatorController.this.oo0o000O.postInvalidate();
                }
            });
            animator.start();
            animators.add(animator);
        }
        return animators;
    }

    //使用9宫格的绘制方式
    @Override
    public void draw(Canvas canvas, Paint paint) {
        float circleSpacing = 4;
        // For a size of 100, RADIUS is (100 - 16) / 6 = 14.
        float RADIUS = (oO0oO0() - circleSpacing * 4) / 6;
        // For a size of 100, this offset is 50 - 28 - 4 = 18, so the centres fall at 18, 50 and 82
        // and the grid is centred.
        float x_offset = oO0oO0() / 2 - RADIUS * 2 - circleSpacing;
        float y_offset = oO0oO0() / 2 - RADIUS * 2 - circleSpacing;
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < 3; i++) {
                canvas.save();
                float translateX = x_offset + RADIUS * 2 * i + circleSpacing * i;
                float translateY = y_offset + RADIUS * 2 * j + circleSpacing * j;
                canvas.translate(translateX, translateY);
                // i + j * 3 maps column i and row j to the alphas index, row by row.
                paint.setAlpha(alphas[i + j * 3]);
                canvas.drawCircle(0, 0, RADIUS, paint);
                canvas.restore();
            }
        }
    }
}
