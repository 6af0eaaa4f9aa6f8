/*
 * startAnim sets up the shared ImageLoader if needed and runs JunkAnimLoader on TaskExecutor to
 * fill frames. It then posts flyNext back to the main thread. flyNext moves one frame at a time
 * into animController and plays that frame's move, scale and alpha animators together. It posts
 * itself again when they end, so frames fly strictly in order. onDraw draws only animController,
 * and finishAnim clears both so nothing more is drawn.
 */
package com.lorvaria.cleaner.module.home.junkclean.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.lorvaria.cleaner.view.BaseADResultLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AnimFrame;
import unnamed.AnimViewRunnable;
import unnamed.AnimatorCleanupListener;
import unnamed.JunkAnimLoader;
import unnamed.TaskExecutor;

/**
 * The junk clean's result animation: pictures of the cleaned files and three junk balls fly one by
 * one into the middle and fade. It ends once both the flight and a fixed 1.5 s are over
 * (AnimViewRunnable), telling the listener each time.
 */
public class JunkCleanResultAnimView extends View {
    public final ArrayList<AnimFrame> frames = new ArrayList<>();
    public AnimFrame animController;
    public boolean readyToFinish;
    public BaseADResultLayout.AnimListener listener;
    private boolean finished;
    private final Random random = new Random();

    public JunkCleanResultAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the pictures of [paths] off the main thread, then flies them. */
    public void startAnim(ArrayList<String> paths, BaseADResultLayout.AnimListener listener) {
        this.listener = listener;
        // Both flags are cleared so a view used for a second run starts afresh.
        readyToFinish = false;
        finished = false;
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getContext().getApplicationContext()));
        }
        JunkAnimLoader loader = new JunkAnimLoader(this, paths);
        TaskExecutor.execute(() -> {
            loader.run();
            post(this::flyNext);
        });
        postDelayed(new AnimViewRunnable(this), 1500);
    }

    private void flyNext() {
        // A posted flyNext can still arrive after finishAnim; this return keeps it from taking a
        // frame.
        if (finished) {
            return;
        }
        // When no frames are left, or none were loaded, the end is handled the same way the 1.5 s
        // timer handles it.
        if (frames.isEmpty()) {
            new AnimViewRunnable(this).run();
            return;
        }
        AnimFrame frame = frames.remove(0);
        animController = frame;
        frame.reset();
        // The duration falls between 300 and 600 ms; for example, a draw of 0.5 gives 450 ms.
        int duration = (int) (random.nextFloat() * 300f + 300f);
        // The values passed are a random x across the width and the x that centres the ball, then
        // the full height and 40% of it. On a 1080 px wide view with a 200 px ball, the centring x
        // is 440.
        ValueAnimator move = frame.createMoveAnimator(getWidth() * random.nextFloat(),
                getWidth() / 2f - frame.getBallSize() / 2f, getHeight(), getHeight() * 0.4f, duration);
        move.addUpdateListener(a -> invalidate());
        AnimatorSet set = frame.animatorSet;
        // Scale shrinks from 1 to 0.3 and alpha drops from 255 to 76.5, which is 30% of full, all
        // over the same duration.
        set.playTogether(move, frame.createScaleAnimator(1f, 0.3f, duration),
                frame.createAlphaAnimator(255f, 76.5f, duration));
        set.addListener(new AnimatorCleanupListener(this));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This is posted rather than called directly, so the next frame starts only after
                // this set's end callbacks have returned.
                post(JunkCleanResultAnimView.this::flyNext);
            }
        });
        set.start();
    }

    public void finishAnim() {
        finished = true;
        frames.clear();
        animController = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AnimFrame frame = animController;
        if (frame != null) {
            frame.onDraw(canvas);
        }
    }
}
