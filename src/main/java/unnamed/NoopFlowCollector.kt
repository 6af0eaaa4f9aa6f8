package unnamed

class NoopFlowCollector : ValueEmitter<Any?> {
    override suspend fun emit(value: Any?) {
        // Not expected to be called
        throw NullPointerException()
    }
}
