/*
 * ValueEmitter over Any? whose emit returns at once and keeps nothing.
 */
package unnamed

class ValueEmitterOne : ValueEmitter<Any?> {

    override suspend fun emit(value: Any?) {
    }
}
