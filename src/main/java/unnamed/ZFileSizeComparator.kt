/*
 * Orders ZFileBean items by originaSize ascending; any other element type throws
 * ClassCastException.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

class ZFileSizeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as ZFileBean).originaSize,
        (o2 as ZFileBean).originaSize)
}
