/*
 * Both the ball held by the manager and the static instance are cleared, so after a close nothing
 * refers to the old view.
 */
package com.lorvaria.base.dialog;

import com.lorvaria.base.debug.floatwindow.TestLogFloatBallView;

import unnamed.FloatBallManager;

/** Closing the test-log float ball: the manager lets go of it, so the next getInstance() shows a new one. */
public class CloseListener implements TestLogFloatBallView.OnCloseListener {
    /**
     * The manager whose fields onClose clears.
     */
    public final FloatBallManager manager;

    public CloseListener(FloatBallManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClose() {
        manager.mFloatBall = null;
        FloatBallManager.instance = null;
    }
}
