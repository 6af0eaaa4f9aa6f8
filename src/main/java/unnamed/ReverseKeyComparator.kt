/*
 * Casts both elements to RecoveredFile and swaps them in compareValues, so larger sizes sort
 * first.
 */
package unnamed

/**
 * 按 fileSize 从大到小排序
 **/
public class ReverseKeyComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val key1 = o1 as RecoveredFile
            val key2 = o2 as RecoveredFile
            return compareValues(key2.fileSize, key1.fileSize)
        }
}
