/*
 * Draws a horizontal progress bar: a rounded track line, a bitmap stretched up to the current
 * progress, and an end-cap bitmap at the progress edge. progress holds a fraction from 0 to 1, set
 * through the private setProgress, which takes a percentage. setProgressWithAnim records
 * targetProgress and starts a 3-second animator whose listeners reach setProgress through
 * applyProgress. onMeasure sizes the view from the track bitmap and creates the rectangles onDraw
 * uses, so drawing needs a prior measure pass.
 */
package com.xm.ark.adcore.ad.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.xm.ark.R;

import unnamed.ProgressAnimatorListener;
import unnamed.ProgressAnimatorListener2;

public class WebTaskProgressView extends View {

    /**
     * Fraction of the bar that is filled, clamped to 0..1 by setProgress.
     */
    public float progress;

    public Paint bitmapPaint;
    public Paint linePaint;

    public Bitmap startBitmap;
    public Bitmap endBitmap;
    public RectF progressRect;
    public RectF endRect;
    public Rect srcRect;

    public Runnable completeRunnable;
    public float targetProgress = 0;
    public ValueAnimator animator;
    public float startValue = 0;

    public float animatedValue = 0;

    public WebTaskProgressView(Context context) {
        super(context);
        initResources();
    }

    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    public WebTaskProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initResources();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int progressWidth = (int) (getWidth() * progress);
        // The filled part runs past the width by half the height so the end cap lands on the
        // line's rounded tip. With width 400, height 20 and progress 0.5, progressWidth is 200 and
        // progressEndWidth is (400 + 10) * 0.5 = 205.
        int progressEndWidth = (int) ((getWidth() + getMeasuredHeight() / 2) * progress);
        linePaint.setStrokeWidth(getHeight());
        // The stroke width equals the height and the cap is round, so starting at height / 2 keeps
        // the left rounded end inside the view.
        canvas.drawLine(getHeight() / 2, getHeight() / 2, getWidth(), getHeight() / 2, linePaint);

        srcRect.set(srcRect.left, srcRect.top, progressWidth, srcRect.bottom);
        progressRect.set(progressRect.left, progressRect.top, progressEndWidth, progressRect.bottom);
        canvas.drawBitmap(startBitmap, srcRect, progressRect, bitmapPaint);


        // The cap is half the height wide, and its right edge sits on the fill's right edge; in
        // the example above it spans 195 to 205.
        endRect.set(progressRect.right - getHeight() / 2, progressRect.top,
                progressRect.right, progressRect.bottom);
        canvas.drawBitmap(endBitmap, null, endRect, bitmapPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originwidth = startBitmap.getWidth();
        int originheight = startBitmap.getHeight();

        int widthSize;
        int heightSize;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);

        // EXACTLY takes the given size, AT_MOST limits the bitmap's natural size to the given
        // size, and UNSPECIFIED uses the bitmap size as is.
        if (widthMode == MeasureSpec.EXACTLY) {
            widthSize = widthVal;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = Math.min(originwidth, widthVal);
        } else {
            widthSize = originwidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            heightSize = heightVal;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = Math.min(originheight, heightVal);
        } else {
            heightSize = originheight;
        }

        setMeasuredDimension(widthSize, heightSize);

        // These are created only on the first measure, so their top and bottom keep the first
        // measured height even if later passes change it.
        if (progressRect == null) {
            progressRect = new RectF(0, 0, 0, (float) getMeasuredHeight());
            srcRect = new Rect(0, 0, 0, getMeasuredHeight());
        }
    }

    public final void initResources() {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(0xffe1c96c);
        linePaint.setFilterBitmap(true);
        startBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sceneadsdk_web_task_progress_bg);
        endBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sceneadsdk_web_task_progress_end);

        Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        bitmapPaint = new Paint();
        Paint dstPaint = new Paint();
        endRect = new RectF();
    }

    private void setProgress(@FloatRange(from = 0.0, to = 100) float progress) {
        // Converts a percentage to a fraction and clamps it, so 150 becomes 1 and -5 becomes 0.
        progress = progress / 100;
        if (progress < 0) {
            progress = 0;
        }
        if (progress > 1) {
            progress = 1;
        }
        this.progress = progress;
        invalidate();
    }

    public void setCompleRunnable(Runnable runnable) {
        this.completeRunnable = runnable;
    }

    public void setProgressWithAnim(@FloatRange(from = 0.0, to = 100) float progress) {
        // Posted so the animator starts from the view's message queue; a call made while an
        // animation runs only updates targetProgress.
        targetProgress = progress;
        post(new Runnable() {
            @Override
            public void run() {
                startAnimation(WebTaskProgressView.this);
            }
        });
    }

    public static void startAnimation(WebTaskProgressView view) {
        // A new animator is built only when none exists or the last one has ended, and
        // animatedValue is reset to 0 for it.
        if (view.animator == null || !view.animator.isRunning()) {
            view.animatedValue = 0;
            view.animator = ObjectAnimator.ofFloat(0f, 20f);
            view.animator.setDuration(3000);
            view.animator.addListener(new ProgressAnimatorListener(view));
            view.animator.addUpdateListener(new ProgressAnimatorListener2(view));
            view.animator.start();
        }
    }

    /**
     * Gives code outside the class access to the private setProgress; value is a percentage.
     */
    public static void applyProgress(WebTaskProgressView view, float value) {
        view.setProgress(value);
    }
}
