/*
 * Contract for registering a clause against a ValueEmitter and a continuation.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

interface ClauseRegistrar<T> {
    @InternalCoroutinesApi
    fun registerClause(emitter: ValueEmitter<in T>, continuation: Continuation<in Unit>): Any?
}
