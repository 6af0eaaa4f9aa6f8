/*
 * Draws a coloured gradient segment that travels around a rounded-rectangle border; styles 1 and 3
 * add a second copy on the opposite side. onSizeChanged builds and measures the border path.
 * marqueeRunnable moves the segment along it by step pixels, rebuilds the visible path and the
 * sweep-gradient shader, then invalidates. draw paints the result and posts the runnable again
 * after 16 ms, so the two keep each other going at about 60 frames per second. Attach, visibility
 * and window-focus callbacks start and stop this loop, and paused makes draw return before it
 * reschedules anything.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xm.ark.R;
import com.xm.ark.adcore.utils.graphics.PxUtils;

public class AdMarqueeView extends View {
    /**
     * 线条宽度
     */
    public int strokeWidth;
    public static final int DEFAULT_STROKE_WIDTH = PxUtils.dip2px(5f);
    public static final int DEFAULT_STEP = PxUtils.dip2px(25f);

    /**
     * 圆角半径
     */
    public int radius;
    /**
     * 每帧移动的距离
     */
    public float step;



    /**
     * 渐变颜色
     */
    public int[] colors = {0XFF49FF41, 0XFFF74DFF, 0XFF3ADCFF, 0XFF4BFFFC, 0XFFF3FF32, 0XFFFF5959};

    /**
     * 二倍颜色
     */
    public int[] secondaryColors = {0XFF49FF41, 0XFFF74DFF, 0XFF3ADCFF, 0XFF4BFFFC, 0XFFF3FF32, 0XFFFF5959};

    public Paint paint;
    public Paint secondaryPaint;

    /**
     * roundRectPath is the full border, visiblePath is the segment drawn each frame, and
     * segmentPath is the part that wraps past the start of the path.
     */
    public Path roundRectPath = new Path();
    public Path visiblePath = new Path();
    public Path segmentPath = new Path();

    public PathMeasure pathMeasure = new PathMeasure();
    //长度走过的路
    public float offset;
    //path总长度
    public float pathLength;
    public float segmentLength;

    public float[] matrixValues = new float[9];
    public Matrix tempMatrix = new Matrix();
    public Matrix gradientMatrix = new Matrix();
    public Matrix flipMatrix = new Matrix();

    /**
     * Kept the same length as colors because SweepGradient needs one position per colour, which is
     * why the setters reallocate it.
     */
    public float[] colorPositions = new float[colors.length];
    public float[] secondaryPositions = new float[secondaryColors.length];

    public boolean paused;
    public boolean windowFocused = true;

    /**
     * Style 1 draws the segment twice with the same gradient, style 3 draws the copy with
     * secondaryColors, and any other value draws a single segment of double length (see
     * onSizeChanged).
     */
    public int style = 1;

    public Runnable marqueeRunnable = new Runnable() {
        @Override
        public void run() {
            // Dropping any queued copy of itself stops a startAnimation call made while a run is
            // pending from doubling the frame rate.
            removeCallbacks(this);

            int viewWidth = getWidth(), viewHeight = getHeight();

            offset += step;
            // Wraps the offset back onto the closed path, once.
            if (pathLength < offset) {
                offset -= pathLength;
            }

            visiblePath.reset();

            float boundary = offset + segmentLength;
            // 可见线段的终点，超出path总长度时从头部继续
            float end;
            segmentPath.reset();
            // Example: pathLength 1000, offset 900 and segmentLength 300 give boundary 1200, so
            // end becomes 200 and the segment is 900..1000 plus 0..200, still 300 long.
            if (boundary > pathLength) {
                end = segmentLength - (pathLength - offset);
                pathMeasure.getSegment(0, end, segmentPath, true);
                boundary = pathLength;
            } else {
                end = boundary;
            }
            pathMeasure.getSegment(offset, boundary, visiblePath, true);
            visiblePath.addPath(segmentPath);


            tempMatrix.reset();
            // Samples the position one stroke width before the segment's start, so the first
            // colour of the gradient sits just before the round cap that extends past it.
            pathMeasure.getMatrix(offset - strokeWidth, tempMatrix, PathMeasure.POSITION_MATRIX_FLAG);
            tempMatrix.getValues(matrixValues);

            float fromX = matrixValues[2];
            float fromY = matrixValues[5];

            tempMatrix.reset();
            pathMeasure.getMatrix(end, tempMatrix, PathMeasure.POSITION_MATRIX_FLAG);
            tempMatrix.getValues(matrixValues);

            float toX = matrixValues[2];
            float toY = matrixValues[5];

            float halfViewWidth = viewWidth / 2;
            float halfViewHeight = viewHeight / 2;
            // acos only yields 0..180 degrees measured from the ray to the right edge. For points
            // above the centre the angle becomes 360 minus it, which gives the clockwise angle
            // that SweepGradient uses; a start point straight above the centre gives 270.
            float rotate = angleBetween(AdMarqueeView.this, halfViewWidth, halfViewHeight, viewWidth, halfViewHeight, fromX, fromY);
            if (fromY < halfViewHeight) {
                rotate = 360 - rotate;
            }

            gradientMatrix.reset();
            gradientMatrix.setRotate(rotate, halfViewWidth, halfViewHeight);

            // This is the angle at the centre between the two ends of the segment, at most 180.
            // The local step shadows the field and is a gradient fraction: 90 degrees and six
            // colours give 0.0417, placing the colours at 0 to 0.208 of the circle.
            float sweepLength = angleBetween(AdMarqueeView.this, halfViewWidth, halfViewHeight, toX, toY, fromX, fromY);
            float step = sweepLength / 360 / colors.length;

            for (int i = 0; i < colors.length; i++) {
                colorPositions[i] = i * step;
            }
            // secondaryPositions is refreshed only for style 3, the only style that builds a
            // shader from it.
            if (style == 3) {
                for (int i = 0; i < secondaryColors.length; i++) {
                    secondaryPositions[i] = i * step;
                }
            }

            Shader shader = new SweepGradient(halfViewWidth, halfViewHeight, colors, colorPositions);
            shader.setLocalMatrix(gradientMatrix);
            paint.setShader(shader);

            invalidate();
        }
    };

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdMarqueeView);

        this.radius = typedArray.getDimensionPixelOffset(R.styleable.AdMarqueeView_adMarqueeView_radius, 0);

        this.strokeWidth = typedArray.getDimensionPixelOffset(R.styleable.AdMarqueeView_adMarqueeView_strokeWidth,
                DEFAULT_STROKE_WIDTH);

        this.step = typedArray.getDimension(R.styleable.AdMarqueeView_adMarqueeView_step, DEFAULT_STEP);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.strokeWidth);

        secondaryPaint = new Paint();
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setDither(true);
        secondaryPaint.setStrokeCap(Paint.Cap.ROUND);
        secondaryPaint.setStrokeJoin(Paint.Join.ROUND);
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setStrokeWidth(this.strokeWidth);
    }

    @Override
    public void draw(Canvas canvas) {
        // Returning before super.draw also skips postDelayed, which is what halts the loop once
        // stopAnimation sets paused.
        if (paused) {
            return;
        }

        super.draw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }

        canvas.drawPath(visiblePath, paint);
        if (style == 1 || style == 3) {
            canvas.save();
            flipMatrix.reset();
            // Translate to the origin, rotate, then translate back: a 180-degree turn about the
            // view's centre that puts the copy on the opposite side of the border.
            flipMatrix.postTranslate(-getWidth() / 2, -getHeight() / 2);
            flipMatrix.postRotate(180);
            flipMatrix.postTranslate(getWidth() / 2, getHeight() / 2);
            canvas.concat(flipMatrix);
            if (style == 1){
                canvas.drawPath(visiblePath, paint);
            } else {
                // This replaces the primary shader on paint; the next marqueeRunnable run installs
                // a fresh primary shader before the following draw.
                SweepGradient secondaryShader = new SweepGradient(getWidth() / 2, getHeight() / 2, secondaryColors, secondaryPositions);
                secondaryShader.setLocalMatrix(gradientMatrix);
                paint.setShader(secondaryShader);
                canvas.drawPath(visiblePath, paint);
            }
            canvas.restore();
        }

        postDelayed(marqueeRunnable, 16);
    }

    // 余弦定理求origin点处两条边的夹角（角度）
    public static float angleBetween(AdMarqueeView view, float originX, float originY, float oneX, float oneY, float twoX, float twoY) {
        // a is the squared side opposite the origin, and b and c are the squared sides meeting
        // there, so the result lies in 0..180; if either point coincides with the origin, the
        // division is 0/0 and the result is NaN.
        double a = Math.pow(oneX - twoX, 2) + Math.pow(oneY - twoY, 2);
        double b = Math.pow(originX - twoX, 2) + Math.pow(originY - twoY, 2);
        double c = Math.pow(originX - oneX, 2) + Math.pow(originY - oneY, 2);
        return (float) Math.toDegrees(Math.acos((b + c - a) / (2 * Math.sqrt(b * c))));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (getVisibility() == VISIBLE) {
            startAnimation();
        }

    }

    public final void startAnimation() {
        paused = false;
        // Runs one frame synchronously so that a segment exists for the next draw, which then
        // keeps the loop alive.
        marqueeRunnable.run();
    }

    public final void stopAnimation() {
        paused = true;
        removeCallbacks(marqueeRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stopAnimation();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        roundRectPath.reset();
        // Insets the rectangle by half the stroke so the full stroke width stays inside the view.
        RectF roundRect = new RectF(strokeWidth / 2, strokeWidth / 2, w - strokeWidth / 2, h - strokeWidth / 2);
        roundRectPath.addRoundRect(roundRect, radius, radius, Path.Direction.CW);

        pathMeasure.setPath(roundRectPath, false);

        pathLength = pathMeasure.getLength();

        if (style == 1 || style == 3) {
            // Example: a 400x200 view with stroke 10 and radius 0 has a 1160-pixel border, so
            // styles 1 and 3 get two 340-pixel segments and other styles get one of 680.
            segmentLength = (pathLength - w * 1.2f) / 2;
        } else {
            segmentLength = pathLength - w * 1.2f;
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // windowFocused starts true, so a view that never received a focus change can still start
        // when it becomes visible.
        if (visibility == VISIBLE && windowFocused) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);

        windowFocused = hasWindowFocus;
        if (!windowFocused) {
            stopAnimation();
        } else {
            if (getVisibility() == VISIBLE) {
                startAnimation();
            }
        }
    }

    /**
     * Reallocating both position arrays keeps their lengths matched to the new colours; the
     * positions are filled on the next runnable run.
     */
    public void setGradientColors(int[] colors, int[] secondaryColors){
        this.colors = colors;
        this.secondaryColors = secondaryColors;
        colorPositions = new float[this.colors.length];
        secondaryPositions = new float[this.secondaryColors.length];

        invalidate();
    }

    /**
     * A style change affects segment length only after the next size change, because segmentLength
     * is computed in onSizeChanged.
     */
    public void setAdMarqueeViewStyle(int style){
        this.style = style;

        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.colorPositions = new float[this.colors.length];

        invalidate();
    }
}
