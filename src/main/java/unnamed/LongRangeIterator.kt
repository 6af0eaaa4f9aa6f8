/*
 * Iterates from first toward last by step, returning last as the final value.
 */
package unnamed

import java.util.NoSuchElementException

class LongRangeIterator(first: Long, val last: Long, val step: Long) : LongIterator() {
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext() : Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // For first 1, last 5 and step 2 the values are 1, 3 and 5. In an empty range next starts
        // at last, so the call throws.
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
