/*
 * On start, two things run side by side: icon loading on TaskExecutor, which then posts the flight
 * to the UI thread, and an 800 ms timer. The timer and the flight each report to their own
 * BoostAnimEndListener holding this view. onAllAnimationsEnd clears the icons, redraws the view
 * empty and runs the stored end action, while onDraw lets each AnimFrame paint itself.
 */
package com.lorvaria.cleaner.module.home.boost.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Random;

import unnamed.AnimFrame;
import unnamed.BoostAnimEndListener;
import unnamed.BoostIconLoader;
import unnamed.TaskExecutor;

/**
 * The boost's result animation: up to ten icons of the boosted apps (BoostIconLoader) fly into
 * the middle and shrink away together. It ends once both the loading and the flight are over
 * (BoostAnimEndListener), then runs the end action.
 */
public class BoostResultAnimView extends View {
    public final ArrayList<AnimFrame> iconFrames = new ArrayList<>();
    /**
     * Volatile, so a value written on one thread is seen on another; icon loading runs off the UI
     * thread.
     */
    public volatile boolean iconsReady;
    public boolean animationEnded;
    private Runnable onEnd;
    private final Random random = new Random();

    public BoostResultAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(ArrayList<String> iconPaths, Runnable onEnd) {
        this.onEnd = onEnd;
        animationEnded = false;
        // Universal Image Loader must be initialised before use. This sets it up with defaults
        // only if nothing else in the process has.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getContext().getApplicationContext()));
        }
        BoostIconLoader loader = new BoostIconLoader(this, iconPaths);
        TaskExecutor.execute(() -> {
            loader.run();
            // flyIcons starts animators and reads the view's size, so post hands it to the UI
            // thread once loading finishes.
            post(this::flyIcons);
        });
        ValueAnimator timer = ValueAnimator.ofFloat(0f, 1f).setDuration(800);
        timer.addListener(new BoostAnimEndListener(this));
        timer.start();
    }

    private void flyIcons() {
        AnimatorSet all = new AnimatorSet();
        ArrayList<Animator> animators = new ArrayList<>();
        for (AnimFrame frame : iconFrames) {
            // Each icon starts at a random x across the width, on the bottom edge.
            frame.currentX = getWidth() * random.nextFloat();
            frame.currentY = getHeight();
            // Each icon flies to the centre over 600 ms, offset by half its size so it lands
            // centred. A width of 1000 and size 100 give a target x of 450, and y runs from the
            // height to half of it.
            ValueAnimator move = frame.createMoveAnimator(frame.currentX, getWidth() / 2f - frame.getBallSize() / 2f,
                    getHeight(), getHeight() / 2f, 600);
            // Invalidating on every frame makes onDraw paint the new positions.
            move.addUpdateListener(a -> invalidate());
            animators.add(move);
            animators.add(frame.createScaleAnimator(1f, 0f, 600));
        }
        // The move and shrink of every icon run together, so the set lasts as long as one icon's
        // 600 ms.
        all.playTogether(animators);
        all.addListener(new BoostAnimEndListener(this));
        all.start();
    }

    public void onAllAnimationsEnd() {
        // Clearing the frames and redrawing leaves the view blank before the end action runs.
        iconFrames.clear();
        invalidate();
        if (onEnd != null) {
            onEnd.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (AnimFrame frame : iconFrames) {
            frame.onDraw(canvas);
        }
    }
}
