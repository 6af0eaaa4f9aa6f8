/*
 * A coroutine tied to one thread, which on completion unparks that thread so a thread parked with
 * LockSupport while waiting for the result wakes up.
 */
package unnamed

import java.util.concurrent.locks.LockSupport

/**
 * A coroutine that is confined to the specified thread.
 */
class ThreadBoundCoroutine<T>(
    context: ScopedContext,
    @JvmField val thread: Thread,
    @JvmField val job: TaskQueueBase?
) : AbstractCancellable<T>(context, true) {
    override fun isScoped(): Boolean = true

    override fun afterCompletion(state: Any?) {
        // Completion on the bound thread itself needs no unpark, because that thread is running
        // and so cannot be parked.
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread)
        }
    }
}
