/*
 * Resumes a wrapped continuation either by handing itself to a dispatcher or by running it inline
 * on the current thread's event loop, and keeps one atomic slot for a reusable cancellable handle.
 * resumeWith picks the path: when dispatch is needed, or an unconfined loop is already running,
 * the converted result is parked in state for takeState; otherwise the continuation runs at once
 * under this context's thread-context elements, and queued unconfined tasks are drained
 * afterwards. The slot can hold null, the claimed marker, a CancellableHandle, a TrackDetail or a
 * Throwable. takeReusableCancellable claims it, checkCancellation attaches a handle or takes out a
 * cancellation, and storeCancellation records one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Wraps [continuation] and resumes it through [dispatcher], or directly on the current
 * event loop when no dispatch is needed.
 */
class ChildHandle<T>(
    @JvmField val dispatcher: TaskDispatcher,
    @JvmField val continuation: Resumable<T>
) : ChildObserver<T>(-1), CallStackFrame, Resumable<T> {
    /**
     * Holds a resume state from resumeWith until takeState reads it; emptyState means nothing is
     * pending.
     */
    @JvmField
    var state: Any? = emptyState

    /**
     * The wrapped continuation when it is also a stack frame, otherwise null.
     */
    @JvmField
    val callerFrame: CallStackFrame? = continuation as? CallStackFrame

    /**
     * Computed once from the wrapped continuation's context, then passed to updateThreadContext on
     * every inline resume.
     */
    @JvmField
    val dataType: Any = threadContextElements(context)

    @Volatile
    private var _reusableCancellableContinuation: Any? = null

    override val context: ExecutionContext
        get() = continuation.context

    override val delegate: Resumable<T>
        get() = this

    /**
     * Resets to emptyState on read, so a parked result is handed out only once.
     */
    override fun takeState(): Any? {
        val current = state
        state = emptyState
        return current
    }

    /**
     * Only CompletedWithCancellation states get a cancellation callback; any other state is
     * ignored.
     */
    override fun onCancelCompleted(completedState: Any?, cause: Throwable) {
        if (completedState is CompletedWithCancellation) {
            completedState.onCancellation(cause)
        }
    }

    override fun resumeWith(result: Result<T>) {
        val context = continuation.context
        // Only the two deferred paths store the converted state; the inline path resumes with the
        // original result.
        val state = toResumeState(result, null)
        if (dispatcher.isDispatchNeeded(context)) {
            this.state = state
            // State and mode are written before this object is passed to the dispatcher, so they
            // are in place whenever it runs the task.
            resumeMode = 0
            dispatcher.dispatch(context, this)
        } else {
            val eventLoop = ThreadLocalEventLoop.eventLoop
            // If an unconfined loop is already running on this thread, the task is queued on it
            // rather than run nested inside it.
            if (eventLoop.isUnconfinedLoopActive) {
                this.state = state
                resumeMode = 0
                eventLoop.dispatchUnconfined(this)
            } else {
                // The matching decrement is in the finally at the end, so the count is restored
                // even when resuming throws.
                eventLoop.incrementUseCount(unconfined = true)
                try {
                    val currentContext = this.context
                    // The finally below restores the previous thread context even if the
                    // continuation throws.
                    val oldValue = updateThreadContext(currentContext, dataType)
                    try {
                        continuation.resumeWith(result)
                    } finally {
                        restoreThreadContext(currentContext, oldValue)
                    }
                    // Process unconfined events
                    while (eventLoop.runNextUnconfined()) {
                    }
                } catch (e: Throwable) {
                    // Failures from resuming or from draining the queue go to handleException and
                    // do not reach the caller.
                    handleException(e, null)
                } finally {
                    eventLoop.decrementUseCount(unconfined = true)
                }
            }
        }
    }

    /**
     * Stores [cause] while the handle is claimed; returns true if a cancellation is or was stored.
     */
    fun storeCancellation(cause: Throwable): Boolean {
        // Retries until one compareAndSet succeeds. Claimed becomes the cause and the method
        // returns true. A stored Throwable returns true unchanged. Any other value, including a
        // handle or null, is cleared to null and the method returns false.
        while (true) {
            val current = _reusableCancellableContinuation
            val claimed = claimedMarker
            if (current == claimed) {
                if (stateUpdater.compareAndSet(this, claimed, cause)) return true
                continue
            }
            if (current is Throwable) return true
            if (stateUpdater.compareAndSet(this, current, null)) return false
        }
    }

    /**
     * Attaches [handle] while the handle is claimed, otherwise takes out a stored cancellation.
     */
    fun checkCancellation(handle: TrackDetail<*>): Throwable? {
        // While the slot holds the marker, the method tries to install the handle and returns null
        // on success. Null also returns null. A Throwable is taken out and returned, and anything
        // else throws.
        var current: Any?
        while (true) {
            current = _reusableCancellableContinuation
            val claimed = claimedMarker
            if (current !== claimed) break
            if (stateUpdater.compareAndSet(this, claimed, handle)) return null
        }
        if (current == null) return null
        if (current !is Throwable) {
            throw IllegalStateException("Inconsistent state $current".toString())
        }
        // Fails if another thread changed the slot between the read and this swap.
        if (!stateUpdater.compareAndSet(this, current, null)) {
            throw IllegalArgumentException("Failed requirement.".toString())
        }
        return current
    }

    /**
     * Gives null for the marker, a Throwable, a TrackDetail or an empty slot.
     */
    fun reusableCancellableOrNull(): CancellableHandle<*>? =
        _reusableCancellableContinuation as? CancellableHandle<*>

    /**
     * True for this exact handle and for any non-handle value, such as the marker or a Throwable.
     * False when the slot is empty or holds a different handle.
     */
    fun isReusableFor(handle: CancellableHandle<*>): Boolean {
        val current = _reusableCancellableContinuation
        if (current != null) {
            if (current is CancellableHandle<*>) {
                return current === handle
            }
            return true
        }
        return false
    }

    /**
     * Claims the stored handle, or marks the slot as claimed when it is empty.
     */
    @Suppress("UNCHECKED_CAST")
    fun takeReusableCancellable(): CancellableHandle<T>? {
        // An empty slot gets the marker and returns null. A handle is swapped for the marker and
        // returned, retrying if the swap fails. A marker or a Throwable throws.
        var current: Any?
        do {
            current = _reusableCancellableContinuation
            if (current == null) {
                _reusableCancellableContinuation = claimedMarker
                return null
            }
            if (current !is CancellableHandle<*>) {
                throw IllegalStateException("Inconsistent state $current".toString())
            }
        } while (!stateUpdater.compareAndSet(this, current, claimedMarker))
        return current as CancellableHandle<T>
    }

    override fun toString(): String =
        "DispatchedContinuation[$dispatcher, ${toDebugString(continuation)}]"

    companion object {
        /**
         * Bound to the field by its name, so renaming _reusableCancellableContinuation makes
         * newUpdater fail when the class loads.
         */
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ChildHandle::class.java,
            Any::class.java,
            "_reusableCancellableContinuation"
        )
    }
}
