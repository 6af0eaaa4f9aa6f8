/*
 * Exposes an array as an Iterable, iterating its elements in index order.
 */
package unnamed

class ArrayIterable<T>(val array: Array<T>) :
    Iterable<T> {
    override fun iterator(): Iterator<T> {
        return array.iterator()
    }
}
