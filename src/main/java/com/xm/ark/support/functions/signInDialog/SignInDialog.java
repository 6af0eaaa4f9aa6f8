/*
 * Shows a centered countdown text in a plain activity, driven by a Timer that ticks once a second
 * from creation until destruction.
 */
package com.xm.ark.support.functions.signInDialog;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.xm.ark.base.BaseActivity;

import java.util.Timer;

/**
 * The sign-in pop-up: counts its seconds down each second (SignInDialog$2, SignInCountdownTask)
 * before it can be closed.
 */
public class SignInDialog extends BaseActivity {

    /**
     * Starts at 3, and the first tick runs at once, so the counter reads 2 immediately, 1 after
     * one second and 0 after two.
     */
    public int countdownSeconds = 3;
    public TextView countdownView;
    public Timer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countdownView = new TextView(this);
        countdownView.setGravity(Gravity.CENTER);
        setContentView(countdownView);
        countdownTimer = new Timer();
        countdownTimer.schedule(new SignInDialog$2(this), 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so that no later tick posts to a destroyed activity; this relies
        // on onCreate having created the timer.
        countdownTimer.cancel();
        super.onDestroy();
    }
}
