package unnamed;

import io.reactivex.annotations.NonNull;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

/**
 * Scheduler whose workers take their threads from an {@code RxThreadFactory}.
 */
public final class NewThreadScheduler extends Scheduler {

    public static final RxThreadFactory threadFactory;
    static {
        threadFactory = new RxThreadFactory("RxNewThreadScheduler",
                Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY))));
    }

    public final ThreadFactory factory;

    /**
     * Constructs a NewThreadScheduler that uses the shared {@code threadFactory}.
     */
    public NewThreadScheduler() {
        this.factory = threadFactory;
    }

    @NonNull
    @Override
    public Worker createWorker() {
        return new SchedulerWorker(factory);
    }
}
