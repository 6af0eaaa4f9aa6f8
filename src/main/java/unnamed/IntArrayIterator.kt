/*
 * Walks an IntArray from front to back without boxing. Calling nextInt past the end throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed

class IntArrayIterator(private val array: IntArray) : IntIterator() {
    private var index = 0
    override fun hasNext() = index < array.size
    override fun nextInt() = array[index++]
}
