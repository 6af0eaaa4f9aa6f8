package unnamed

import kotlin.coroutines.CoroutineContext

interface ThreadContextElement<S> : CoroutineContext.Element {
    /**
     * Updates the context of the current thread for the given [context] and returns the previous state.
     */
    fun updateThreadContext(context: CoroutineContext): S

    /**
     * Restores the context of the current thread to [oldState].
     *
     *  @param oldState the value returned by the previous call to [updateThreadContext].
     */
    fun restoreThreadContext(context: CoroutineContext, oldState: S)
}
