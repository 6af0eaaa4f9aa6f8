/*
 * Yields source elements only while the predicate holds and ends at the first element that fails,
 * like takeWhile. The iterator looks one element ahead: hasNext and next both fetch it lazily.
 * next clears the cached value so that the following call pulls a fresh element.
 */
package unnamed

internal class FilteringSequence2<T>(private val source: ElementIterable<T>, private val predicate: (T) -> Boolean) : ElementIterable<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val sourceIterator : Iterator<T> = source.iterator()
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextValue: T? = null

        // Stops at the first element that does not satisfy the predicate
        private fun calcNext() {
            if (sourceIterator.hasNext()) {
                val item = sourceIterator.next()
                if (predicate(item)) {
                    nextValue = item
                    nextState = 1
                    return
                }
            }
            nextState = 0
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }

        override fun next(): T {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                // Thrown once the source is exhausted or the predicate has failed.
                throw NoSuchElementException()
            val result = nextValue
            // Resetting the state to -1 makes the next query fetch again, while state 0 stays
            // final because calcNext is never rerun.
            nextValue = null
            nextState = -1
            return result as T
        }
    }
}
