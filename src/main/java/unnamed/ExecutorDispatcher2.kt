package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Dispatcher that works with any [Executor].
 * If executor is [ScheduledThreadPoolExecutor], it sets
 * [ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy] when possible.
 */
class ExecutorDispatcher2(override val executor: Executor) : ExecutorDispatcher() {

    init {
        useScheduler = try {
            (executor as? ScheduledThreadPoolExecutor)?.let {
                ExecutorReflection.removeOnCancelPolicyMethod?.let { method ->
                    method.invoke(it, true)
                    true
                }
            } ?: false
        } catch (e: Throwable) {
            // Any failure leaves the scheduler off
            false
        }
    }
}
