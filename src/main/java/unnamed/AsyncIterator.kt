/*
 * Covariant iterator whose hasNext can suspend, so for loops using it must run inside coroutines.
 */
package unnamed

interface AsyncIterator<out E> {
    // 是否有数据
    suspend operator  fun hasNext(): Boolean

    // 取得数据
    operator fun next(): E
}
