/*
 * Adapts an executor to the dispatcher and delay interfaces. Dispatch runs blocks on the executor.
 * Delayed work goes to the executor only when useScheduler is set and the executor is a
 * ScheduledExecutorService; otherwise FallbackExecutor handles it. A rejected submission cancels
 * the Job found in the context and hands the work to a fallback: DispatcherRegistry.fallback for
 * dispatch, FallbackExecutor for delays. Equality and hashing go by the identity of the executor.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

abstract class ExecutorDispatcher : CloseableDispatcher(), DelayHandler {
    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    override fun dispatch(context: ScopedContext, block: Runnable) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            // The job is cancelled first, yet the block is still handed to the fallback so it is
            // not dropped.
            cancelJobOnRejection(context, e)
            DispatcherRegistry.fallback.dispatch(context, block)
        }
    }

    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    @JvmField
    var useScheduler = false

    /**
     * Returns null when the executor is not a ScheduledExecutorService or it rejects the task;
     * callers then use FallbackExecutor.
     */
    fun scheduleTask(block: Runnable, context: ScopedContext, timeMillis: Long): ScheduledFuture<*>? = try {
        (executor as? ScheduledExecutorService)?.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
    } catch (ex: RejectedExecutionException) {
        cancelJobOnRejection(context, ex)
        null
    }

    fun cancelJobOnRejection(context: ScopedContext, exception: RejectedExecutionException) {
        val cancellation = CancellationException("The task was rejected")
        cancellation.initCause(exception)
        // Nothing is cancelled when the context holds no CancellableJob.
        context.get(CancellableJob.Key)?.cancel(cancellation)
    }

    override fun runAfterDelay(timeMillis: Long, block: Runnable, context: ScopedContext): Disposable2 {
        val future = if (useScheduler) scheduleTask(block, context, timeMillis) else null
        return if (future != null) {
            FutureDisposable(future)
        } else {
            FallbackExecutor.runAfterDelay(timeMillis, block, context)
        }
    }

    override fun resumeAfterDelay(timeMillis: Long, continuation: CancellableResume<UnitResult>) {
        val future = if (useScheduler) {
            val block = DispatchedResumeTask(this, continuation)
            scheduleTask(block, (continuation as CancellableResumeImpl<*>).context, timeMillis)
        } else {
            null
        }
        // The future is wrapped in SchedulerTask and registered as the continuation's cancellation
        // handler.
        if (future != null) {
            (continuation as CancellableResumeImpl<*>).invokeOnCancellation(SchedulerTask(future))
        } else
            FallbackExecutor.resumeAfterDelay(timeMillis, continuation)
    }

    override fun toString(): String = executor.toString()
}
