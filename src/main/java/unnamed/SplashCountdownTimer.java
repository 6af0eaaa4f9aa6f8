/*
 * Takes the total and the interval in milliseconds, as CountDownTimer does. Nothing is reported
 * until the inherited start is called. Each tick passes the remaining time on to the callback. A
 * null callback makes the timer run silently.
 */
package unnamed;

import android.os.CountDownTimer;

/** The timer behind a SplashCountdown: passes its ticks and its end to the callback. */
public class SplashCountdownTimer extends CountDownTimer {
    public final SplashCountdown owner;
    public final SplashCallback callback;

    public SplashCountdownTimer(SplashCountdown owner, long millisInFuture, long countDownInterval, SplashCallback callback) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (callback != null) {
            callback.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
