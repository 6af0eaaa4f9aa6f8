/*
 * ValueEmitter over Any? whose emit ignores the value and returns without suspending.
 */
package unnamed

class ValueEmitterTwo : ValueEmitter<Any?> {

    override suspend fun emit(value: Any?) {
    }
}
