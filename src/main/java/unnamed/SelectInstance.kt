package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
interface SelectInstance<in R> {
    val isSelected: Boolean

    val isCancelled: Boolean

    fun trySelect(otherOp: LinkedNode.Preparation?): Any?

    fun performAtomicTrySelect(desc: AtomicDesc): Any?

    /**
     * Returns completion continuation of this `select` instance.
     */
    fun getCompletion(): CoroutineContinuation<R>

    fun disposeOnSelect(handle: Handle)

    /**
     * Resumes this instance with the specified [exception].
     */
    fun resumeSelectCancellableWithException(exception: Throwable)
}
