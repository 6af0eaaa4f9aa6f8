/*
 * Implements next() by casting itself to ox1, using O0OO00 as the position in ooOOooOo, advancing
 * it and returning nx1 of the element.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.DeprecationLevel
import kotlin.SinceKotlin

@SinceKotlin("1.3")
@Deprecated(
        "This class is not going to be stabilized and is to be removed soon.",
        level = DeprecationLevel.ERROR
)
abstract class LongArrayIterator2: Iterator<Any> {
    override fun next(): Any {
        val iterator = this as ox1
        val index = iterator.O0OO00
        val array = iterator.ooOOooOo
        // With a 3-element array, the fourth call sees index 3 and throws with "3" as the message.
        if (index >= array.size) {
            throw NoSuchElementException(iterator.O0OO00.toString())
        }
        iterator.O0OO00 = index + 1
        return nx1(array[index])
    }
}
