/*
 * Debug overlay view. It is built with a log text that fills it and a close mark at the top end,
 * then added to a WindowManager through attachToWindow. Closing removes it from that manager and
 * tells the listener; CloseListener is one such listener.
 */
package com.lorvaria.base.debug.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.FloatBallClickListener;

/**
 * The debug window that floats over every app for the test log. A tap runs
 * {@link #clickRunnable}; the "×" in its corner closes it.
 */
public class TestLogFloatBallView extends FrameLayout {

    /** Told when the user closes the window. */
    public interface OnCloseListener {
        void onClose();
    }

    public Runnable clickRunnable;

    private final TextView logView;
    private OnCloseListener closeListener;
    private WindowManager windowManager;

    public TestLogFloatBallView(Context context) {
        super(context);
        setBackgroundColor(0xCC000000);
        logView = new TextView(context);
        logView.setTextColor(0xFFFFFFFF);
        addView(logView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextColor(0xFFFFFFFF);
        // The close mark has its own click listener, so its taps go to close and not to the view's
        // click listener.
        closeView.setOnClickListener(v -> close());
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        // A tap anywhere else on the view goes to FloatBallClickListener.
        setOnClickListener(new FloatBallClickListener(this));
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    public void attachToWindow(WindowManager manager) {
        // Ignored while already attached; after close it can be attached again.
        if (windowManager != null) {
            return;
        }
        windowManager = manager;
        // Uses the view's own layout size if it has one, and wrap content otherwise.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                getLayoutParams() != null ? getLayoutParams().width : LayoutParams.WRAP_CONTENT,
                getLayoutParams() != null ? getLayoutParams().height : LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-start gravity makes any x and y offsets count from the top-left corner.
        params.gravity = Gravity.TOP | Gravity.START;
        manager.addView(this, params);
    }

    private void close() {
        // Removal runs only while attached, so closing a detached view just notifies the listener.
        if (windowManager != null) {
            windowManager.removeView(this);
            windowManager = null;
        }
        if (closeListener != null) {
            closeListener.onClose();
        }
    }
}
