/*
 * A single-method callback that receives the timeout value that elapsed.
 */
package unnamed;

/** Told when a timeout has elapsed (TimeoutNotifier). */
public interface TimeoutCallback {
    void onTimeout(long timeout);
}
