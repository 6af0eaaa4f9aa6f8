/*
 * Stores an emitted value in the shared ref, then throws AbortFlowException so collection stops
 * after that first value.
 */
package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstValueCollector(val resultRef: Ref.ObjectRef<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        resultRef.element = value
        throw AbortFlowException(this)
    }
}
