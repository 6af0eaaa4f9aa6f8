/*
 * Declares a continuation that can be cancelled, take a cancellation handler, and resume directly,
 * undispatched or through the tryResume calls, whose Any? result is paired with completeResume
 * taking a token. It adds these cancellation and resume controls on top of ResumeCallback.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi

public interface CancellableResume<T> : ResumeCallback<T> {
	public abstract fun cancel(cause: Throwable?): Boolean

	@InternalCoroutinesApi
	public abstract fun completeResume(token: Any)

	public abstract fun registerCancelHandler(handler: (Throwable) -> UnitResult)

	@ExperimentalCoroutinesApi
	public abstract fun resumeUndispatched(dispatcher: ResumeDispatcher, value: T)

	@InternalCoroutinesApi
	public abstract fun tryResume(value: T, idempotent: Any?): Any?

	@InternalCoroutinesApi
	public abstract fun tryResume(value: T, idempotent: Any?, onCancellation: ((Throwable) -> UnitResult)?): Any?

	@InternalCoroutinesApi
	public abstract fun tryResumeWithException(exception: Throwable): Any?
}
