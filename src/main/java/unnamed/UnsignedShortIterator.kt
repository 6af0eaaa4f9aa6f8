/*
 * Deprecated at ERROR level, so Kotlin code cannot use it, and next() works only on
 * ShortArrayIterator subclasses.
 */
package unnamed

import java.util.NoSuchElementException

@SinceKotlin("1.3")
@Deprecated("This class is not going to be stabilized and is to be removed soon.", level = DeprecationLevel.ERROR)
abstract class UnsignedShortIterator : Iterator<UnsignedShort> {
    override fun next(): UnsignedShort {
        // walks the short array held by the array iterator subclass
        val iterator = this as ShortArrayIterator
        val i = iterator.index
        val array = iterator.array
        if (i >= array.size) {
            throw NoSuchElementException(iterator.index.toString())
        }
        // The index advances only after the bounds check, so a failed call leaves it unchanged.
        iterator.index = i + 1
        val s = array[i]
        return UnsignedShort(s)
    }
}
