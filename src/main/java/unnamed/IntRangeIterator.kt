/*
 * Steps from first toward last by step and stops after yielding last; for (1, 5, 2) it yields 1,
 * 3, 5.
 */
package unnamed

import java.util.NoSuchElementException

class IntRangeIterator(first: Int, last: Int, step: Int) : PrimitiveIntIterator() {
    val finalElement = last
    var hasNext: Boolean = if (step > 0) first <= last else first >= last
    val step = step
    var next = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        // Ends only on reaching finalElement exactly. For an empty range, next already equals it
        // and hasNext is false, so nextInt throws.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next = value + step
        }
        return value
    }
}
