package unnamed

import kotlin.DeprecationLevel

/**
 * Read-only iterator whose [next] walks the array of an [UnsignedIntArrayIterator],
 * boxing each value.
 */
@SinceKotlin("1.3")
@Deprecated(
    "This class is not going to be stabilized and is to be removed soon.",
    level = DeprecationLevel.ERROR
)
public abstract class ReadOnlyIterator : Iterator<Any> {
    override fun next(): Any {
        val iterator = this as UnsignedIntArrayIterator
        val index = iterator.index
        val array = iterator.array
        if (index >= array.size) {
            throw NoSuchElementException(iterator.index.toString())
        }
        iterator.index = index + 1
        return UnsignedInt(array[index])
    }
}
