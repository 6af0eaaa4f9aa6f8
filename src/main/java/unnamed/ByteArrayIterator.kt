/*
 * Walks a byte array from first to last byte, handing out one byte per nextByte call.
 */
package unnamed

class ByteArrayIterator(private val array: ByteArray) : ByteIterator() {
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextByte(): Byte = array[index++]
}
