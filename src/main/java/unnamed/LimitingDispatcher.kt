/*
 * Caps how many tasks run at once on a shared scheduler. inFlightTasks counts the tasks handed to
 * the scheduler, and tasks beyond parallelism wait in a queue. Each finishing task calls
 * onTaskFinished, which either passes its slot straight to a queued task or releases it. When the
 * scheduler rejects a task, it goes to FallbackExecutor instead.
 */
package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class LimitingDispatcher(
    @JvmField val dispatcher: SchedulerDispatcher,
    @JvmField val parallelism: Int,
    @JvmField val name: String?,
    override val taskMode: Int
) : CloseableDispatcher(), TaskContextHolder, Executor {
    override fun close() {
        error("Close cannot be invoked on LimitingBlockingDispatcher")
    }

    @JvmField
    val queue = ConcurrentLinkedQueue<Runnable>()

    @Volatile
    private var inFlightTasks: Int = 0

    override fun dispatch(context: ScopedContext, block: Runnable) {
        dispatchInternal(block, tailDispatch = false)
    }

    override fun dispatchYield(context: ScopedContext, block: Runnable) {
        dispatchInternal(block, tailDispatch = true)
    }

    override fun execute(block: Runnable) = dispatchInternal(block, tailDispatch = false)

    fun dispatchInternal(block: Runnable, tailDispatch: Boolean) {
        var taskToSchedule = block
        while (true) {
            // Attempt to schedule task
            if (IN_FLIGHT_UPDATER.incrementAndGet(this) <= parallelism) {
                try {
                    dispatcher.scheduler.dispatchTask(taskToSchedule, this, tailDispatch)
                } catch (e: RejectedExecutionException) {
                    FallbackExecutor.enqueue(dispatcher.scheduler.createTask(taskToSchedule, this))
                }
                return
            }

            // We can't schedule a task, so enqueue it
            queue.add(taskToSchedule)
            // Another task may finish between the increment and the add, so a count below
            // parallelism means a slot is free and a queued task is retried. Example: with
            // parallelism 2 and two tasks in flight, the count goes to 3 and back to 2, which is
            // not below 2, so the task waits.
            if (IN_FLIGHT_UPDATER.decrementAndGet(this) < parallelism) {
                // A slot is free again: retry with the next queued task
                taskToSchedule = queue.poll() ?: return
            } else {
                // The task is enqueued, just finish.
                return
            }
        }
    }

    override fun onTaskFinished() {
        // The finished task's slot passes to the queued task, so the counter stays unchanged.
        val taskToSchedule = queue.poll()
        if (taskToSchedule != null) {
            try {
                dispatcher.scheduler.dispatchTask(taskToSchedule, this, true)
            } catch (e: RejectedExecutionException) {
                FallbackExecutor.enqueue(dispatcher.scheduler.createTask(taskToSchedule, this))
            }
            return
        }
        IN_FLIGHT_UPDATER.decrementAndGet(this)
        // Re-checks the queue after releasing the slot, to catch a task queued after the earlier
        // poll.
        val newTaskToSchedule = queue.poll() ?: return
        dispatchInternal(newTaskToSchedule, tailDispatch = true)
    }

    override fun toString(): String = name ?: "${super.toString()}[dispatcher = $dispatcher]"

    companion object {
        @JvmField
        val IN_FLIGHT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            LimitingDispatcher::class.java, "inFlightTasks"
        )
    }
}
