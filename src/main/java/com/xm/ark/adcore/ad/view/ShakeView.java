/*
 * Shows a Lottie animation panel that plays while it is attached and hides itself after five
 * seconds. onFinishInflate binds the animation view and loads its animation. onAttachedToWindow
 * starts playback, schedules hideTask and waits for the first layout to shrink the panel to fit.
 * onDetachedFromWindow stops playback and cancels the pending hide. animationView is assigned only
 * in onFinishInflate, so the view must be inflated from a layout containing lottie_anim_view
 * before it is attached.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.xm.ark.R;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.utils.PxUtils;

import unnamed.StringDecryptor;

public class ShakeView extends LinearLayout {
    public static final int defaultValue = 0;
    public LottieAnimationView animationView;
    /**
     * Runs 5000 ms after attach and cancels the animation before setting GONE, so playback does
     * not continue on a hidden view.
     */
    public final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            animationView.cancelAnimation();
            setVisibility(View.GONE);
        }
    };

    public ShakeView(Context context) {
        this(context, null);
    }

    public ShakeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        // The measured size is only known after layout, so scaling waits for the first global
        // layout pass.
        getViewTreeObserver().addOnGlobalLayoutListener(new MyOnGlobalLayoutListener(this));
        animationView.playAnimation();
        // This task is removed again in onDetachedFromWindow, so a view detached within five
        // seconds is not hidden later by it.
        ThreadUtils.runInUIThreadDelayed(hideTask, 5000L);
    }

    private static class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final ShakeView shakeView;
        MyOnGlobalLayoutListener(ShakeView shakeView) {
            this.shakeView = shakeView;
        }
        @Override
        public void onGlobalLayout() {
            // Unregisters first, so the scaling runs once per attach rather than on every later
            // layout pass.
            shakeView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            fitScreen(shakeView);
        }
    }

    private static void fitScreen(ShakeView view) {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        view.getMeasuredWidth();
        StringDecryptor.decrypt("");
        view.getMeasuredHeight();
        int layoutW = view.getMeasuredWidth();
        int layoutH = view.getMeasuredHeight();
        // Minimum design size; smaller layouts get scaled down to fit
        int defaultValueWidth = PxUtils.dip2px(270);
        int defaultValueHeight = PxUtils.dip2px(130);

        // Scales uniformly by the smaller ratio so both dimensions fit. At density 1 the design
        // size is 270 by 130 px, so a 216 by 130 layout gives rateW 0.8 and rateH 1.0, and both
        // scales become 0.8. Layouts at or above the design size keep their scale.
        if (layoutW < defaultValueWidth
                || layoutH < defaultValueHeight) {

            final float rateW = layoutW / (float) defaultValueWidth;
            final float rateH = layoutH / (float) defaultValueHeight;
            float rate = Math.min(rateW, rateH);
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            StringDecryptor.decrypt("");
            view.setScaleX(rate);
            view.setScaleY(rate);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        animationView.cancelAnimation();
        ThreadUtils.removeFromUiThread(hideTask);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        animationView = findViewById(R.id.lottie_anim_view);
        TextView shakeTextView = findViewById(R.id.tv_title);

        animationView.setAnimation(StringDecryptor.decrypt(""));
    }

}
