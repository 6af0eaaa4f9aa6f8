/*
 * Entry point that null-checks an observer and hands it to subscribeActual. NullPointerExceptions
 * are rethrown unchanged. Any other throwable is reported twice and then wrapped as the cause of a
 * new NullPointerException.
 */
package unnamed;

import io.reactivex.annotations.SchedulerSupport;

import java.util.Objects;

public abstract class SafeEmitter implements QueryCallback {

    public abstract void subscribeActual(CompletionObserver observer);

    @Override
    @SchedulerSupport("none")
    public final void onResult(CompletionObserver s) {
        Objects.requireNonNull(s, "s is null");

        try {
            this.subscribeActual(s);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            DateCompareUtils.reportError(e);
            DateCompareUtils.reportUncaught(e);
            // Wrapping in an unchecked exception lets checked throwables leave a method that
            // declares none. Callers can get the real error from getCause().
            NullPointerException npe = new NullPointerException("Actually not, but can't " +
                    "pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
    }
}
