/*
 * start posts one JunkResultAnimTask now and another after delayMillis. It also schedules
 * isAnimating to turn off once the delay and the duration have both passed. startAnimation builds
 * a single AnimFrame from one fixed picture and starts a background thread running
 * JunkAnimRunnable. onDraw keeps asking for frames only while isAnimating is true, so the drawing
 * loop ends by itself when the flag drops.
 */
package com.lorvaria.cleaner.module.home.junkclean.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.lorvaria.cleaner.R;

import java.util.Random;

import unnamed.AnimFrame;
import unnamed.AnimatorRunnable;
import unnamed.JunkAnimRunnable;
import unnamed.JunkResultAnimTask;
import unnamed.RecentlyJunkCleanAnimListener;

/**
 * The result animation of a junk clean done a short while ago: junk balls keep rising from the
 * bottom into the middle at random intervals (JunkAnimRunnable) for as long as it animates. It
 * starts once laid out and after its delay (JunkResultAnimTask), telling the listener each time.
 */
public class RecentlyJunkCleanResultAnimView extends View {

    public interface Listener {
        void onComplete();
    }

    /**
     * The flag is volatile so a write on one thread is seen by any other thread that reads it.
     */
    public volatile boolean isAnimating;
    public boolean ready;
    public Listener listener;
    public AnimFrame animController;
    private final Random random = new Random();

    public RecentlyJunkCleanResultAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts after layout and [delayMillis], and animates for [durationMillis]. */
    public void start(Listener listener, long delayMillis, long durationMillis) {
        this.listener = listener;
        ready = false;
        post(new JunkResultAnimTask(this));
        postDelayed(new JunkResultAnimTask(this), delayMillis);
        // With a delay of 300 and a duration of 2000, drawing stops 2300 ms after start is called.
        postDelayed(() -> isAnimating = false, delayMillis + durationMillis);
    }

    public void startAnimation() {
        animController = new AnimFrame(getContext(), R.mipmap.junk_clean_anim_1);
        isAnimating = true;
        new Thread(new JunkAnimRunnable(this)).start();
        invalidate();
    }

    /** Sends the ball up again from a random place at the bottom (called off the main thread). */
    public static void refreshJunkItem(RecentlyJunkCleanResultAnimView view) {
        // This hops to the main thread, where the animators and the view must be used.
        view.post(() -> {
            new AnimatorRunnable(view, view.random, view.animController).run();
            view.animController.animatorSet.addListener(new RecentlyJunkCleanAnimListener(view));
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AnimFrame frame = animController;
        if (frame != null && isAnimating) {
            frame.onDraw(canvas);
            // A new frame is requested on every draw, so the view redraws continuously until
            // isAnimating is false or animController is null.
            postInvalidateOnAnimation();
        }
    }
}
