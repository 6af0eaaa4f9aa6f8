/*
 * A private inline helper that simply hands the given collector to the operator's collect.
 */
package kotlinx.coroutines.flow.internal

import unnamed.FlowCollector
import unnamed.FlowOperatorBase

private suspend inline fun <S, T> FlowOperatorBase<S, T>.collectWithContextUndispatched(emitter: FlowCollector<T>) =
    collect(emitter)
