/*
 * Wraps a Runnable so that any Exception it throws is caught and dropped instead of reaching the
 * thread running it. Errors still propagate, and the worker argument is not stored.
 */
package unnamed;

/**
 * 保护Runnable不向上抛出异常
 */
public class SafeRunnable implements Runnable {
    public final Runnable delegate;

    public SafeRunnable(@SuppressWarnings("unused") ComputationalWorker computationalWorker, Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } catch (Exception e) {
            StringDecoder.decode("");
        }
    }
}
