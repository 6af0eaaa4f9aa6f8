/*
 * A collector whose every emit rethrows the stored error and ignores the value.
 */
package unnamed

class ThrowingFlowCollector(
    @JvmField val error: Throwable
) : ValueEmitter<Any?> {
    override suspend fun emit(value: Any?) {
        throw error
    }
}
