package unnamed;

/**
 * A runnable that notifies the callback that the given
 * timeout index has elapsed.
 */
public final class TimeoutNotifier implements Runnable {
    public final long timeout;

    public final TimeoutCallback callback;

    public TimeoutNotifier(long timeout, TimeoutCallback callback) {
        this.timeout = timeout;
        this.callback = callback;
    }

    @Override
    public void run() {
        // this notifies the callback that the
        // given timeout index timed out
        callback.onTimeout(timeout);
    }
}
