/*
 * Lets a select clause wait on this cancellable, which starts inactive. selectOrSuspend completes
 * the select at once from a final state, or registers a completion handler that resumes it later.
 */
package unnamed

open class SuspendResumeBase<T> protected constructor() : AbstractCancellable<T>(null, active = false), TypedHandle<T>, SelectableClause<T> {

    override fun <R> selectOrSuspend(mc: SelectTarget<in R>, function: (T, ResumeCallback<in R>) -> Any?) {
        while (true) { // lock-free loop on state
            val state: Any = getState<Any>()
            val target = mc as SelectTargetImpl<R>
            if (target.isCancelled) return
            // A non-JobState is final: a Failure resumes the select with its exception, any other
            // state starts the function with the unboxed value, but only if trySelect wins.
            if (state !is JobState) {
                if (target.trySelect()) {
                    when (state) {
                        is Failure<*> -> target.resumeWithException((state as Failure<*>).exception)
                        else -> CoroutineUtils.startCoroutine(function, state.unboxState(), target)
                    }
                }
                return
            }
            // The handler is registered only when tryRegisterState returns initialState (0); any
            // other result loops again on a fresh state.
            if (tryRegisterState(state) == initialState) {
                target.disposeOnSelect(invokeOnCompletionHandler(false,
                        true, AwaitSelectCompletion<R,T>(this, mc, function)))
                return
            }
        }
    }
    companion object {
        const val initialState: Int = 0
    }
}
