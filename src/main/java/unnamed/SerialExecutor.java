/*
 * Holds a linked list of runnable and executor pairs and a scheduled flag, both to be accessed
 * under the instance lock. A static helper submits a runnable to an executor and logs, rather than
 * rethrows, any RuntimeException from that call, such as a rejected execution.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.concurrent.GuardedBy;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

@GwtIncompatible
public final class SerialExecutor {
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());

    /**
     * Head of the linked list of runnable/executor pairs.
     */
    @GuardedBy("this")
    public Task tasks;

    @GuardedBy("this")
    public boolean isScheduled;

    public static final class Task {
        public final Executor executor;
        public final Runnable runnable;

        public Task next;

        public Task(Runnable runnable, Executor executor, Task next) {
            this.runnable = runnable;
            this.executor = executor;
            this.next = next;
        }
    }

    /**
     * Runs the given runnable on the given executor, logging any {@link RuntimeException} it throws.
     */
    public static void safeExecute(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            logger.log(Level.SEVERE, "RuntimeException while executing runnable " + runnable + " with executor " + executor, e);
        }
    }
}
