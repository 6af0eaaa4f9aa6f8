/*
 * Context element that wraps continuations and is given wrapped ones back for release; the
 * companion object is the key for finding it in a context.
 */
package unnamed

@SinceKotlin("1.3")
interface CoroutineContinuationInterceptor : CoroutineContextBase.Element {

    companion object Key : CoroutineContextBase.Key<CoroutineContinuationInterceptor>

    fun <T> interceptContinuation(continuation: ContinuationBase<in T>): ContinuationBase<T>
    fun releaseInterceptedContinuation(continuation: ContinuationBase<*>)
}
