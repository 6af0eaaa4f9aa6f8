/*
 * Wraps an iterator so each element is paired with its zero-based position.
 */
package unnamed

internal class IndexedIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        // index++ returns the old value; once it wraps negative past Int.MAX_VALUE, the overflow
        // is thrown before the inner iterator advances.
        val i = index++
        if (i < 0) throwIndexOverflow()
        return IndexedValue(i, iterator.next())
    }
}
