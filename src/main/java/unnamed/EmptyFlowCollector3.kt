/*
 * Emitter whose emit discards every value it receives and returns at once.
 */
package unnamed

class EmptyFlowCollector3 : ValueEmitter {
    override suspend fun emit(value: Any?) {
        // 丢弃所有值
    }
}
