package unnamed

@SinceKotlin("1.3")
@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "This class is not going to be stabilized and is to be removed soon."
)
abstract class UnsignedByteIterator : Iterator<UnsignedByte> {

    // Every instance is a ReadOnlyByteIterator, so the next byte is read straight from its array.
    override fun next(): UnsignedByte {
        val iterator = this as ReadOnlyByteIterator
        val i = iterator.index
        val array = iterator.array
        if (i >= array.size) {
            throw NoSuchElementException(iterator.index.toString())
        }
        iterator.index = i + 1
        return UnsignedByte(array[i])
    }
}
