package unnamed

class NoOpValueEmitter : ValueEmitter<Any?> {
    override suspend fun emit(value: Any?) {}
}
