/*
 * Iterator over a ShortArray; hasNext holds while index stays below the array size.
 */
package unnamed

class ShortArrayIterator(val array: ShortArray) : UnsignedShortIterator() {
    var index = 0
    override fun hasNext() = index < array.size
}
