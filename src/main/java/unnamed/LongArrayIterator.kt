/*
 * Tracks a position in a LongArray; hasNext stays true while index is below the array size.
 */
package unnamed

class LongArrayIterator(val array: LongArray) : LongArrayIterator2() {
    var index = 0
    override fun hasNext(): Boolean {
        return index < array.size
    }
}
