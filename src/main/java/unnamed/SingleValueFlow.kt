/*
 * Clause registrar that emits its single stored value, possibly null, once per registration.
 */
package unnamed

class SingleValueFlow(private val value: Any?) : ClauseRegistrar {
    override suspend fun registerClause(collector: ValueEmitter) =
            collector.emit(value)
}
