/*
 * A cancellable continuation that treats a ChildCancelledException from a child as already handled
 * and returns true; any other cause goes to cancelImpl.
 */
package unnamed

import kotlinx.coroutines.flow.internal.ChildCancelledException

class ChildCancellableContinuation<in T>(
    context: ExecutionContext, cont: CoroutineContinuation<T>
) : CancellableContinuationImpl<T>(context, cont) {
    override fun cancelParent(cause: Throwable) = if (cause is ChildCancelledException) true else cancelImpl(cause)
}
