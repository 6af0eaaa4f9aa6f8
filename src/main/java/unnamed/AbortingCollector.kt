/*
 * Stores each emitted element into the shared ref, then throws AbortFlowException carrying this
 * collector so the caller can stop the flow.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.internal.AbortFlowException

class AbortingCollector(private val ref: Ref.ObjectRef<Any?>) : ValueEmitter {
    override suspend fun emit(element: Any?) {
        ref.element = element
        // Can throw only this exception
        throw AbortFlowException(this)
    }
}
