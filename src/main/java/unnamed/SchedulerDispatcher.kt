/*
 * Coroutine dispatcher that sends every task to one CoroutineScheduler, built from the pool sizes,
 * keep-alive and name. Normal and yield dispatch both go to that scheduler. When the scheduler
 * throws RejectedExecutionException, the task is handed to DefaultExecutor instead of failing the
 * caller.
 */
package unnamed

import java.util.concurrent.RejectedExecutionException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.scheduling.CoroutineScheduler

@InternalCoroutinesApi
open class SchedulerDispatcher(
    val corePoolSize: Int = SchedulerTimer.DEFAULT_CORE_POOL_SIZE,
    val maxPoolSize: Int = SchedulerTimer.DEFAULT_MAX_POOL_SIZE,
    val schedulerName: String = "DefaultDispatcher"
) : CloseableDispatcher() {
    /**
     * Not a constructor parameter. Kotlin initializes properties in declaration order, and
     * scheduler below reads this value, so this must stay declared before it.
     */
    val idleWorkerKeepAliveNs: Long = SchedulerTimer.DEFAULT_IDLE_WORKER_KEEP_ALIVE_NS

    private var scheduler =
        CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    override fun dispatch(context: ScopedContext, runnable: Runnable) {
        try {
            scheduler.dispatch(runnable)
        } catch (e: RejectedExecutionException) {
            DefaultExecutor.enqueue(runnable)
        }
    }

    /**
     * Passes fair = true to the scheduler; on rejection it falls back to
     * DefaultExecutor.dispatchYield rather than enqueue.
     */
    override fun dispatchYield(context: ScopedContext, runnable: Runnable): Unit = try {
        scheduler.dispatch(runnable, fair = true)
    } catch (e: RejectedExecutionException) {
        DefaultExecutor.dispatchYield(context, runnable)
    }

}
