/*
 * Wraps an iterator factory as an Iterable of indexed values. The factory is called again on each
 * iterator() call, so indices restart at zero.
 */
package unnamed

class FactoryIterable<T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = iteratorFactory().withIndex()
}
