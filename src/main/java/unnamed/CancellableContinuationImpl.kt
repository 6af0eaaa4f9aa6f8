/*
 * Runs a wrapped continuation as a scoped coroutine and hands its final state, after
 * recoverResult, back to it: afterCompletion dispatches through the intercepted delegate, and
 * afterResume resumes the delegate directly on the calling thread.
 */
package unnamed

open class CancellableContinuationImpl<in T>(
    context: ExecutionContext, @JvmField val delegate: CoroutineContinuation<T>
) : AbstractCancellable<T>(context, true),
    CallbackInterfaceA {

    final override val isScopedCoroutine: Boolean
        get() = true

    override fun afterCompletion(state: Any?) {
        ResumeUtils.resumeCancellableWith(CoroutineUtils.intercepted(delegate), CoroutineUtils.recoverResult(state, delegate), null, 2)
    }

    override fun afterResume(state: Any?) {
        delegate.resumeWith(CoroutineUtils.recoverResult(state, delegate))
    }
}
