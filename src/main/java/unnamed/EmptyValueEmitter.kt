/*
 * Emitter that accepts any value and drops it, returning without suspending.
 */
package unnamed

class EmptyValueEmitter : ValueEmitter<Any?> {
    override suspend fun emit(value: Any?) {}
}
