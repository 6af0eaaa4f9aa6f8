package unnamed

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * A [ValueEmitter] that stores the first emitted value in [ref]; on a second
 * emission it resets [ref] to [NULL_SYMBOL] and aborts the flow.
 */
class FirstValueCollector2(@JvmField val ref: Ref.ObjectRef<Any?>) : ValueEmitter {

    override suspend fun emit(value: Any?) {
        if (ref.element === NULL_SYMBOL) {
            ref.element = value
        } else {
            ref.element = NULL_SYMBOL
            throw AbortFlowException(this)
        }
    }
}
