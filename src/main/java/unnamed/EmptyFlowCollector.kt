/*
 * A flow collector that discards every emitted value without doing anything.
 */
package unnamed

class EmptyFlowCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        /* do nothing */
    }
}
