/*
 * Suspending sink that accepts values of type T one at a time.
 */
package unnamed

interface ValueEmitter<T> {

    suspend fun emit(value: T)
}
