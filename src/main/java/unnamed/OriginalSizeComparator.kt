/*
 * Sorts ZFileBean items by originaSize in descending order; any argument that is not a ZFileBean
 * throws ClassCastException.
 */
package unnamed

import com.zp.z_file.content.ZFileBean

class OriginalSizeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val zfileBeanO1 = o1 as ZFileBean
        val zfileBeanO2 = o2 as ZFileBean
        return compareValues(zfileBeanO2.originaSize, zfileBeanO1.originaSize)
    }
}
