/*
 * A coroutine that builds its body once at construction, using itself as receiver and completion,
 * and starts it later through the intercepted, cancellable path.
 */
package unnamed

class StartedCoroutine(
    parentContext: CoroutineContext,
    block: Function2<CoroutineScope, Continuation<in Unit>, Any?>
) : ReportingContinuation(parentContext, false) {
    @JvmField
    val block: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun startCoroutine() {
        // A failure while starting completes the coroutine exceptionally
        try {
            block.intercepted().startCancellable(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWith(Result.failure(e))
        }
    }
}
