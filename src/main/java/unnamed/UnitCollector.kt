/*
 * Singleton emitter that accepts any value and drops it, returning without suspending.
 */
package unnamed

object UnitCollector : ValueEmitter<Any?> {
    override suspend fun emit(value: Any?) {}
}
