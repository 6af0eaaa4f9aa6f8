/*
 * Copies varargs, or any Iterable, into a new list.
 */
package unnamed

/** 数组、集合转换 */
object ArrayUtils {
    @JvmStatic
    fun <T> toList(vararg items: T): List<T> = items.toList()

    @JvmStatic
    fun <T> toCollection(items: Iterable<T>): Collection<T> = items.toList()
}
