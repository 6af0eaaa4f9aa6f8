/*
 * Calls the listener with its stored timeout length when run; the code that posts it decides when
 * it runs and whether it is cancelled.
 */
package unnamed;

/**
 * Notifies the listener that the timeout has elapsed.
 */
public final class TimeoutRunnable implements Runnable {

  public final long          timeoutMillis;
  public final TimeoutListener listener;

  public TimeoutRunnable(long timeoutMillis, TimeoutListener listener) {
    this.timeoutMillis = timeoutMillis;
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.onTimeout(timeoutMillis);
  }
}
