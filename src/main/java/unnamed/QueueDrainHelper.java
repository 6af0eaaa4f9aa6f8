/*
 * Sends queued items to a subscriber while honouring a request count held in an AtomicLong. It
 * stops on cancellation or once the queue runs out, and returns true when emission has ended for
 * good. The top bit of the count is carried through each round, and only the low 63 bits count as
 * demand.
 */
package unnamed;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

public final class QueueDrainHelper {

    public static <T> boolean drainLoop(long r, Subscriber<? super T> subscriber,
                                        Queue<T> queue, AtomicLong state, BooleanSupplier isCancelled) {
        // e starts with only the top bit of r, so e equals r exactly when the emitted count in the
        // low bits reaches the request. For example, r = 3 emits three items before leaving the
        // inner loop.
        long e = r & Long.MIN_VALUE;
        for (; ; ) {
            while (e != r) {
                boolean b;
                try {
                    // A cancellation check that throws counts as cancelled, once fatal errors have
                    // been rethrown.
                    b = isCancelled.getAsBoolean();
                } catch (Throwable ex) {
                    CoroutineUtils.throwIfFatal(ex);
                    b = true;
                }
                if (b) {
                    return true;
                }
                T v = queue.poll();
                if (v == null) {
                    subscriber.onComplete();
                    return true;
                } else {
                    subscriber.onNext(v);
                    e++;
                    continue;
                }
            }
            boolean b;
            try {
                b = isCancelled.getAsBoolean();
            } catch (Throwable ex) {
                CoroutineUtils.throwIfFatal(ex);
                b = true;
            }
            if (b) {
                return true;
            }
            // Checked again after demand is met, so an emptied queue completes without waiting for
            // more requests.
            if (queue.isEmpty()) {
                subscriber.onComplete();
                return true;
            }
            // If demand grew while items were being emitted, r no longer equals e and the loop
            // continues with the larger request.
            r = state.get();
            if (r == e) {
                // Subtracts what was emitted. For example, state 5 with 5 emitted leaves 0 and
                // returns false, meaning emission paused; if 2 more were requested after the read,
                // 2 remain and a new round starts.
                r = state.addAndGet(-(e & Long.MAX_VALUE));
                if ((r & Long.MAX_VALUE) == 0L) {
                    return false;
                }
                e = r & Long.MIN_VALUE;
            }
        }
    }
}
