/*
 * A ValueEmitter whose emit discards every value it receives.
 */
package unnamed

class NoOpCollector : ValueEmitter {
    override suspend fun emit(value: Any?) {

    }
}
