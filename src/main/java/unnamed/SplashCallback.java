/*
 * onTick gets the milliseconds left; onFinish comes once the time is up.
 */
package unnamed;

/** Told each tick of a SplashCountdown and when it runs out. */
public interface SplashCallback {
    void onTick(long millisUntilFinished);

    void onFinish();
}
