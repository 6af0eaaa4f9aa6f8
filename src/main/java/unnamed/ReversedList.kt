/*
 * Presents delegate as a mutable list in reverse order; every read and write goes to the same
 * backing list, through reversePositionIndex or size minus index.
 */
package unnamed

import kotlin.collections.AbstractMutableList

class ReversedList<T>(@JvmField val delegate: MutableList<T>) : AbstractMutableList<T>() {

    override val size: Int get() = delegate.size

    override fun add(index: Int, element: T) {
        if (index < 0 || size < index) {
            throw IndexOutOfBoundsException("Position index $index must be in range [${IntRange(0, size)}].")
        }
        // The index may equal size: in a list of 3, index 0 inserts at delegate position 3, its
        // end, which makes the element first in this view.
        delegate.add(size - index, element)
    }

    override fun clear() {
        delegate.clear()
    }

    override fun get(index: Int): T = delegate[reversePositionIndex(index)]

    override fun removeAt(index: Int): T = delegate.removeAt(reversePositionIndex(index))

    override fun set(index: Int, element: T): T = delegate.set(reversePositionIndex(index), element)

}
