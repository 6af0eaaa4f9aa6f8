/*
 * Extends CancellableContinuationImpl so that resuming turns the stored state into a Result,
 * installs the delegate context's thread-local elements, and undoes them afterwards.
 */
package unnamed

import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Resumes the delegate inside the thread context of the delegate's own context.
 */
class ContextPreservingContinuation<T>(
    context: ScopedContext,
    delegate: Continuation<in T>
) : CancellableContinuationImpl<T>(context, delegate) {
    override fun resumeInContext(state: Any?) {
        val result = CoroutineUtils.recoverResult(state, delegate)
        val ctx = delegate.context
        val newState = updateThreadContext(ctx, null)
        try {
            delegate.resumeWith(result)
        } finally {
            // Restoring in finally puts the previous thread context back even when the delegate
            // throws.
            restoreThreadContext(ctx, newState)
        }
    }
}
