/*
 * Draws the bouncing coin button of the daily reward float. The gold icon child is drawn in an
 * offscreen layer, shifted vertically by contentOffsetY. A DST_IN mask then clips it to bounds,
 * which leave out the bottom 24dp. startBounce runs a one-second bounce animation whose updates go
 * to IconBounceUpdateListener, and queues replayTask three seconds after each run ends. Visibility
 * changes and detaching start and stop this loop.
 */
package com.xm.ark.adcore.base.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.xm.ark.R;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import unnamed.IconBounceUpdateListener;
import unnamed.StringDecoder;

/**
 * 天天领金币浮窗按钮
 */
public class DayRewardIcon extends RelativeLayout {

    public TextView coinText;

    public View goldIconView;

    public static final int iconSize = PxUtils.dip2px(35);

    /**
     * Vertical shift in pixels applied to the gold icon in drawChild; 0 draws the icon at its
     * laid-out position.
     */
    public int contentOffsetY;

    public Paint fillPaint, maskPaint;

    /**
     * Clip area for the gold icon, set in onSizeChanged; it stays empty until the first size
     * change.
     */
    public RectF bounds;

    public IntEvaluator intEvaluator = new IntEvaluator();

    public ValueAnimator bounceAnimator;

    public Runnable replayTask = new Runnable() {
        @Override
        public void run() {
            startBounce();
        }
    };

    public DayRewardIcon(Context context) {
        this(context, null);
    }

    public DayRewardIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.scenesdk_day_reward_icon_layout, this, true);
        goldIconView = findViewById(R.id.gold_icon);
        coinText = (TextView) findViewById(R.id.coin_tv);

        bounds = new RectF();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(0xFF000000);
        fillPaint.setStyle(Paint.Style.FILL);


        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setColor(0xFF000000);
        // DST_IN keeps the drawn layer only where this paint's layer is opaque, so the icon is cut
        // to the rectangle drawn into it.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == goldIconView) {
            // The translate is undone with restoreToCount before the mask is drawn, so the mask
            // stays fixed while the icon moves.
            canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
            int saveCount = canvas.save();
            canvas.translate(0, contentOffsetY);
            boolean ret = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(saveCount);

            // When restore pops this layer, its opaque rectangle is combined with DST_IN. Icon
            // pixels inside bounds are kept and the rest are dropped.
            canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
            canvas.drawRect(bounds, fillPaint);
            canvas.restore();
            return ret;
        } else {
            return super.drawChild(canvas, child, drawingTime);
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (bounceAnimator != null && bounceAnimator.isRunning()) {
            bounceAnimator.cancel();
        }
        // Callbacks are removed after cancel because cancelling fires onAnimationEnd, which posts
        // replayTask again.
        if (replayTask != null) {
            removeCallbacks(replayTask);
        }

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The height leaves out 24dp, e.g. a 100px view at density 3 gets a clip height of 100 −
        // 72 = 28px.
        bounds.set(0, 0, w, h - PxUtils.dip2px(24));
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (visibility == VISIBLE) {
            startBounce();
        } else {
            if (bounceAnimator != null && bounceAnimator.isRunning()) {
                bounceAnimator.cancel();
            }
            // As on detach, the callback is removed after cancel so the replay posted by
            // onAnimationEnd does not restart a hidden icon.
            if (replayTask != null) {
                removeCallbacks(replayTask);
            }
        }
    }


    /**
     * 启动跳动动画
     */
    public void startBounce() {
        // The animator is built once and reused. Its end listener posts replayTask after 3 s, and
        // that task calls this method again, which forms the loop.
        if (bounceAnimator == null) {
            bounceAnimator = ObjectAnimator.ofFloat(0, 1);
            bounceAnimator.setInterpolator(new BounceInterpolator());
            bounceAnimator.setDuration(1000);
            bounceAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    postDelayed(replayTask, 3000);
                }
            });
            bounceAnimator.addUpdateListener(new IconBounceUpdateListener(this));
        }

        // Does not restart a bounce that is still running, so repeated visibility events don't cut
        // it short.
        if (bounceAnimator != null && !bounceAnimator.isRunning()) {
            bounceAnimator.start();
        }
    }

    /**
     * 设置当前累计奖励金额
     *
     * @param value
     */
    public void setReward(int value) {
        if (coinText != null) {
            // Values of 0 or less clear the text.
            coinText.setText(value > 0 ? String.format(StringDecoder.decode(""), value) : "");
        }
    }

}
