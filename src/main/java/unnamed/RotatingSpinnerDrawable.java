/*
 * Draws a twelve-spoke loading spinner that turns in 30-degree steps. The animator drives
 * onAnimationUpdate, which snaps the angle to a multiple of 30 and invalidates. draw rebuilds the
 * spoke path only when the bounds size changes, then paints twelve rotated copies with rising
 * alpha. stop removes every listener, so start adds this one back.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * 旋转效果
 */
public class RotatingSpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener{

    public int lastWidth = 0;
    public int lastHeight = 0;
    public int currentAngle = 0;
    public Path spinnerPath = new Path();
    public ValueAnimator animator;

    public RotatingSpinnerDrawable(){
        // 旋转角度从30开始，结束角度为3600度
        animator = ValueAnimator.ofInt(30, (30 * 24) * 5);
        animator.setDuration(10 * 1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = this.getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // Spoke thickness is a twentieth of the width, at least 1 px. Width 100 gives plusWidth 5,
        // a capsule whose rectangle runs from x 75 to 95 with round caps of radius 5.
        int plusWidth = Math.max(1, width / 20);
        if (this.lastWidth != width || this.lastHeight != height) {
            spinnerPath.reset();
            //添加一条线
            spinnerPath.addCircle(width - plusWidth, height / 2, plusWidth, Path.Direction.CW);
            spinnerPath.addRect(width - plusWidth * 5, height / 2 - plusWidth, width - plusWidth, height / 2 + plusWidth, Path.Direction.CW);
            spinnerPath.addCircle(width - plusWidth * 5, height / 2, plusWidth, Path.Direction.CW);
            this.lastWidth = width;
            this.lastHeight = height;
        }
        canvas.save();
        canvas.rotate(this.currentAngle, width / 2, height / 2);
        for (int i = 0; i < 12; i++) {
            // The first spoke gets alpha 85, and each later spoke adds 17.
            paint.setAlpha((i + 5) * 17);
            //旋转30度
            canvas.rotate(30, width / 2, height / 2);
            //在 canvas上绘制线
            canvas.drawPath(spinnerPath, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int angle = (int) animator.getAnimatedValue();
        // Integer division snaps the angle down, so 47 becomes 30 and the spinner jumps one spoke
        // at a time.
        currentAngle = (angle / 30 * 30);
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()){
            // The update listener is added on each start because stop removes all listeners.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()){
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
