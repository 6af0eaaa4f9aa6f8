/*
 * Filters an ElementIterable lazily, yielding only items whose predicate result equals matchValue,
 * so passing false keeps the rejected items instead. Each iterator reads the source only when
 * hasNext or next needs the next match.
 */
package unnamed

class FilteringSequence<T>(
    val sequence: ElementIterable<T>,
    val matchValue: Boolean,
    val predicate: (T) -> Boolean
) : ElementIterable<T> {

    override fun iterator(): Iterator<T> = FilteringIterator()


    inner class FilteringIterator : Iterator<T> {
        val iterator = sequence.iterator()
        // State 1 means nextItem holds a found match, 0 means the source is used up, and -1 means
        // the iterator must look ahead again.
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        fun calcNext() {
            while (iterator.hasNext()) {
                val item = iterator.next()
                // With matchValue false and an is-even predicate over 1, 2, 3, the items yielded
                // are 1 and 3.
                if (predicate(item) == matchValue) {
                    nextItem = item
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
                throw NoSuchElementException()
            val result = nextItem
            nextItem = null // Clean up reference to yielded value
            // Resetting to -1 makes the next call search again, while repeated hasNext calls keep
            // state 1 and skip nothing.
            nextState = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }
    }
}
