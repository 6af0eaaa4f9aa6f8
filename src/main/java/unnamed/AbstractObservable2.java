/*
 * Base for sources whose public subscribe rejects a null observer, then hands it to the subclass's
 * subscribeActual.
 */
package unnamed;

import io.reactivex.annotations.SchedulerSupport;

import java.util.Objects;

public abstract class AbstractObservable2<T> implements EmitterSource<T> {

    @SchedulerSupport(SchedulerSupport.NONE)
    @Override
    public final void subscribe(SingleObserverCallback<? super T> observer) {
        Objects.requireNonNull(observer, "observer is null");
        try {
            subscribeActual(observer);
        }  catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // CoroutineUtils.throwIfFatal may rethrow ex first. Otherwise any non-NPE failure is
            // rethrown as a NullPointerException with ex as its cause.
            CoroutineUtils.throwIfFatal(ex);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(ex);
            throw npe;
        }
    }

    public abstract void subscribeActual(SingleObserverCallback<? super T> observer);

}
