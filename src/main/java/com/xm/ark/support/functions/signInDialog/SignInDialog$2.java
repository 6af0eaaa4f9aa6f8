/*
 * Runs on the Timer's background thread at each tick: it decrements the dialog's counter there,
 * then hands the view update to the UI thread.
 */
package com.xm.ark.support.functions.signInDialog;

import java.util.TimerTask;

import unnamed.SignInCountdownTask;

/** One second of the sign-in pop-up's countdown: the page shows what is left (SignInCountdownTask). */
public class SignInDialog$2 extends TimerTask {
    public final SignInDialog dialog;

    public SignInDialog$2(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.countdownSeconds--;
        dialog.runOnUiThread(new SignInCountdownTask(this));
    }
}
