/*
 * A Scheduler.Worker backed by its own ScheduledExecutorService from SchedulerPoolFactory. Each
 * task is wrapped in a ScheduledRunnable and is either submitted at once or scheduled after a
 * delay. Disposing sets a volatile flag and shuts the executor down. Later schedule calls then
 * return EmptyDisposable.INSTANCE and never run the task.
 */
package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class SchedulerWorker extends Scheduler.Worker implements Disposable {

    public final ScheduledExecutorService executor;

    public volatile boolean disposed;

    public SchedulerWorker(ThreadFactory factory) {
        executor = SchedulerPoolFactory.create(factory);
    }

    @Override
    @NonNull
    public Disposable schedule(@NonNull Runnable run) {
        // A delay of 0 takes the immediate submit path, so the null unit is never read.
        return schedule(run, 0, null);
    }

    @Override
    @NonNull
    public Disposable schedule(@NonNull Runnable run, long delayTime, @NonNull TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        return scheduleActual(run, delayTime, unit, null);
    }

    @NonNull
    public ScheduledRunnable scheduleActual(Runnable run, long delayTime, @NonNull TimeUnit unit, @Nullable DisposableContainer parent) {
        Objects.requireNonNull(run, "run is null");

        ScheduledRunnable sr = new ScheduledRunnable(run, parent);

        // With a parent container, the runnable is registered first. If the parent refuses it, for
        // example because the parent is disposed, the runnable is returned without being
        // scheduled.
        if (parent != null) {
            if (!parent.add(sr)) {
                return sr;
            }
        }

        Future<?> f;
        try {
            // Zero or negative delays run as soon as possible; positive delays use the given unit.
            if (delayTime <= 0) {
                f = executor.submit((Callable<Object>) sr);
            } else {
                f = executor.schedule((Callable<Object>) sr, delayTime, unit);
            }
            // Storing the future lets disposing sr cancel the pending or running task.
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            // A rejected submission, such as one after shutdownNow, removes sr from its parent.
            // The error goes to CoroutineUtils.onError, and sr is still returned.
            if (parent != null) {
                parent.delete(sr);
            }
            CoroutineUtils.onError(ex);
        }

        return sr;
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            // shutdownNow drops queued tasks and interrupts running ones.
            executor.shutdownNow();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
