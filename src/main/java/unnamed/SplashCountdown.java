/*
 * Starts a five-second countdown as soon as it is built, ticking every 500 ms, with the callback
 * handed to the timer.
 */
package unnamed;

import android.os.CountDownTimer;

import java.util.concurrent.TimeUnit;

public class SplashCountdown {
    public static final long COUNTDOWN_MILLIS = TimeUnit.SECONDS.toMillis(5);
    public CountDownTimer timer;

    public SplashCountdown(SplashCallback callback) {
        timer = new SplashCountdownTimer(this, COUNTDOWN_MILLIS, 500, callback);
        timer.start();
    }
}
